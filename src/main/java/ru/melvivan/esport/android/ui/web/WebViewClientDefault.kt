/*
 * Acts as the WebView client for the app's web screen. It filters every resource request: blocked
 * ones get local stub bodies, and allowed http(s) ones are loaded either by WebView itself or
 * through WebViewService, whose Ktor HttpResponse the extension function at the end converts. Page
 * lifecycle, error and navigation callbacks go to the activity attached to WebViewComponent, when
 * there is one. The component's init flag is cleared after a page finishes and on most error,
 * certificate and auth callbacks. startedPage links onPageStarted to onReceivedError so that only
 * failures of the started page reach the activity.
 */
package ru.melvivan.esport.android.ui.web

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.util.Base64
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.util.toMap
import io.ktor.utils.io.jvm.javaio.toInputStream

import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets
import java.util.Locale

import kotlinx.coroutines.runBlocking

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.WebViewService

open class WebViewClientDefault(
 private val projectData: ProjectData,
 private var webViewService: WebViewService,
 private val webViewComponent: WebViewComponent,
 private val context: Context
) : WebViewClient() {

  companion object {

    private val LOGGER: Logger = LoggerFactory.getLogger(WebViewClientDefault::class.java)
  }

  /**
   * Holds the URL from the latest onPageStarted until onPageFinished resets it to null;
   * onReceivedError compares against it to tell page failures from subresource failures.
   */
  private var startedPage: String? = null

  /**
   * Matched by exact equality after shouldBlock normalises the host, so subdomains of these
   * entries, such as a.example.com for example.com, are not blocked.
   */
  private val blockedHosts = setOf(
    "api.flocktory.com", "mc.yandex.ru", "googletagmanager.com", "analytics.tiktok.com",
    "google-analytics.com", "burp", "zap", "sp.otm-r.com", "pixel.betweenx.com", "dmp.vihub.ru",
    "x01.aidata.io", "sync.1dmp.io", "ad.adriver.ru", "sync.videonow.ru"
  )

  /**
   * Null when no activity is attached; callers use safe calls, so forwarded callbacks are silently
   * dropped then.
   */
  private fun activity(): WebViewComponentActivity? {
    return webViewComponent.attachedActivity
  }

  override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    startedPage = url
    activity()?.onPageStarted(view, url, favicon)
  }

  // Blocks tracker hosts, and the counter/favicon paths on the project's own host
  protected fun shouldBlock(uri: Uri): Boolean {
    val host = uri.host?.removePrefix("www.")?.lowercase(Locale.ROOT)
    val path = if (projectData.host == host) uri.path?.lowercase(Locale.ROOT) else null
    return (host != null && blockedHosts.contains(host)) || (path == "/counter.gif" || path == "/favicon.ico")
  }

  @Deprecated("Deprecated in Java")
  override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
    val uri = Uri.parse(url)
    return if (shouldBlock(uri)) {
      LOGGER.info("Web request denied (deprecated): $uri")
      shouldBlockRequestImpl(uri)
    } else if (uri.scheme?.startsWith("http", true) == true) {
      LOGGER.info("Web request allowed (deprecated): $uri")
      // With the legacy loader WebView fetches the resource itself instead of going through the
      // service.
      if (webViewService.isLegacyWebViewLoader()) {
        super.shouldInterceptRequest(view, url)
      } else {
        try {
          // Blocks the WebView's request thread until the suspend load returns; only the URL is
          // passed, so method and headers are not forwarded here.
          runBlocking {
            webViewService.load(url).asWebResourceResponse()
          }
        } catch (e: Exception) {
          // Returning null lets WebView load the resource itself.
          LOGGER.info("Web request load fail (deprecated), fallback to default loading: $uri, " + e, e)
          null
        }
      }
    } else {
      LOGGER.info("Web request default (deprecated): $uri")
      super.shouldInterceptRequest(view, url)
    }
  }

  /**
   * Delegates to the public overload with the superclass behaviour as the fallback action.
   */
  override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
    return shouldInterceptRequest(request) {
      super.shouldInterceptRequest(view, request)
    }
  }

  /**
   * Same decision order as the deprecated overload: blocked hosts first, then http(s) schemes
   * through the service, then everything else through defaultAction; here the request method and
   * headers are passed to the service.
   */
  fun shouldInterceptRequest(request: WebResourceRequest, defaultAction: () -> WebResourceResponse?): WebResourceResponse? {
    val url = request.url
    return if (shouldBlock(url)) {
      LOGGER.info("Web request denied: $url")
      shouldBlockRequestImpl(url)
    } else if (url.scheme?.startsWith("http", true) == true) {
      LOGGER.info("Web request allowed: $url")
      if (webViewService.isLegacyWebViewLoader()) {
        defaultAction()
      } else {
        try {
          runBlocking {
            webViewService.load(request.url.toString(), request.method, request.requestHeaders).asWebResourceResponse()
          }
        } catch (e: Exception) {
          LOGGER.info("Web request load fail, fallback to default loading: $url, " + e, e)
          null
        }
      }
    } else {
      LOGGER.info("Web request default: $url")
      defaultAction()
    }
  }

  // Returns a minimal stub body matching the blocked resource's file extension
  private fun shouldBlockRequestImpl(uri: Uri): WebResourceResponse {
    val path = uri.path
    // For "/js/app.min.JS" the extension is "js"; "/img/logo" gives "" and "/a.b/c" gives "b/c",
    // and both fall to the empty text/plain body.
    val extension: String? = if (path?.contains(".") == true) {
      val i = path.lastIndexOf(".")
      path.substring(i + 1).lowercase(Locale.ROOT)
    } else {
      ""
    }
    // Each call builds a fresh stream, since a response stream can only be read once.
    return when (extension) {
      "js" -> {
        WebResourceResponse("text/javascript", "UTF-8", ByteArrayInputStream("// script blocked".toByteArray(StandardCharsets.UTF_8)))
      }

      "gif" -> {
        WebResourceResponse("image/gif", "UTF-8", ByteArrayInputStream(Base64.decode("R0lGODlhAQABAIAAAP///wAAACH5BAAAAAAALAAAAAABAAEAAAICRAEAOw==", Base64.DEFAULT)))
      }

      "ico" -> {
        WebResourceResponse("image/x-icon", "UTF-8", ByteArrayInputStream(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQEAYAAABPYyMiAAAABmJLR0T///////8JWPfcAAAACXBIWXMAAABIAAAASABGyWs+AAAAF0lEQVRIx2NgGAWjYBSMglEwCkbBSAcACBAAAeaR9cIAAAAASUVORK5CYII=", Base64.DEFAULT)))
      }

      "jpg", "jpeg" -> {
        WebResourceResponse("image/jpeg", "UTF-8", ByteArrayInputStream(Base64.decode("/9j/2wBDAP//////////////////////////////////////////////////////////////////////////////////////AALCAABAAEBAREA/8QAFAABAAAAAAAAAAAAAAAAAAAAA//EABQQAQAAAAAAAAAAAAAAAAAAAAD/2gAIAQEAAD8AN//Z", Base64.DEFAULT)))
      }

      "png" -> {
        WebResourceResponse("image/png", "UTF-8", ByteArrayInputStream(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", Base64.DEFAULT)))
      }

      else -> {
        WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream(byteArrayOf()))
      }
    }
  }

  override fun onLoadResource(view: WebView, url: String) {
    activity()?.onLoadResource(view, url)
  }

  override fun onPageFinished(view: WebView, url: String) {
    // The flag is reset before clearing, so history is cleared once per request for it, after the
    // next page finishes.
    if (webViewComponent.clearHistory.get()) {
      webViewComponent.clearHistory.set(false)
      view.clearHistory()
    }
    activity()?.onPageFinished(view, url)
    startedPage = null
    // The webView.js asset is injected only while an activity is attached, after the activity has
    // handled the finished page.
    if (null != activity()) {
      webViewComponent.executeJs(webViewComponent.asset(context, "webView.js"))
    }
    if (false != webViewComponent.init.get()) {
      webViewComponent.init.set(false)
    }
  }

  override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
    // Compares parsed Uris, so subresource errors neither reach the activity nor clear init.
    if (startedPage?.let { Uri.parse(it) } == request.url) {
      activity()?.onReceivedError(view, request, error)
      webViewComponent.init.set(false)
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onTooManyRedirects(view: WebView, cancelMsg: Message, continueMsg: Message) {
    super.onTooManyRedirects(view, cancelMsg, continueMsg)
    webViewComponent.init.set(false)
  }

  @Deprecated("Deprecated in Java")
  override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
    super.onReceivedError(view, errorCode, description, failingUrl)
    webViewComponent.init.set(false)
  }

  /**
   * Called for any resource with an error status, subresources included, so one failing asset also
   * clears init.
   */
  override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
    super.onReceivedHttpError(view, request, errorResponse)
    webViewComponent.init.set(false)
  }

  override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
    super.onReceivedSslError(view, handler, error)
    webViewComponent.init.set(false)
  }

  override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
    super.onReceivedClientCertRequest(view, request)
    webViewComponent.init.set(false)
  }

  override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
    super.onReceivedHttpAuthRequest(view, handler, host, realm)
    webViewComponent.init.set(false)
  }

  override fun onReceivedLoginRequest(view: WebView, realm: String, account: String?, args: String) {
    super.onReceivedLoginRequest(view, realm, account, args)
    webViewComponent.init.set(false)
  }

  @Deprecated("Deprecated in Java")
  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    LOGGER.info("shouldOverrideUrlLoading: $url")
    val uri = Uri.parse(url)
    return shouldOverrideUrlLoading(uri)
  }

  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    return shouldOverrideUrlLoading(request.url)
  }

  // Allowed hosts stay in the WebView; everything else is handed to the activity
  private fun shouldOverrideUrlLoading(url: Uri): Boolean {
    if (url.host?.let { projectData.allowedHosts.contains(it.lowercase(Locale.ROOT)) } == true) {
      LOGGER.info("shouldOverrideUrlLoading false: $url")
      return false
    } else {
      LOGGER.info("shouldOverrideUrlLoading true: $url")
      // Without an attached activity the result is false and WebView loads the URL itself.
      return activity()?.onShouldOverrideUrlLoading(url) ?: false
    }
  }
}

suspend fun HttpResponse.asWebResourceResponse(): WebResourceResponse {
    val contentType = contentType()
    val charset = contentType?.charset()?.name()
    // Multi-valued headers keep only their first value.
    val headers: Map<String, String?> = this.headers.toMap().mapValues { it.value.firstOrNull() }
    val statusCode = status.value
    // Falls back to the standard description for the status code, since WebResourceResponse
    // rejects an empty reason phrase.
    val reasonPhrase =
            status.description.ifBlank { HttpStatusCode.fromValue(statusCode).description }
    // The body is streamed from the channel as WebView reads it, not buffered here.
    val data = bodyAsChannel().toInputStream()
    // The MIME type is passed without parameters and the charset separately; both are null when
    // the response has no Content-Type.
    return WebResourceResponse(contentType?.withoutParameters()?.toString(), charset, statusCode, reasonPhrase, headers, data)
}
