/*
 * Gives Context and WebView extension helpers for reading a text asset, running JavaScript,
 * injecting a stylesheet, and checking night mode. WebViewUtil only supplies the logger these
 * functions share.
 */
package ru.melvivan.esport.android.ui.web

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.webkit.WebView
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Scanner
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class WebViewUtil {
    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(WebViewUtil::class.java)
    }
}

/**
 * A null receiver, missing assets, or an empty file all yield "". Read failures are logged, not
 * thrown.
 */
fun Context?.asset(fileName: String): String {
    return if (null == this) ""
    else try {
        assets?.open(fileName)?.use { stream ->
            val s = Scanner(stream, StandardCharsets.UTF_8.name()).useDelimiter("\\A")
            if (s.hasNext()) s.next() else ""
        } ?: ""
    } catch (e: IOException) {
        WebViewUtil.LOGGER.warn("Unable to load asset with name $fileName: $e", e)
        ""
    }
}

fun WebView.executeJs(jsCommand: String) {
    // The script result is discarded because no callback is passed.
    evaluateJavascript(jsCommand, null)
}

fun WebView.executeCss(asset: String) {
    // Runs as a javascript: URL, appending a style element to the document head. escape plus
    // decodeURIComponent turns atob's byte string back into UTF-8 text, so non-ASCII CSS survives.
    loadUrl(
            "javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" + // The stylesheet is passed Base64-encoded (UTF-8) and decoded by the browser
                    "style.innerHTML = decodeURIComponent(escape(window.atob('${
                        Base64.getEncoder().encodeToString(
                                asset.encodeToByteArray()
                        )
                    }')));" +
                    "parent.appendChild(style)" +
                    "})()"
    )
}

fun Resources.isNightMode(): Boolean {
    // Only UI_MODE_NIGHT_YES counts as night. Undefined and any other value fall back to false.
    return when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        else -> false
    }
}
