/*
 * Times each HTTP call made by a Ktor client and logs the calls that run longer than a set limit,
 * noting when the response came from the HTTP cache. A send-pipeline interceptor stamps every
 * request with a monotonic start mark and a cache flag of false. A cache event flips that flag to
 * true. A response-pipeline interceptor then reads both attributes back to decide whether to log.
 * The plugin object must first be built by prepare, which fills in its settings, and then have
 * install register both interceptors on the client.
 */
package ru.melvivan.esport.core

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.client.statement.request
import io.ktor.util.AttributeKey
import io.ktor.util.KtorDsl
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.toDuration

import org.slf4j.LoggerFactory

class SlowLogging private constructor(
    private val logger: Logger,
    private var timeOut: Duration,
) {
    private fun setupRequestLogging(scope: HttpClient) {
        scope.sendPipeline.intercept(HttpSendPipeline.Before) {
            // Uses a monotonic mark rather than wall-clock time, so clock changes cannot skew the
            // elapsed value measured later.
            context.attributes.put(CALL_START_TIME, TimeSource.Monotonic.markNow())
            context.attributes.put(CALL_CACHE, false)
        }
        // Only fires when the HttpCache plugin is also installed, so otherwise every call stays
        // marked as uncached.
        scope.monitor.subscribe(HttpCache.HttpResponseFromCache) {
            it.request.attributes.put(CALL_CACHE, true)
            LoggerFactory.getLogger("SlowLogging")
                .info("Slow query got from cache: ${it.request.url}")
        }
    }

    private fun setupResponseLogging(scope: HttpClient) {
        scope.responsePipeline.intercept(HttpResponsePipeline.After) {
            // Elapsed time covers the whole trip from send to the end of response processing,
            // falling back to zero when no start mark was stored.
            val elapsed =
                context.attributes.getOrNull(CALL_START_TIME)?.elapsedNow() ?: Duration.ZERO
            // Server-side timing from the response's own request and response timestamps, which
            // can differ from the locally measured elapsed time.
            val duration = context.response.let {
                (it.responseTime.timestamp - it.requestTime.timestamp).toDuration(DurationUnit.MILLISECONDS)
            }
            val cached: Boolean = context.attributes[CALL_CACHE]
            // The threshold is strict: with the 2-second default, a call taking exactly 2.00 s is
            // not logged, while one taking 2.50 s logs as "2.50s".
            if (elapsed > timeOut) {
                val cachedTag = if (cached) " [CACHED]" else ""
                logger.log(
                    "Slow query$cachedTag: ${context.request.method.value} ${context.request.url} ${context.response.content.totalBytesRead} ${duration.toString(
                        DurationUnit.SECONDS,
                        2
                    )} ${elapsed.toString(DurationUnit.SECONDS, 2)}"
                )
            }
        }
    }

    companion object : HttpClientPlugin<Config, SlowLogging> {
        override val key: AttributeKey<SlowLogging> = AttributeKey("SlowLogging")

        override fun prepare(block: Config.() -> Unit): SlowLogging {
            val config = Config().apply(block)
            return SlowLogging(config.logger, config.timeOut)
        }

        override fun install(plugin: SlowLogging, scope: HttpClient) {
            plugin.setupRequestLogging(scope)
            plugin.setupResponseLogging(scope)
        }
    }

    @KtorDsl
    class Config {
        /**
         * Null means no logger was set, in which case the getter falls back to Ktor's default
         * logger.
         */
        private var _logger: Logger? = null
        var logger: Logger
            get() = _logger ?: Logger.DEFAULT
            set(value) {
                _logger = value
            }
        var timeOut: Duration = 2.seconds
    }
}

private val CALL_START_TIME = AttributeKey<TimeMark>("CallStartTime")
private val CALL_CACHE = AttributeKey<Boolean>("CallCache")
