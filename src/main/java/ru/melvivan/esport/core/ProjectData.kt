/*
 * Holds the backend host, app id and platform, and from them derives URLs, request headers, a user
 * agent suffix and the set of allowed hosts. serviceUrl resolves relative paths against baseUrl,
 * which is rebuilt from protocol and host on each read.
 */
package ru.melvivan.esport.core

class ProjectData(
    private val protocol: String = "https",
    val host: String,
    private val appId: String,
    private val platform: String
) {
    /**
     * Combines the backend host, fixed hosts and the VK and Discord auth sets, lowercased and
     * deduplicated. The restream sets are not included.
     */
    val allowedHosts: Set<String> = (setOf(
        host,
        "portal.carrier.example", "portal.carrier-alt.example",
        "login.carrier.example", "login.carrier-alt.example",
        "sso.carrier.example", "sso.carrier-alt.example",
        "s3.carrier.example", "s3.carrier-alt.example",
        "203.0.113.10",
        "203.0.113.20",
        "sso-k8s.vendor.example", //k8s
        "docs.google.com",
        "devstudio.example"
    )
            + AUTH_VK
            + AUTH_DISCORD
            )
        .map { it.lowercase() }
        .toSet()

    val requestHeaders: Map<String, String> = mapOf(
        "X-AppID" to appId,
        "X-DevicePlatform" to platform,
        "Accept-version" to "1.3",
    )

    /**
     * An empty string is returned unchanged instead of becoming baseUrl plus a slash.
     */
    fun serviceUrl(relativeOrAbsoluteUrl: String): String = when {
        relativeOrAbsoluteUrl.isNotEmpty() -> wrapUrl(relativeOrAbsoluteUrl)
        else -> relativeOrAbsoluteUrl
    }

    private fun wrapUrl(relativeOrAbsoluteUrl: String): String =
        if (!relativeOrAbsoluteUrl.contains("://")) {
            "$baseUrl${if (relativeOrAbsoluteUrl.startsWith("/")) "" else "/"}$relativeOrAbsoluteUrl"
        } else {
            relativeOrAbsoluteUrl
        }

    val baseUrl: String
        get() = "$protocol://$host"

    /**
     * Always uses wss, whatever protocol is set to.
     */
    val webSocketUrl: String
        get() = "wss://$host"

    /**
     * With platform android and appId 7 this gives "CyberHero/android;7".
     */
    val userAgentSuffix: String
        get() = "CyberHero/$platform;$appId"

    companion object {
        val AUTH_VK = setOf(
            "oauth.vk.com",
            "login.vk.com",
            "m.vk.com",
            "id.vk.com",
            "api.vk.com",
            "static.vk.com",
            "vk.com",
            "oauth.vk.ru",
            "login.vk.ru",
            "qr.vk.com",
            "m.vk.ru",
            "id.vk.ru",
            "api.vk.ru",
            "static.vk.ru",
            "vk.ru"
        )
        val AUTH_DISCORD = setOf("discordapp.com", "discord.com")
        val RESTREAM_YOUTUBE = setOf("accounts.google.com")
        val RESTREAM_TWITCH = setOf("twitch.tv", "id.twitch.tv", "www.twitch.tv")
    }
}
