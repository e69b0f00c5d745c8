/*
 * Hosts a WebViewComponent inside a fragment, loads the URL and optional token from its arguments,
 * and exposes itself to page scripts through @JavascriptInterface methods. onCreateView builds a
 * CyberHeroWebClient and an anonymous WebViewComponentActivity adapter whose callbacks forward
 * page events into the fragment's open hooks, then attaches both to the component returned by
 * webView() and starts loading. A full-screen overlay is shown when a page starts, switched to a
 * message by onReceivedError, and hidden shortly after a page finishes unless a message is
 * visible. The component comes from esportApp.sharedWebView rather than being built per fragment,
 * so teardown detaches the adapter and removes the component from the layout instead of destroying
 * it. JavaScript interface calls arrive on a WebView background thread, which is why finish and
 * pageLoaded post their work to the WebView.
 */
package ru.melvivan.esport.android.ui.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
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
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.review.testing.FakeReviewManager

import javax.inject.Inject

import org.slf4j.LoggerFactory

import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.achievement.AchievementService
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.ApplicationService
import ru.melvivan.esport.android.core.GamesService
import ru.melvivan.esport.android.core.GoogleAuthResult
import ru.melvivan.esport.android.core.RouteService
import ru.melvivan.esport.android.databinding.FragmentWebBinding
import ru.melvivan.esport.android.metrica.MetricaServiceImpl
import ru.melvivan.esport.android.ui.CommonActivity
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.core.AndroidGame
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.WebViewService

/**
 * Subclasses override webView, onLoadResource, onPageFinished and handle to change which component
 * is used and how page events and script calls are treated; the DisposableScope delegate collects
 * the subscriptions made with subscribeScoped.
 */
open class WebFragment : Fragment(), DisposableScope by DisposableScope() {

    companion object {
        private val LOGGER = LoggerFactory.getLogger(WebFragment::class.java)
        /**
         * Argument keys: onCreateView reads the URL and the token under these keys from the bundle
         * given to withBundle.
         */
        const val PARAM_URL = "loadUrl"
        const val PARAM_TOKEN = "token"
        const val PARAM_TITLE = "title"
        /**
         * Creates a fragment with no arguments, which therefore takes the no-URL path in
         * onCreateView.
         */
        fun newInstance(): WebFragment = WebFragment()

        /**
         * The bundle must carry PARAM_URL; without it onCreateView logs an error, shows a toast
         * and creates no WebView.
         */
        @JvmStatic
        fun withBundle(bundle: Bundle?) = WebFragment().apply { arguments = bundle }
    }

    /**
     * All injected fields are filled by EsportApp.esportComponent.inject in onCreateView, so none
     * may be read before the view is created.
     */
    @Inject
    lateinit var projectData: ProjectData

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var metricaService: MetricaServiceImpl

    @Inject
    lateinit var esportApp: EsportApp

    @Inject
    lateinit var webViewService: WebViewService

    @Inject
    lateinit var routeService: RouteService

    @Inject
    lateinit var gamesService: GamesService

    @Inject
    lateinit var achievementService: AchievementService

    @Inject
    lateinit var applicationService: ApplicationService

    /**
     * Set in onCreateView from webView(); stays null when no URL was given.
     */
    protected var webView: WebViewComponent? = null
    /**
     * Kept so finishImpl can detach the same adapter and pageLoaded can replay onPageFinished
     * through it.
     */
    protected var adapter: WebViewComponentActivity? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every overlay getter below reads
     * through it and returns null outside that window.
     */
    private var binding: FragmentWebBinding? = null

    /**
     * Set in onAttach and cleared in onDetach; commonActivity and the adapter's activity() fall
     * back to it.
     */
    var mContext: Context? = null

    val overlay: FrameLayout? get() = binding?.content?.webviewOverlay
    val progressOverlay: LinearLayout? get() = binding?.content?.webviewProgressOverlay
    val messageOverlay: LinearLayout? get() = binding?.content?.webviewMessageOverlay
    val message: TextView? get() = binding?.content?.webviewMessage
    private val retryButton: AppCompatButton? get() = binding?.content?.webviewButtonRetry
    private val dismissButton: AppCompatButton? get() = binding?.content?.webviewButtonDismiss
    private val fab: FloatingActionButton? get() = binding?.content?.fab
    /**
     * Kept so onStop can remove exactly the listener that onStart added.
     */
    private var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var mySwipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Created in onCreateView before webView() is called; onActivityResult hands file-chooser
     * results to its uploadMessage.
     */
    protected var webChromeClient: CyberHeroWebClient? = null

    /**
     * Set by doDismiss and passed to MainActivity.doBackFromWebFragment from the adapter's onBack.
     */
    private var toDismiss: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Tries the hosting activity, then the attached context, then the activity the WebView
     * component reports, returning the first that is a CommonActivity; logs a warning and returns
     * null when none is. Script handlers use it because the fragment's own activity may already be
     * gone.
     */
    protected fun commonActivity(): CommonActivity? {
        val activity = activity
        val context = mContext
        val webViewActivity = webView?.attachedActivity?.activity()
        return if (activity is CommonActivity) activity
        else if (context is CommonActivity) context
        else if (webViewActivity is CommonActivity) webViewActivity
        else {
            LOGGER.warn("commonActivity not found ($activity, $context, ${webView?.attachedActivity}, $webViewActivity)")
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must run before anything below reads projectData, routeService, esportApp or
        // metricaService.
        EsportApp.esportComponent.inject(this)
        val root = FragmentWebBinding.inflate(inflater, container, false).also { binding = it }.root
        val swipe = binding?.content?.swipeContainer

        // Pull-to-refresh reloads the current page; onPageFinished stops the spinner again.
        swipe?.setOnRefreshListener { webView?.reload() }
        mySwipeRefreshLayout = swipe

        val url = arguments?.getString(PARAM_URL)
        val token = arguments?.getString(PARAM_TOKEN)
        // The overlay covers the content from the start; the adapter's onPageFinished hides it
        // later.
        showOverlay()
        // The token itself is masked in the log.
        LOGGER.info("Show WebFragment url: $url, token: ${if (token != null) "***" else null}")
        // With no URL there is nothing to load: the view is returned without a chrome client,
        // adapter or WebView.
        if (url == null) {
            LOGGER.error("Starting WebFragment with no URL provided")
            Toast.makeText(context, "No URL Provided", Toast.LENGTH_SHORT).show()
            finish()
            return root
        }

        val nonVideoLayout: View = root.findViewById(R.id.nonVideoLayout)
        val videoLayout = root.findViewById<ViewGroup>(R.id.videoLayout)
        val loadingView = layoutInflater.inflate(R.layout.view_loading_video, null)
        // activity!! throws if the fragment has no activity at this point. startActivityForResult
        // is routed through the fragment so results arrive in onActivityResult below, and client
        // errors are shown as a long toast.
        webChromeClient = object : CyberHeroWebClient(nonVideoLayout, videoLayout, loadingView, activity!!, projectData) {
            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                this@WebFragment.startActivityForResult(intent, requestCode)
            }

            override fun handleError(message: String?) {
                Toast.makeText(root.context, message, Toast.LENGTH_LONG).show()
            }
        }

        // Bridges WebView callbacks to the fragment: each page event calls the matching fragment
        // hook, so subclasses change behaviour by overriding those hooks; javascriptInterface
        // hands page scripts this fragment and its @JavascriptInterface methods.
        val adapter = object : WebViewComponentActivity() {

            override fun javascriptInterface(): WebFragment = this@WebFragment

            override fun onLoadResource(view: WebView, url: String) {
                this@WebFragment.onLoadResource(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                this@WebFragment.onPageStarted(view, url, favicon)
                showOverlay()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                this@WebFragment.onPageFinished(view, url)
                // Hide the overlay shortly after loading unless an error message is shown
                object : Thread() {
                    override fun run() {
                        try {
                            sleep(100)
                        } catch (_: InterruptedException) {
                        }
                        // A GONE message overlay means no error text is shown; if onReceivedError
                        // shows text within the 100 ms, the overlay stays up with that text.
                        if (messageOverlay?.visibility == View.GONE) {
                            activity?.runOnUiThread {
                                overlay?.visibility = View.GONE
                            }
                        }
                    }
                }.start()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                this@WebFragment.onReceivedError(view, request, error)
            }

            // Deep-link schemes are turned into app intents by routeService, any other URI into an
            // ACTION_VIEW intent. Returns true once the intent is handed off, and false when no
            // activity can handle it or building or starting it throws.
            override fun onShouldOverrideUrlLoading(uri: Uri): Boolean {
                LOGGER.info("shouldOverrideUrlLoading true: $url")
                return try {
                    val intent = if (routeService.isDeepLink(uri.scheme))
                        routeService.intent(context, uri.toString())
                    else
                        Intent(Intent.ACTION_VIEW, uri)
                    (activity as? MainActivity)?.go { intent } ?: startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    LOGGER.warn("Unable to start activity for url $url, ${e.message}", e)
                    false
                } catch (e: Exception) {
                    LOGGER.error("Unable to start activity for url $url, ${e.message}", e)
                    false
                }
            }

            // MainActivity decides how to leave the fragment using toDismiss; any other host gets
            // a plain back press.
            override fun onBack() {
                (activity as? MainActivity)?.doBackFromWebFragment(this@WebFragment, toDismiss)
                    ?: (activity?.onBackPressed())
            }

            override fun activity(): Activity? = mContext as? Activity

        }

        this.adapter = adapter
        webView = webView(adapter, url)

        // The component is added as a child of the WebView placeholder in the layout; finishImpl
        // removes it from the same placeholder.
        root.findViewById<WebView>(R.id.webview)?.addView(webView)

        dismissButton?.setOnClickListener { doDismiss() }
        // Loads with the same URL and token on first show and on every retry; the token may be
        // null.
        val loadPage: () -> Unit = { webView?.doLoadPage(url, token) }
        retryButton?.setOnClickListener { loadPage() }
        activity?.runOnUiThread { loadPage() }
        // Reported once per view creation, not for later navigation inside the page.
        metricaService.handleWebPage(activity, url)

        return root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Hides the floating button and clears the WebView's click and scroll listeners; runs after
     * each finished page and for cup group URLs found by onLoadResource.
     */
    @Synchronized
    protected fun initFab(url: String?) {
        LOGGER.info("initFab: $url")
        fab?.hide()
        webView?.run {
            setOnClickListener(null)
            setOnScrollChangeListener(null)
        }
    }

    private fun initFabGame(url: String?) {
        url?.let {
            gamesService.resolveAndroidGame(url)
                .observeOn(mainScheduler)
                .subscribeScoped(onSuccess = { it?.appData?.let { app -> initFabGame(app) } },
                    onError = { handleError("Ошибка при загрузке игры", it) })
        }
    }

    private fun handleError(message: String, e: Throwable?) {
        esportApp.handleError(context ?: esportApp, message, e)
    }

    private fun initFabGame(androidGame: AndroidGame?) {
        val webView = webView
        if (androidGame != null && webView != null) {
            LOGGER.info("initfab ok: $androidGame")
            fab?.run {
                setImageDrawable(if (gamesService.isInstalled(androidGame)) gamesService.icon(androidGame) else gamesService.iconMarket())
                show()
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (gamesService.isInstalled(androidGame))
                            activity?.run {
                                gamesService.run(this, androidGame)
                            }
                        else
                            activity?.let {
                                gamesService.install(it, androidGame)
                            }
                    }
                })
            }

            webView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (webView.scrollY >= webView.computeVerticalScrollRange() - webView.height)
                    fab?.run {
                        hide()
                    }
                else if (scrollY < oldScrollY)
                    fab?.run {
                        show()
                    }
                else
                    fab?.run {
                        hide()
                    }

            }
        }
    }

    /**
     * Records, before stepping back, whether the WebView has no history left: then toDismiss
     * becomes true for a later onBack. A null WebView gives false.
     */
    private fun doDismiss() {
        toDismiss = webView?.run { !canGoBack() } ?: false
        webView?.doGoBack()
    }

    /**
     * Both overloads delegate to routeService with the current activity, which is null while the
     * fragment is detached.
     */
    protected fun webPageIntent(absoluteUrl: String): Intent = routeService.webPageIntent(activity, absoluteUrl)

    protected fun webPageIntent(absoluteUrl: String, title: String?): Intent {
        LOGGER.info("go to WebActivity with URL $absoluteUrl")
        return routeService.webPageIntent(activity, absoluteUrl, title)
    }

    /**
     * Asks esportApp.sharedWebView for the component keyed by esportApp.ctx(url), passing a
     * factory that builds a new WebViewComponent, then attaches this fragment's adapter and chrome
     * client to it. webChromeClient is already set when onCreateView calls this.
     */
    protected open fun webView(adapter: WebViewComponentActivity, url: String): WebViewComponent =
        esportApp.sharedWebView(
            esportApp.ctx(url),
            {
                WebViewComponent(
                    esportApp,
                    projectData,
                    webViewService
                )
            }
        )
                .also { it.attach(adapter, webChromeClient) }

    /**
     * Matches each resource URL against the cup view API prefix from projectData and passes the
     * remainder to initFab; for example the prefix followed by group1 yields group1. The when has
     * a single branch, so other resources are ignored.
     */
    protected open fun onLoadResource(view: WebView?, url: String) {
        LOGGER.trace("onLoadResource: $url")
        val groupPrefix = projectData.serviceUrl("/api/cups/view?url=")
        when {
            url.startsWith(groupPrefix) -> initFab(url.replace(groupPrefix, ""))
        }
    }

    protected fun onPageStarted(
        view: WebView?,
        url: String,
        favicon: Bitmap?,
    ) {
        LOGGER.debug("onPageStarted: $url")
    }

    /**
     * Stops the refresh spinner, injects the webView.js asset when a context exists and the asset
     * is found, then resets the button. pageLoaded also reaches this with a null URL.
     */
    protected open fun onPageFinished(view: WebView?, url: String?) {
        LOGGER.debug("onPageFinished: $url")
        mySwipeRefreshLayout?.setRefreshing(false)
        context?.let { ctx ->
            ctx.asset("webView.js")?.let { js ->
                webView?.let { v ->
                    v.executeJs(js)
                }
            }
        }
        initFab(url)
    }

    /**
     * Turns a load error into the overlay's message state: the text carries the error code,
     * description and failed request URL, and with progress off and non-blank text the defaults
     * show neither dismiss nor retry.
     */
    protected fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        LOGGER.warn("onReceivedError: view.url=${view?.url} view.originalUrl=${view?.originalUrl} request.url=${request?.url} request=$request error=$error")
        val code = error.errorCode
        val description = error.description
        val targetUri = request?.url
        val text =
            "Проверьте наличие интернет-соединения (ошибка $code $description при загрузке $targetUri)"
        showOverlay(false, text)
        LOGGER.warn("onReceivedError: $text")
    }

    /**
     * Removes the listener onStart adds, so it is not registered twice after the next start.
     */
    override fun onStop() {
        super.onStop()
        mySwipeRefreshLayout?.viewTreeObserver?.removeOnScrollChangedListener(mOnScrollChangedListener)
    }

    override fun onStart() {
        super.onStart()
        mySwipeRefreshLayout?.apply {
            // Pull-to-refresh is only enabled while the page is scrolled to the top
            viewTreeObserver?.addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
                // A null WebView gives a null scrollY, which is not 0, so refresh is disabled when
                // no WebView exists.
                mySwipeRefreshLayout?.isEnabled = webView?.scrollY == 0
            }.also { mOnScrollChangedListener = it })
        }
    }

    override fun onDestroyView() {
        // finishImpl runs while the view still exists because it looks the placeholder up through
        // view; binding is cleared only afterwards.
        finishImpl()
        super.onDestroyView()
        binding = null
    }

    @JavascriptInterface
    fun finish(toast: String?) {
        LOGGER.debug("JS interface: finish with toast '$toast'")
        if (toast != null)
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
        this.finish()
    }

    @JavascriptInterface
    @JvmOverloads
    open fun handle(source: String?, name: String?, value: String? = null) {
        val commonActivity = commonActivity()
        LOGGER.debug("JS interface: handle [$source/$name/${if (value != null) "***" else null}]")
        when (Pair(source, name)) {
            // A null or blank value, or the literal text null, is ignored; otherwise the token
            // authorizes the account and the activity result is set to OK.
            Pair("localStorage", "cw-token") ->
                if (value == null || value.isBlank() || value == "null") {
                    // DO NOTHING
                } else {
                    accountService.authorize(value)
                    commonActivity?.setResult(Activity.RESULT_OK, Intent())
                    stop()
                }
            Pair("auth", "google-auth") -> {
                commonActivity?.runOnUiThread {
                    // With a message and showProgressOverlay true, the message's own progress bar
                    // shows instead of the main progress overlay, and both buttons stay hidden
                    // because retry defaults to dismiss.
                    showOverlay(true, "Соединяемся с сервером Google, ожидайте", false)
                }
                // The callback hides the overlay, then on success passes the ID token to the page
                // through window.cyberhero.appEvent, on failure shows the internal message, and on
                // cancel does nothing more.
                applicationService.handleGoogleAuth({ commonActivity }) { result ->
                    hideOverlay()
                    when (result) {
                        is GoogleAuthResult.Success -> {
                            val token = result.result.idToken
                            webView?.let { wv ->
                                LOGGER.info("Google auth succeed")
                                wv.executeJs("window.cyberhero.appEvent('auth', 'google-auth', '$token');")
                            } ?: LOGGER.warn("UNABLE TO SEND GOOGLE AUTH CODE: no WebView")
                        }
                        is GoogleAuthResult.Cancel -> {
                        }
                        is GoogleAuthResult.Failure -> {
                            LOGGER.warn("Google auth failed: ${result.internalMessage}")
                            activity?.runOnUiThread {
                                // Non-blank text leaves both buttons hidden; a blank
                                // internalMessage flips the defaults, so both buttons become
                                // visible while the message overlay stays hidden.
                                showOverlay(false, result.internalMessage)
                            }
                        }
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun finish() {
        LOGGER.debug("JS interface: finish")
        webView?.post { finishImpl() }
    }

    @JavascriptInterface
    fun pageLoaded() {
        LOGGER.debug("JS interface: pageLoaded")
        webView?.post {
            adapter?.onPageFinished(webView, null)
        }
    }

    @JavascriptInterface
    fun dispatchEvent(event: String?, data: String?) {
        LOGGER.debug("JS interface: dispatchEvent [$event/$data]")
        if (event != null) {
            LOGGER.info("Income dispatchEvent: $event,${data ?: "no data"}")
            metricaService.trackAny(event, data)
        } else {
            LOGGER.warn("Income empty dispatchEvent")
        }
    }

    @JavascriptInterface
    fun runApp(appId: String?) {
        activity?.run {
            appId?.let {
                gamesService.run(this, AndroidGame("game", it))
            }
        }
    }

    @JavascriptInterface
    fun hasApp(appId: String?) = appId?.let {
        gamesService.isInstalled(AndroidGame("game", it))
    } ?: false

    @JavascriptInterface
    fun info() = "{platform:'Android', version: '0.0.0'}"

    @JavascriptInterface
    fun showFeedbackRequest(): Boolean {
        LOGGER.info("Show feedback request")
        activity?.let { act ->
            val manager = FakeReviewManager(context ?: act)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                LOGGER.info("Show feedback request successful: ${task.isSuccessful}")
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    LOGGER.info("Show feedback debug: ${reviewInfo.describeContents()} $reviewInfo")
                    val flow = manager.launchReviewFlow(act, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        LOGGER.info("Show feedback request complete: ${flow.result}")
                        accountService.account.subscribeScoped(onNext = {
                            (it as? AuthorizedAccount)?.let {
                                achievementService.accomplishedTaskAppReview(it).subscribeScoped()
                            }
                        })
                    }.addOnCanceledListener {
                        // Canceled
                        LOGGER.info("Show feedback request canceled: ${act}")
                    }.addOnFailureListener {
                        // Failure
                        LOGGER.warn("Show feedback request failure: $it")
                    }
                } else {
                    // There was some problem, log the error.
                    LOGGER.warn("Show feedback request error: ${task.exception}")
                }
            }

        }
        return true
    }

    /**
     * Stops loading, detaches this fragment's adapter from the component and removes the component
     * from the layout placeholder; when no WebView was created only stop() runs.
     */
    private fun finishImpl() {
        webView?.let { wv ->
            wv.stopLoading()
            wv.detach(adapter)
            (view?.findViewById<View>(R.id.webview) as? WebView)?.removeView(wv)
        }
        stop()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 100) {
            webChromeClient?.run {
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode, intent
                        )
                    )
                    uploadMessage = null
                }
            }
        }
    }

    /**
     * Drives the overlay parts from the text: blank text allows the main progress and hides the
     * message, non-blank text shows the message and its own progress bar instead. Dismiss shows by
     * default only for blank text, and retry follows dismiss; for example showOverlay() shows
     * progress and both buttons, while showOverlay(false, text) shows only the message.
     */
    protected fun showOverlay(
        showProgressOverlay: Boolean = true,
        messageText: String? = null,
        showDismissButton: Boolean = messageText.isNullOrBlank(),
        showRetryButton: Boolean = showDismissButton
    ) {
        overlay?.visibility = View.VISIBLE
        progressOverlay?.visibility =
            ((messageText.isNullOrBlank()) && showProgressOverlay).asViewVisibility()
        message?.text = messageText
        messageOverlay?.visibility = messageText?.isNotBlank().asViewVisibility()
        binding?.content?.messageProgressBar?.visibility =
            ((!messageText.isNullOrBlank()) && showProgressOverlay).asViewVisibility()
        dismissButton?.visibility = showDismissButton.asViewVisibility()
        retryButton?.visibility = showRetryButton.asViewVisibility()
    }

    protected fun hideOverlay() {
        // Hides only the container; the inner parts keep their last visibility until the next
        // showOverlay.
        overlay?.visibility = View.GONE
    }

    private fun stop() {
    }

}

/**
 * Maps true to VISIBLE and false to GONE, never INVISIBLE, so hidden parts take no layout space.
 */
fun Boolean.asViewVisibility(): Int = if (this) View.VISIBLE else View.GONE

/**
 * Null counts as false, which is how messageText?.isNotBlank() hides the message when the text is
 * null.
 */
fun Boolean?.asViewVisibility() = when (this) {
        true -> View.VISIBLE
        false -> View.GONE
        else -> View.GONE
    }
