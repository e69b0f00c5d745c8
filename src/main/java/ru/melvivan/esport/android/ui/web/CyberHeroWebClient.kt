package ru.melvivan.esport.android.ui.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.util.Locale

import org.slf4j.LoggerFactory

import ru.melvivan.esport.core.ProjectData

private val LOGGER = LoggerFactory.getLogger(CyberHeroWebClient::class.java)

/**
 * Chrome client of the portal views: full-screen video (the page layout is swapped for the video
 * layout), file upload through the system chooser (result in uploadMessage; request code 100,
 * which the screens' onActivityResult expect) and new windows (allowed hosts in the same view,
 * others in the browser).
 */
abstract class CyberHeroWebClient(
    private val nonVideoLayout: View,
    private val videoLayout: ViewGroup,
    private val loadingView: View?,
    private val activity: Activity,
    private val projectData: ProjectData
) : WebChromeClient() {

    var uploadMessage: ValueCallback<Array<Uri>>? = null

    private var webView: VideoEnabledWebView? = null
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    abstract fun startActivityForResult(intent: Intent, requestCode: Int)

    abstract fun handleError(message: String?)

    fun setWebView(webView: VideoEnabledWebView) {
        this.webView = webView
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        customView = view
        customViewCallback = callback
        nonVideoLayout.visibility = View.INVISIBLE
        videoLayout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoLayout.visibility = View.VISIBLE
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The page reports the end of the video, which leaves full screen (VideoEnabledWebView)
        webView?.executeJs("(function() { var v = document.querySelector('video'); if (v) v.addEventListener('ended', function() { videoEnabledWebView.notifyVideoEnd(); }); })();")
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        videoLayout.removeView(view)
        videoLayout.visibility = View.INVISIBLE
        nonVideoLayout.visibility = View.VISIBLE
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
    }

    override fun getVideoLoadingProgressView(): View? = loadingView

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // A chooser still open gets no files, as the WebView accepts one callback at a time
        uploadMessage?.onReceiveValue(null)
        uploadMessage = filePathCallback
        return try {
            startActivityForResult(fileChooserParams.createIntent(), 100)
            true
        } catch (e: ActivityNotFoundException) {
            LOGGER.warn("Unable to open file chooser: $e", e)
            uploadMessage = null
            handleError("Невозможно открыть выбор файла")
            false
        }
    }

    /**
     * target=_blank and window.open: the new window's first URL is caught by a throw-away view.
     */
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val target = WebView(view.context)
        target.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(window: WebView, request: WebResourceRequest): Boolean {
                openWindow(view, request.url)
                target.destroy()
                return true
            }
        }
        (resultMsg.obj as WebView.WebViewTransport).webView = target
        resultMsg.sendToTarget()
        return true
    }

    private fun openWindow(view: WebView, uri: Uri) {
        if (uri.host?.let { projectData.allowedHosts.contains(it.lowercase(Locale.ROOT)) } == true) {
            view.loadUrl(uri.toString())
        } else try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            LOGGER.warn("Unable to open $uri: $e", e)
            handleError("Невозможно открыть ссылку")
        }
    }
}
