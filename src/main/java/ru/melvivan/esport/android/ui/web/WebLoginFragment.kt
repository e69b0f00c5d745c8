/*
 * Specializes the web fragment for sign-in: it uses the shared component under
 * SharedWebViewContext.CH_AUTH and asks the page for its localStorage cw-token on every loaded
 * resource. A usable token authorizes the account and switches MainActivity to its main tab at
 * most once. Google sign-in requests from the page follow the base class, except that replies and
 * error overlays are posted to the WebView.
 */
package ru.melvivan.esport.android.ui.web

import android.webkit.JavascriptInterface
import android.webkit.WebView

import org.slf4j.LoggerFactory

import ru.melvivan.esport.android.SharedWebViewContext
import ru.melvivan.esport.android.core.GoogleAuthResult
import ru.melvivan.esport.android.ui.MainActivity

class WebLoginFragment : WebFragment() {

    companion object {

        private val LOGGER = LoggerFactory.getLogger(WebLoginFragment::class.java)
    }

    /**
     * Guards close so the tab switch happens only once, even when several token callbacks arrive.
     */
    @Volatile
    private var closed = false

    @Volatile
    @Suppress("UnusedPrivateMember")
    private var authorized = false

    /**
     * Replaces the base prefix check: on each resource load it asks the page to call handle with
     * its current cw-token through the JavaScript interface.
     */
    override fun onLoadResource(view: WebView?, url: String) {
        webView?.executeJs(
            "window.android.handle('localStorage', 'cw-token', localStorage.getItem('cw-token'));"
        )
    }

    /**
     * Same attach step as the base class, but always the CH_AUTH component regardless of the URL.
     */
    override fun webView(adapter: WebViewComponentActivity, url: String): WebViewComponent {
        val webView = esportApp.sharedWebView(SharedWebViewContext.CH_AUTH) {
            WebViewComponent(esportApp, projectData, webViewService)
        }
        webView.attach(adapter, webChromeClient)
        return webView
    }

    /**
     * Overrides the base hook with nothing, so no script injection, spinner reset or button reset
     * follows a finished page.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
    }

    @JavascriptInterface
    override fun handle(source: String?, name: String?, value: String?) {
        val activity = commonActivity()
        // the value is left out of the log, it may carry the auth token
        LOGGER.debug("JS interface: handle [$source/$name]")
        when (source to name) {
            "localStorage" to "cw-token" -> if (!value.isNullOrBlank() && value != "null") {
                LOGGER.debug("got cw-token")
                authorize(value)
            }

            "auth" to "google-auth" -> {
                activity?.runOnUiThread {
                    showOverlay(true, "Соединяемся с сервером Google, ожидайте", false)
                }
                applicationService.handleGoogleAuth(
                    activityProvider = {
                        activity
                    },
                ) { result ->
                    hideOverlay()
                    when (result) {
                        is GoogleAuthResult.Success -> {
                            val idToken = result.result.idToken
                            webView?.post {
                                // Re-reads the field inside the post, since teardown may have
                                // cleared it before the post runs.
                                val webView = this.webView
                                if (webView == null) {
                                    LOGGER.warn("UNABLE TO SEND GOOGLE AUTH CODE: no WebView")
                                } else {
                                    LOGGER.info("Google auth succeed")
                                    webView.executeJs(
                                        "window.cyberhero.appEvent('auth', 'google-auth', '$idToken');"
                                    )
                                }
                            }
                        }

                        is GoogleAuthResult.Cancel -> {}

                        is GoogleAuthResult.Failure -> {
                            LOGGER.warn("Google auth failed: ${result.internalMessage}")
                            webView?.post {
                                // The explicit false keeps both buttons hidden even when the
                                // message is blank.
                                showOverlay(false, result.internalMessage, false)
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    @Synchronized
    private fun authorize(token: String?) {
        if (token != null) {
            accountService.authorize(token)
            close()
        }
    }

    @Synchronized
    private fun close() {
        if (!closed) {
            closed = true
            (activity as? MainActivity)?.doMainTab()
        }
    }
}
