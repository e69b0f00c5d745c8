package ru.melvivan.esport.android.ui.web

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * The screen a WebViewComponent is attached to (WebActivity, WebFragment): WebViewClientDefault and
 * the component hand it the page events, the links that leave the allowed hosts and the back key.
 */
abstract class WebViewComponentActivity {

    /**
     * Registered on the component as the "android" JavaScript interface; null registers nothing.
     */
    abstract fun javascriptInterface(): Any?

    abstract fun onLoadResource(view: WebView, url: String)

    abstract fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)

    abstract fun onPageFinished(view: WebView?, url: String?)

    abstract fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError)

    /**
     * True when the screen has handled the link itself, false to let the WebView load it.
     */
    abstract fun onShouldOverrideUrlLoading(uri: Uri): Boolean

    /**
     * Back with no history left in the WebView.
     */
    abstract fun onBack()

    abstract fun activity(): Activity?
}
