package ru.melvivan.esport.android.ui.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * A WebView whose page video can play full screen through its CyberHeroWebClient. The page tells
 * it through the "videoEnabledWebView" interface when that video has ended, and full screen is left.
 */
open class VideoEnabledWebView : WebView {

    private var videoWebClient: CyberHeroWebClient? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        addJavascriptInterface(this, "videoEnabledWebView")
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        videoWebClient = client as? CyberHeroWebClient
        super.setWebChromeClient(client)
    }

    /**
     * Called from the page on the JavaScript thread; the client is told on the UI thread.
     */
    @JavascriptInterface
    fun notifyVideoEnd() {
        post { videoWebClient?.onHideCustomView() }
    }
}
