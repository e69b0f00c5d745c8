/*
 * Builds a Ktor HTTP client with request logging, slow-call warnings and 30-second timeouts, then
 * exposes a single method to load a URL with merged headers. The constructor's engine and
 * configuration block feed the client. The block runs after the built-in plugins are installed, so
 * it can adjust or add to them. Each load call builds a request from per-call headers, the fixed
 * custom headers and a User-Agent carrying the suffix, then executes it on the shared client.
 */
package ru.melvivan.esport.core

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger as KtorLogger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.slf4j.Logger

import ru.melvivan.esport.util.LoggerFactory

class WebViewService(
    private val customHeaders: Map<String, String>,
    private val userAgentSuffix: String,
    engine: HttpClientEngine,
    block: HttpClientConfig<*>.() -> Unit
) {
    private val client = HttpClient(engine) {
        install(Logging) {
            logger = KtorLogger.DEFAULT
            level = LogLevel.INFO
        }
        // Requests taking longer than 500 ms are reported at warn level through this class's SLF4J
        // logger.
        install(SlowLogging) {
            timeOut = 500L.toDuration(DurationUnit.MILLISECONDS)
            logger = object : KtorLogger {
                override fun log(message: String) {
                    LOGGER.warn(message)
                }
            }
        }
        // The same 30-second limit applies to connecting, socket inactivity and the full request.
        install(HttpTimeout) {
            val requestTimeout = 30_000L
            connectTimeoutMillis = requestTimeout
            requestTimeoutMillis = requestTimeout
            socketTimeoutMillis = requestTimeout
        }
        block()
    }

    suspend fun load(
        url: String,
        method: String = HttpMethod.Get.value,
        requestHeaders: Map<String, String> = emptyMap()
    ): HttpResponse {
        return client.prepareRequest {
            url(url)
            headers {
                // append adds values rather than replacing them, so a key present in both maps is
                // sent with both values, per-call ones first.
                requestHeaders.forEach { (key, value) -> append(key, value) }
                customHeaders.forEach { (key, value) -> append(key, value) }
                append(HttpHeaders.UserAgent, "Ktor client $userAgentSuffix")
            }
            // The method name is uppercased, so "post" becomes POST.
            this.method = HttpMethod(method.uppercase())
        }.execute()
    }

    fun isLegacyWebViewLoader(): Boolean {
        return true
    }

    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(WebViewService::class)
    }
}
