/*
 * Maps each restream platform to its bound and enabled flags, and serializes that map as a whole.
 * put replaces any entry for a platform, and getSafe supplies a not bound, not enabled default for
 * a missing one. Two configs are equal when their maps are equal.
 */
package ru.melvivan.esport.restream

import kotlinx.serialization.Serializable

@Serializable
class ReStreamConfig {
    protected var config = mutableMapOf<ReStreamPlatform, ReStreamParam>()

    override fun toString(): String {
        val sb = StringBuilder()
        for (platform in ReStreamPlatform.values()) {
            sb.append( if (sb.isNotEmpty()) "; " else "")
            sb.append(platform.name.lowercase())
            sb.append(" - ")
            // A platform that was never put appends null here, for example "twitch - null", unlike
            // getSafe.
            sb.append(config[platform])
        }
        return sb.toString()
    }

    fun put(platform: ReStreamPlatform, param: ReStreamParam) {
        config[platform] = param
    }

    fun getSafe(key: ReStreamPlatform) : ReStreamParam {
        return config[key] ?: ReStreamParam(bound = false, enabled = false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReStreamConfig) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }
}
