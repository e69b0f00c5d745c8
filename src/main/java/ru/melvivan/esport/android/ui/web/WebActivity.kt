/*
 * Hosts a web page inside the drawer activity, covers each page load with a progress or error
 * overlay, and registers itself as a JavaScript bridge so the page can hand over a login token,
 * ask for Google sign-in, report analytics events, signal that loading finished and close the
 * screen. onCreate reads the URL, token and title from the intent, builds a chrome client and an
 * adapter that routes web view callbacks back into the activity's overridable hooks, then attaches
 * the component and loads the page. The overlays share state only through view visibility: a page
 * start shows progress, an error swaps in a message, and a finished load hides the overlay after a
 * short delay unless a message is showing. The overridden finish stops loading and detaches the
 * adapter on the web view's thread before the activity closes.
 */
package ru.melvivan.esport.android.ui.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.SharedWebViewContext
import ru.melvivan.esport.android.core.ApplicationService
import ru.melvivan.esport.android.core.GoogleAuthResult
import ru.melvivan.esport.android.databinding.ActivityWebBinding
import ru.melvivan.esport.android.metrica.MetricaServiceImpl
import ru.melvivan.esport.android.ui.CommonActivity

open class WebActivity : CommonActivity() {

    /**
     * Either the application's shared instance or a fresh component built when that is
     * unavailable; finish detaches it and onDestroy removes it from its parent view.
     */
    protected var webView: WebViewComponent? = null

    protected var binding: ActivityWebBinding? = null

    /**
     * These accessors read through binding on every call, so they return null once onDestroy
     * clears it, and every caller must tolerate that.
     */
    protected val overlay: FrameLayout?
        get() = binding?.content?.webviewOverlay
    protected val progressOverlay: LinearLayout?
        get() = binding?.content?.webviewProgressOverlay
    protected val messageOverlay: LinearLayout?
        get() = binding?.content?.webviewMessageOverlay
    protected val message: TextView?
        get() = binding?.content?.webviewMessage
    protected val retryButton: AppCompatButton?
        get() = binding?.content?.webviewButtonRetry
    protected val dismissButton: AppCompatButton?
        get() = binding?.content?.webviewButtonDismiss

    /**
     * Bridges web view callbacks into this activity; the same instance is passed to detach when
     * finishing.
     */
    protected var adapter: WebViewComponentActivity? = null

    private var mySwipeRefreshLayout: SwipeRefreshLayout? = null

    @set:Inject
    lateinit var applicationService: ApplicationService

    @set:Inject
    lateinit var metricaService: MetricaServiceImpl

    /**
     * Kept so that onStop removes exactly the listener instance that onStart added.
     */
    private var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    protected var webChromeClient: CyberHeroWebClient? = null

    override val logger: Logger
        get() = LOGGER

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        // Injection has to come before anything reads applicationService or metricaService, or the
        // lateinit fields throw.
        EsportApp.esportComponent.inject(this)

        setContentView(ActivityWebBinding.inflate(layoutInflater).also { binding = it }.root)

        bind(
            { binding?.drawerLayout },
            { binding?.toolbar },
            { binding?.navigationInclude }
        )

        // Initial state before any web view callback: progress shown, message hidden.
        messageOverlay?.visibility = View.GONE
        progressOverlay?.visibility = View.VISIBLE

        val url = intent.getStringExtra(PARAM_URL)
        val token = intent.getStringExtra(PARAM_TOKEN)
        val title = intent.getStringExtra(PARAM_TITLE)

        // A missing or empty title keeps the default title, styled with the app's action bar
        // appearance.
        if(!title.isNullOrEmpty()) {
            supportActionBar?.setTitle(title)
        } else {
            toolbar?.setTitleTextAppearance(this, R.style.CyberHeroActionBar)
        }

        // Pull-to-refresh reloads the current page; onPageFinished stops the spinner again.
        mySwipeRefreshLayout = binding?.content?.swipeContainer?.apply {
            setOnRefreshListener { webView?.reload() }
        }

        navigationView?.setNavigationItemSelectedListener(this)

        // The token is never logged, only masked as *** when present.
        LOGGER.info("Show WebActivity url: $url, token: ${token?.let { "***" }}")

        // With no URL there is nothing to load, so the screen closes; webView is still null here,
        // so finish takes the plain super.finish path.
        if(url == null) {
            LOGGER.error("Starting WebActivity with no URL provided")
            Toast.makeText(this, "No URL Provided", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val nonVideoLayout: View = findViewById(R.id.nonVideoLayout)
        val videoLayout: ViewGroup = findViewById(R.id.videoLayout)
        val loadingView = layoutInflater.inflate(R.layout.view_loading_video, null)

        // startActivityForResult is routed to this activity so the result arrives in
        // onActivityResult, where request code 100 answers the client's pending file upload
        // callback.
        webChromeClient = object : CyberHeroWebClient(nonVideoLayout, videoLayout, loadingView, this, projectData) {
            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                this@WebActivity.startActivityForResult(intent, requestCode)
            }

            override fun handleError(message: String?) {
                Toast.makeText(this@WebActivity.applicationContext, message, Toast.LENGTH_LONG).show()
            }
        }

        adapter = object : WebViewComponentActivity() {

            // The activity itself is the JavaScript interface, so its @JavascriptInterface methods
            // are callable from the page.
            override fun javascriptInterface() = this@WebActivity
            override fun onLoadResource(view: WebView, url: String) {
                this@WebActivity.onLoadResource(view, url)
            }
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                this@WebActivity.onPageStarted(view, url, favicon)
                // On page start the web view is hidden behind the progress overlay; showOverlay
                // with no message also shows the dismiss and retry buttons, since their defaults
                // follow from a blank message.
                this@WebActivity.webView?.visibility = View.GONE
                this@WebActivity.overlay?.visibility = View.VISIBLE
                this@WebActivity.messageOverlay?.visibility = View.GONE
                this@WebActivity.progressOverlay?.visibility = View.VISIBLE
                this@WebActivity.showOverlay(true)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                this@WebActivity.onPageFinished(view, url)
                this@WebActivity.webView?.visibility = View.VISIBLE
                // Hide the overlay shortly after loading unless an error message is being shown
                object : Thread() {
                    override fun run() {
                        try {
                            sleep(100)
                        } catch (e: InterruptedException) {
                            // no op
                        }
                        // Checked on the background thread after about 100 ms: if onReceivedError
                        // made the message visible meanwhile, the overlay stays up; if binding was
                        // cleared, nothing is hidden.
                        if (messageOverlay != null && messageOverlay?.visibility == View.GONE) {
                            runOnUiThread {
                                overlay?.visibility = View.GONE
                            }
                        }
                    }
                }.start()
            }
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                this@WebActivity.onReceivedError(view, request, error)
            }
            // Returning true means the navigation was handed to another activity; false lets the
            // web view load the URI itself. Deep-link schemes go to the in-app route, everything
            // else to an external ACTION_VIEW.
            override fun onShouldOverrideUrlLoading(uri: Uri): Boolean {
                LOGGER.info("shouldOverrideUrlLoading true: $url")

                try {
                    val intent = if (routeService.isDeepLink(uri.scheme)) routeService.intent(this@WebActivity, uri.toString())
                    else Intent(Intent.ACTION_VIEW, uri)

                    this@WebActivity.startActivity(intent)
                    return true
                } catch(e: ActivityNotFoundException) {
                    LOGGER.warn("Unable to start activity for url $url, ${e.message}", e)
                    return false
                } catch(e: Exception) {
                    LOGGER.error("Unable to start activity for url $url, ${e.message}", e)
                    return false
                }

            }

            // Reports RESULT_OK to the caller and closes through the overridden finish.
            override fun onBack() {
                this@WebActivity.setResult(Activity.RESULT_OK, Intent())
                this@WebActivity.finish()
            }

            override fun activity() = this@WebActivity
        }

        // Open hook so subclasses can supply their own component; the chrome client must already
        // exist because webView() attaches it.
        webView = webView(adapter)

        // The component is placed as a child of the layout's webview view; onDestroy removes it
        // from that parent again.
        findViewById<WebView?>(R.id.webview)?.addView(webView)

        // Calls the base finish directly, so stopping and detaching happen later, when onDestroy
        // calls the overridden finish.
        dismissButton?.setOnClickListener {
            super.finish()
        }

        // Retry loads the original URL and token again, not whatever page was last open.
        retryButton?.setOnClickListener {
            webView?.doLoadPage(url, token)
        }

        webView?.doLoadPage(url, token)

        metricaService.handleWebPage(this, url)
    }

    /**
     * When the shared instance cannot be obtained, the fallback logs a warning and builds a new
     * component; the adapter is attached only if one is given.
     */
    protected open fun webView(adapter: WebViewComponentActivity?): WebViewComponent {
        return esportApp.sharedWebView(SharedWebViewContext.GENERAL) {
            logger.warn("Can not access shared WebView")
            WebViewComponent(esportApp, projectData, webViewService)
        }.apply {
            adapter?.let {
                attach(it, this@WebActivity.webChromeClient)
            }
        }
    }

    /**
     * Runs after every finished load, including those reported through pageLoaded, and re-injects
     * the webView.js asset each time.
     */
    protected open fun onPageFinished(view: WebView?, url: String?) {
        mySwipeRefreshLayout?.isRefreshing = false

        webView?.let {
            it.executeJs(asset("webView.js"))
        }
    }

    protected open fun onLoadResource(view: WebView?, url: String?) {

    }

    /**
     * Shows a message asking the user to check the internet connection, with the error code and
     * description; making the message visible stops the delayed hide in onPageFinished.
     */
    protected fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        LOGGER.warn("onReceivedError: view.url=${view?.url} view.originalUrl=${view?.originalUrl} " +
            "request.url=${request?.url} request=${request} error=${error}")

        "Проверьте наличие интернет-соединения (ошибка ${error.errorCode} ${error.description})".let {
            message?.text = it
        }
        messageOverlay?.visibility = View.VISIBLE
        progressOverlay?.visibility = View.GONE
    }

    protected fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    /**
     * A message takes priority over plain progress. For example, showOverlay(messageText = "Oops")
     * hides progress, shows the message with its small progress bar, and hides both buttons by
     * default; showOverlay() shows progress and both buttons.
     */
    protected fun showOverlay(showProgressOverlay: Boolean = true,
                              messageText: String? = null,
                              showDismissButton: Boolean = messageText == null || messageText.isBlank(),
                              showRetryButton: Boolean = showDismissButton) {
        overlay?.visibility = View.VISIBLE

        progressOverlay?.visibility = ((messageText == null || messageText.isBlank()) && showProgressOverlay).asViewVisibility()

        message?.text = messageText
        messageOverlay?.visibility = messageText?.isNotBlank().asViewVisibility()
        binding?.content?.messageProgressBar?.visibility = (messageText != null && !messageText.isBlank() && showProgressOverlay).asViewVisibility()
        dismissButton?.visibility = showDismissButton.asViewVisibility()
        retryButton?.visibility = showRetryButton.asViewVisibility()
    }

    protected fun hideOverlay() {
        overlay?.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        mySwipeRefreshLayout?.viewTreeObserver?.removeOnScrollChangedListener(mOnScrollChangedListener)
    }

    /**
     * A new listener is registered on each start and removed in onStop, so at most one stays
     * active between those calls.
     */
    override fun onStart() {
        super.onStart()
        mySwipeRefreshLayout?.viewTreeObserver?.let { tree ->
            // Pull-to-refresh is only enabled while the page is scrolled to the top
            mOnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                // Pull-to-refresh works only while the web view is scrolled to the very top, so it
                // does not fight ordinary scrolling.
                mySwipeRefreshLayout?.isEnabled = webView?.scrollY == 0
            }
            tree.addOnScrollChangedListener(mOnScrollChangedListener)
        }
    }

    @JavascriptInterface
    open fun handle(source: String?, name: String?, value: String?) {

        LOGGER.debug("JS interface: handle [$source/$name/$value]")

        // Matches the pair of source and name; any other combination is ignored after logging.
        when (source to name) {

            "localStorage" to "cw-token" ->
                if(!value.isNullOrBlank() && value != "null") {
                    // The literal string "null" is excluded along with blank values; a real token
                    // logs the user in, reports RESULT_OK and closes the screen.
                    accountService.authorize(value)
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }

            "auth" to "google-auth" ->
                applicationService.handleGoogleAuth({ this@WebActivity }) { result: GoogleAuthResult ->
                    when(result) {
                        is GoogleAuthResult.Success -> {
                            // On success the ID token is passed back into the page through
                            // window.cyberhero.appEvent; Cancel does nothing; Failure shows the
                            // message overlay on the UI thread.
                            val code = result.result.idToken
                            val webview = webView
                            if(webview == null) {
                                LOGGER.warn("UNABLE TO SEND GOOGLE AUTH CODE: no WebView")
                            } else {
                                LOGGER.info("Google auth succeed")
                                webview.executeJs("window.cyberhero.appEvent('auth', 'google-auth', '$code');")
                            }
                        }
                        is GoogleAuthResult.Cancel -> { }
                        is GoogleAuthResult.Failure -> {
                            LOGGER.warn("Google auth failed: ${result.internalMessage}")
                            runOnUiThread {
                                overlay?.visibility = View.VISIBLE
                                message?.text = result.internalMessage
                                messageOverlay?.visibility = View.VISIBLE
                                progressOverlay?.visibility = View.GONE
                            }
                        }
                    }
                }
        }
    }

    @JavascriptInterface
    fun finish(toast: String?) {
        toast?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    @JavascriptInterface
    override fun finish() {
        val webView = webView
        if (webView == null) {
            super.finish()
            return
        }
        webView.post {
            webView.stopLoading()
            webView.detach(adapter)
            super.finish()
        }
    }

    @JavascriptInterface
    fun pageLoaded() {
        webView?.let { webView ->
            webView.post { adapter?.onPageFinished(webView, null) }
        }
    }

    @JavascriptInterface
    fun dispatchEvent(event: String?, data: String?) {
        // A null event is only logged; otherwise the event goes to metrics, even when data is
        // null.
        if(event != null) {
            LOGGER.warn("Income dispatchEvent: $event,${data ?: "no data"}")
            metricaService.trackAny(event, data)
        } else {
            LOGGER.warn("Income empty dispatchEvent")
        }
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if(requestCode == 100) {
            // Request code 100 belongs to the file chooser; the pending callback is answered once
            // and cleared so a later result cannot reuse it.
            if (webChromeClient?.uploadMessage == null) {
                return
            }
            webChromeClient?.uploadMessage?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
            webChromeClient?.uploadMessage = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing binding makes the overlay accessors return null; finish runs again to detach
        // the adapter, then the component leaves its container.
        binding = null
        finish()
        val webContent = findViewById<WebView?>(R.id.webview)
        webContent?.removeView(webView)
    }

    companion object {
        /**
         * Intent extra keys read in onCreate: the page to load, an optional token passed to
         * doLoadPage, and an optional toolbar title.
         */
        const val PARAM_URL = "loadUrl"
        const val PARAM_TOKEN = "token"
        const val PARAM_TITLE = "title"

        private val LOGGER = LoggerFactory.getLogger(WebActivity::class.java)
    }
}
