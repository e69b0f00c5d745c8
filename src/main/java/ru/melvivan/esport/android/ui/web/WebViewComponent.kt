/*
 * Hosts one shared WebView that one activity at a time can claim through attach and release
 * through detach. The attach and detach calls swap the chrome client and the "android" JavaScript
 * bridge. Every constructor merges project headers and a user-agent suffix into requests. It also
 * routes page and service-worker requests through one WebViewClientDefault. doLoadPage picks one
 * of two paths. If the loaded page exposes navigateByUrl on the same host with an unchanged token,
 * it navigates in place. Otherwise it resets cookies and localStorage and reloads through a
 * bootstrap page. previousUri and previousToken carry state between these calls.
 */
package ru.melvivan.esport.android.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ServiceWorkerClient
import android.webkit.ServiceWorkerController
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Scanner
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import org.slf4j.LoggerFactory
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.WebViewService

class WebViewComponent : VideoEnabledWebView {
    /**
     * Volatile so isAttached and the key handlers, which read it without the lock, see changes
     * made by the synchronized attach/detach.
     */
    @Volatile
    private var _attachedActivity: WebViewComponentActivity? = null
    val attachedActivity: WebViewComponentActivity?
        get() {
            return _attachedActivity
        }

    /**
     * Token and URI of the last doLoadPage call, compared by the next call to decide whether
     * in-page navigation is allowed.
     */
    private var previousToken: String? = null
    private var previousUri: Uri? = null

    companion object {
        private val LOGGER = LoggerFactory.getLogger(WebViewComponent::class.java)
        /**
         * Clears every stored cookie, then stores only cw-token scoped to host, so a null token
         * leaves the WebView with no cookies. The log line masks the token value.
         */
        private fun initCookieManager(context: Context, webView: WebView, host: String?, token: String?) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            cookieManager.removeAllCookie()
            token?.let {
                val url = "cw-token=$token; Domain=$host; Path=/"
                LOGGER.debug("CookieUrl: cw-token=***; Domain=$host; Path=/")
                cookieManager.setCookie(host, url)
            }
            CookieSyncManager.createInstance(context)
            CookieSyncManager.getInstance().sync()
        }
    }

    /**
     * Raised by both loadUrl and doLoadPage whenever a new page is requested.
     */
    val clearHistory = AtomicBoolean()
    val init = AtomicReference<Boolean?>(null)

    private val projectData: ProjectData
    private val webViewService: WebViewService

    constructor(
            context: Context, projectData: ProjectData, webViewService: WebViewService
    ) : super(context) {
        this.projectData = projectData
        this.webViewService = webViewService
        init()
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            projectData: ProjectData,
            webViewService: WebViewService
    ) : super(context, attrs) {
        this.projectData = projectData
        this.webViewService = webViewService
        init()
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyle: Int,
            projectData: ProjectData,
            webViewService: WebViewService
    ) : super(context, attrs, defStyle) {
        this.projectData = projectData
        this.webViewService = webViewService
        init()
    }

    /**
     * Runs from every constructor after projectData and webViewService are assigned, because both
     * the user-agent suffix and setup read them.
     */
    private fun init() {
        with(settings) {
            userAgentString = "$userAgentString ${projectData.userAgentSuffix}"
        }
        setup(context, this, settings)
    }

    override fun loadUrl(url: String) {
        loadUrl(url, emptyMap())
    }

    /**
     * Only widens the inherited protected method to public so outside callers can read the scroll
     * range.
     */
    public override fun computeVerticalScrollRange(): Int {
        return super.computeVerticalScrollRange()
    }

    /**
     * Project headers go in first, so a caller's header with the same name replaces the project
     * value.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        clearHistory.set(true)
        with(
            mutableMapOf<String, String>().apply {
                putAll(projectData.requestHeaders)
                putAll(additionalHttpHeaders)
            }
        ) {
            super.loadUrl(url, this)
        }
    }

    /**
     * Only one activity may hold the shared view. A second attach returns false without touching
     * the current owner.
     */
    @Synchronized
    fun attach(webActivity: WebViewComponentActivity?, webChromeClient: CyberHeroWebClient?): Boolean {
        return if (_attachedActivity != null) {
            LOGGER.warn("Can not access shared WebView, it's attached to ${_attachedActivity}")
            false
        } else {
            _attachedActivity = webActivity
            setWebChromeClient(webChromeClient)
            webActivity?.let {
                (it.javascriptInterface())?.let { jsi ->
                    addJavascriptInterface(jsi, "android")
                }
            }
            // The view fills its parent with weight 1, and the chrome client gets a back-reference
            // to it.
            webChromeClient?.let {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
                it.setWebView(this)
            }

            true
        }
    }

    /**
     * Succeeds when the caller is the current owner or passes null. Null forces a release
     * regardless of who is attached. A non-null caller that is not the owner gets false.
     */
    @Synchronized
    fun detach(webActivity: WebViewComponentActivity?): Boolean {
        return if (_attachedActivity != webActivity && webActivity != null) {
            false
        } else {
            setWebChromeClient(null)
            _attachedActivity = null
            removeJavascriptInterface("android")
            true
        }
    }

    /**
     * Service-worker fetches go through the same interception as page requests. The lambda falls
     * back to the default response when WebViewClientDefault does not handle a request.
     */
    private fun setupServiceWorker(webViewClient: WebViewClientDefault) {
        ServiceWorkerController.getInstance().apply {
            setServiceWorkerClient(object : ServiceWorkerClient() {
                override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
                    return webViewClient.shouldInterceptRequest(request) {
                        super.shouldInterceptRequest(request)
                    }
                }
            })
            with(serviceWorkerWebSettings) {
                allowContentAccess = true
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setup(
            context: Context,
            webView: VideoEnabledWebView,
            settings: WebSettings
    ) {
        // On Android Q and later, forced dark mode is set to auto and the dark stylesheet is also
        // injected.
        with(settings) {
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(false)
            allowFileAccess = true
            allowContentAccess = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                forceDark = WebSettings.FORCE_DARK_AUTO
                webView.executeCss(context.asset("webView_dark.css"))
            }
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            cacheMode = WebSettings.LOAD_NO_CACHE
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // One client instance serves both the WebView and the service worker, so both see the same
        // request handling.
        val wvcd = WebViewClientDefault(projectData, webViewService, this, context)
        webView.webViewClient = wvcd
        setupServiceWorker(wvcd)
    }

    @Synchronized
    fun doLoadPage(url: String, token: String?) {
        LOGGER.debug("doLoadPage ${url}")
        val uri = Uri.parse(url)
        val path = (uri.path ?: "/") + (uri.encodedQuery?.let { "?$it" } ?: "") + (uri.encodedFragment?.let { "#$it" } ?: "")
        val tokenChanged = previousToken != token
        // The first call is never same-site, because previousUri is still null.
        val sameSite = (projectData.host == uri.host) && (previousUri?.host == uri.host)

        clearHistory.set(true)
        // evaluateJavascript hands back a JSON-encoded result, so an absent function arrives as
        // "\"undefined\"". The set covers both quoted and raw spellings.
        evaluateJavascript("(function() { return '' + window['navigateByUrl']; })();") { s: String? ->
            val hasQuickNavMethod = !setOf(null, "undefined", "null", "\"undefined\"", "\"null\"").contains(s)
            LOGGER.debug("hasQuickNavMethod: $hasQuickNavMethod ($s)")
            // Fast path: the single-page app routes itself, with no reload and no cookie reset.
            if (hasQuickNavMethod && sameSite && !tokenChanged) {
                LOGGER.info("reuse with path ${path}")
                // The path is JSON-quoted so quotes or backslashes in the URL cannot break out of
                // the script string.
                evaluateJavascript("(function() { return window.navigateByUrl(${JSONObject.quote(path)}); })();") {
                    attachedActivity?.onPageFinished(this, url)
                }
            } else {
                initCookieManager(context, this, projectData.host, token)
                // The token is written into localStorage by a tiny page loaded with the target URL
                // as base, so the storage belongs to the target origin before location.replace
                // navigates there.
                val localStorage = if(null != token) "localStorage.setItem('cw-token',${JSONObject.quote(token)});" else "localStorage.removeItem('cw-token');"
                val data = "<script type='text/javascript'>$localStorage" +
                        "window.location.replace(${JSONObject.quote(url)});</script>"
                LOGGER.info("loadDataWithBaseURL $url")
                loadDataWithBaseURL(url, data, "text/html", "utf-8", null)
            }
            // Updated only inside the callback, after the decision, so the next call compares
            // against this request.
            previousUri = uri
            previousToken = token
        }
    }

    /**
     * Back is always consumed. It steps back through history, or asks the attached activity to
     * handle it once history is empty.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            keyCode == KeyEvent.KEYCODE_BACK -> {
                if (canGoBack()) {
                    goBack()
                } else {
                    attachedActivity?.onBack()
                }
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Same back logic as the key handler, for callers that trigger it without a key event.
     */
    fun doGoBack() {
        if (canGoBack()) {
            goBack()
        } else {
            attachedActivity?.onBack()
        }
    }

    fun isAttached() = null != attachedActivity

    /**
     * The \A delimiter makes Scanner return the whole stream as one token. An empty file or an
     * IOException yields "".
     */
    fun asset(context: Context, fileName: String): String {
        return try {
            context.assets.open(fileName).use { stream ->
                val s = Scanner(stream, StandardCharsets.UTF_8.name()).useDelimiter("\\A")
                if (s.hasNext()) s.next() else ""
            }
        } catch (e: IOException) {
            LOGGER.warn("Unable to load asset with name $fileName: $e", e)
            ""
        }
    }
}
