package ru.melvivan.esport.android.ui.web

import android.webkit.WebResourceResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.util.toMap
import io.ktor.utils.io.jvm.javaio.toInputStream

suspend fun HttpResponse.asWebResourceResponse(): WebResourceResponse {
    val contentType = contentType()
    val charset = contentType?.charset()?.name()
    val headers: Map<String, String?> = this.headers.toMap().mapValues { it.value.firstOrNull() }
    val statusCode = status.value
    val reasonPhrase =
            status.description.ifBlank { HttpStatusCode.fromValue(statusCode).description }
    val data = bodyAsChannel().toInputStream()
    return WebResourceResponse(contentType?.withoutParameters()?.toString(), charset, statusCode, reasonPhrase, headers, data)
}
