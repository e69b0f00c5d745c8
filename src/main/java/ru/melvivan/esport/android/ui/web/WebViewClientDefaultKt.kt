package ru.melvivan.esport.android.ui.web

import android.webkit.WebResourceResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.util.toMap
import io.ktor.utils.io.jvm.javaio.toInputStream

suspend fun HttpResponse.asWebResourceResponse(): WebResourceResponse {
    val contentType = headers[HttpHeaders.ContentType]
    val contentEncoding = headers.getAll(HttpHeaders.ContentEncoding)?.joinToString(", ")
    val headers: Map<String, String?> = this.headers.toMap().mapValues { it.value.firstOrNull() }
    val statusCode = status.value
    val reasonPhrase =
            status.description.ifBlank { if (status == HttpStatusCode.OK) HttpStatusCode.OK.description else status.description }
    val data = bodyAsChannel().toInputStream()
    return WebResourceResponse(contentType, contentEncoding, statusCode, reasonPhrase, headers, data)
}
