package ru.melvivan.esport.android.core

import android.content.Context
import android.content.Intent
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.streaming.ui.StreamingActivity
import ru.melvivan.esport.android.ui.LaunchActivity
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.android.ui.about.AboutActivity
import ru.melvivan.esport.android.ui.web.WebActivity
import ru.melvivan.esport.core.Action
import ru.melvivan.esport.core.ActionLogout
import ru.melvivan.esport.core.ActionPage
import ru.melvivan.esport.core.Page
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.util.LoggerFactory

class RouteService(
        private val accountService: AccountService,
        private val projectData: ProjectData
) {

    companion object {

        private const val DEEPLINK_SCHEME = "cyberhero"
        private const val DEEPLINK_PREFIX = "$DEEPLINK_SCHEME://"

        private val LOGGER = LoggerFactory.getLogger(RouteService::class)

        /**
         * Splits on "&amp;", "&" and "?", URL-decodes each key and value as UTF-8, and keeps the
         * last value for a repeated key; for "a=1&amp;b=x%20y?c" the result is a=1, b="x y", c="".
         */
        @JvmStatic
        fun parseUriParams(params: String): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // "&amp;" comes before "&" in the alternation so the entity is consumed whole;
            // otherwise "amp;" would prefix the next key.
            val arr = params.split("&amp;|&|\\?".toRegex())

            try {
                arr.forEach {
                    var idx = it.indexOf("=")

                    // A segment with no '=', or one that starts with '=', is kept whole and
                    // undecoded as a key with an empty value; "k=" also gives an empty value.
                    val key = if (idx > 0) URLDecoder.decode(it.substring(0, idx), "UTF-8") else it
                    val value = if (idx > 0 && it.length > idx + 1) URLDecoder.decode(it.substring(idx + 1), "UTF-8")
                    else ""

                    // Blank keys, such as the empty piece before a leading "?", are dropped.
                    if (key.isNotBlank()) {
                        map[key] = value
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e);
            }

            return map
        }

    }

    private val cupsPattern: Pair<Regex, Page> = "/cups/(.+)".toRegex() to Page.CUP
    private val teamPattern: Pair<Regex, Page> = "/team/(.+)".toRegex() to Page.TEAM
    private val ladderPattern: Pair<Regex, Page> = "/ladder/(.+)".toRegex() to Page.LADDER
    private val streamingPattern: Pair<Regex, Page> = "/streaming/(.+)".toRegex() to Page.STREAMING
    private val runPattern: Pair<Regex, Page> = "/launch/(.+)".toRegex() to Page.LAUNCH
    private val aboutPattern: Pair<Regex, Page> = "/about/?".toRegex() to Page.ABOUT

    private val logoutPattern: Pair<Regex, ActionLogout> = "/logout".toRegex() to ActionLogout

    /**
     * Both tables are insertion-ordered maps, and parsePath takes the first regex, in that order,
     * that matches the whole path.
     */
    private val webPatterns: MutableMap<Regex, Action> = mutableMapOf()
    private val uriActionPatterns: MutableMap<Regex, Action> = mutableMapOf()

    /**
     * Web paths recognise only cups, team and ladder, while deep links also accept streaming,
     * launch, about and logout.
     */
    init {
        listOf(cupsPattern, teamPattern, ladderPattern)
                .forEach {
                    webPatterns[it.first] = ActionPage(it.second)
                    uriActionPatterns[it.first] = ActionPage(it.second)
                }

        listOf(streamingPattern, runPattern, aboutPattern)
                .forEach { uriActionPatterns[it.first] = ActionPage(it.second) }

        listOf(logoutPattern)
                .forEach { uriActionPatterns[it.first] = it.second }
    }

    fun intent(context: Context?, path: String): Intent {

        var intent: Intent

        if (path.lowercase(Locale.ROOT).startsWith(DEEPLINK_PREFIX)) {

            val realPath = path.substring(DEEPLINK_PREFIX.length)

            intent = parsePath(
                    context,
                    if (realPath.startsWith("/")) realPath else ("/" + realPath),
                    uriActionPatterns
            )

        } else {
            //web
            intent = parsePath(context, path, webPatterns)
        }

        return intent
    }

    /**
     * When nothing matches, or a matched page has no dedicated screen, the result is a WebActivity
     * intent for the same path.
     */
    private fun parsePath(context: Context?, path: String, patterns: Map<Regex, Action>): Intent {

        val matchResult: Pair<MatchResult?, Action>? =
                patterns
                        .map { it.key.matchEntire(path) to it.value }
                        .firstOrNull { it.first != null }

        return matchResult?.let {
            // groups[0] is the entire matched path, not the (.+) capture, so the streaming and
            // launch branches pass the whole path to parseUriParams.
            val groups = it.first?.groups

            //web page as fallback
            val pageAsFallback = {
                webPageIntent(context, path)
            }

            val action: Action = it.second
            when (action) {
                is ActionPage -> {
                    when (action.page) {
                        // Cup, team and ladder matches still open the web page, so every
                        // non-deep-link path ends in WebActivity.
                        Page.CUP -> pageAsFallback()
                        Page.TEAM -> pageAsFallback()
                        Page.LADDER -> pageAsFallback()
                        Page.ABOUT -> Intent(context, AboutActivity::class.java)
                        Page.STREAMING -> {
                            groups
                                    ?.get(0)
                                    ?.value
                                    ?.let { streamingIntent(context, it) }
                                    ?: pageAsFallback()
                        }

                        Page.ADVERT -> {
                            Intent(context, MainActivity::class.java)
                        }

                        Page.LAUNCH -> {
                            groups
                                    ?.get(0)
                                    ?.value
                                    ?.let { launchIntent(context, it) }
                                    ?: pageAsFallback()
                        }

                        else -> pageAsFallback()
                    }
                }

                is ActionLogout -> {
                    // Logout routes to MainActivity with a flag that asks it to log out when it
                    // starts.
                    Intent(context, MainActivity::class.java)
                            .also {
                                it.putExtra(MainActivity.EXTRA_LOGOUT_ON_START, true)
                            }
                }
            }
        } ?: webPageIntent(context, path)
    }

    /**
     * Every parsed parameter becomes a string extra under its own key.
     */
    private fun streamingIntent(context: Context?, path: String): Intent {
        val params: Map<String, String> = parseUriParams(path)

        val intent = Intent(context, StreamingActivity::class.java)

        params.forEach { intent.putExtra(it.key, it.value) }

        return intent
    }

    private fun launchIntent(context: Context?, path: String): Intent {
        val params: Map<String, String> = parseUriParams(path)

        val intent = Intent(context, LaunchActivity::class.java)

        params.forEach { intent.putExtra(it.key, it.value) }

        return intent
    }

    /**
     * A null context falls back to EsportApp.app, and the title extra is omitted.
     */
    fun webPageIntent(context: Context?, absoluteUrl: String): Intent =
            webPageIntent(
                    context ?: EsportApp.app,
                    absoluteUrl,
                    null
            )

    fun webPageIntent(context: Context?, absoluteUrl: String, title: String?): Intent {
        val intent = Intent(context ?: EsportApp.app, WebActivity::class.java)
        // The stored URL is the one returned by projectData.serviceUrl, not the raw argument.
        intent.putExtra(WebActivity.PARAM_URL, projectData.serviceUrl(absoluteUrl))
        intent.putExtraIfPresent(WebActivity.PARAM_TITLE, title)

        (accountService.account.value as? AuthorizedAccount)
                ?.also {
                    intent.putExtraIfPresent(WebActivity.PARAM_TOKEN, it.token)
                }

        return intent
    }

    /**
     * Compares the scheme exactly, unlike intent(), which lowercases the path before checking the
     * prefix.
     */
    fun isDeepLink(scheme: String?) = scheme == DEEPLINK_SCHEME
}
