/*
 * Holds feature flags fixed at construction, plus two flags derived from them. Each of the three
 * ways to build it sets the flags differently: the primary constructor, the one-Boolean
 * constructor and the six-argument invoke.
 */
package ru.melvivan.esport.core

class SettingsService(
    val isDebugMode: Boolean,
    val isHttpLogging: Boolean = isDebugMode,
    val isMetricaEnabled: Boolean = true,
    val isCommercialAllowed: Boolean = false,
    val isCloudMessagingEnabled: Boolean = true,
    val isSentryEnabled: Boolean = true
) {
    /**
     * Sets debug mode and HTTP logging from debug, and sets metrics, commercial and cloud
     * messaging to true. Unlike the primary constructor's defaults, this makes isCommercialAllowed
     * true. Sentry keeps its default.
     */
    constructor(debug: Boolean) : this(
        debug, debug,
        true, true, true
    )

    companion object {
        /** The form EsportModule builds it in; only debug mode and HTTP logging are kept here. */
        operator fun invoke(
            canBackLogin: Boolean, httpLogging: Boolean, httpsOnly: Boolean,
            allowMockLocation: Boolean, process: Boolean, debugMode: Boolean
        ) = SettingsService(isDebugMode = debugMode, isHttpLogging = httpLogging)
    }

    /**
     * Auto refresh is on only outside debug mode.
     */
    val isAutoRefreshDataEnabled: Boolean
        get() = !isDebugMode

    /**
     * Always true, whatever the constructor arguments.
     */
    val isRestreamEnabled: Boolean
        get() = true
}
