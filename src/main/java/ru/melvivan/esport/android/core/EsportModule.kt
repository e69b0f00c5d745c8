/*
 * Supplies the Dagger bindings for the app: the Android context, a shared Ktor OkHttp engine with
 * extra root certificates and a disk cache, a backend API client built from ProjectData,
 * SharedPreferences-backed storage, settings chosen by build environment, and the services built
 * on top of them. Most providers sit in the companion and are @Singleton, so one instance of each
 * is shared. The three instance methods need the module to be constructed with the EsportApp.
 * ProjectData is derived from SettingsService and then feeds the backend client, the WebView
 * service and several services, so the two HTTP clients share its headers and user agent suffix.
 */
package ru.melvivan.esport.android.core

import android.content.Context
import android.os.Build

import coil3.ImageLoader

import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings

import dagger.Module
import dagger.Provides

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.FileStorage

import java.io.File
import java.net.URI

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import okhttp3.Cache

import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.achievement.AchievementService
import ru.melvivan.esport.android.BuildConfig
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.metrica.MetricaServiceImpl
import ru.melvivan.esport.android.streaming.StreamingService
import ru.melvivan.esport.core.BackendApiImplService
import ru.melvivan.esport.core.BackendApiKtorService
import ru.melvivan.esport.core.BackendApiService
import ru.melvivan.esport.core.NetworkService
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.SentryService
import ru.melvivan.esport.core.SettingsService
import ru.melvivan.esport.core.WebViewService
import ru.melvivan.esport.metrica.MetricaService
import ru.melvivan.esport.restream.ReStreamService
import ru.melvivan.esport.storage.MultiplatformSettingsImpl
import ru.melvivan.esport.storage.StorageService
import ru.melvivan.esport.util.LoggerFactory

@Module
class EsportModule(private val context: EsportApp) {

    @Provides
    fun context(): Context {
        return context
    }

    @Provides
    fun application(): EsportApp {
        return context
    }

    /**
     * Unscoped, unlike the companion providers, so every injection point gets a new RouteService.
     */
    @Provides
    fun routeService(
        context: Context,
        accountService: AccountService,
        projectData: ProjectData
    ): RouteService {
        return RouteService(
            accountService,
            projectData
        )
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(EsportModule::class)

        /**
         * One Json instance serves both the backend client and stored settings. ignoreUnknownKeys
         * lets payloads with extra fields decode, and isLenient accepts unquoted keys and string
         * values.
         */
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }

        @Provides @Singleton
        fun backendApiService(
            engine: HttpClientEngine,
            settingsService: SettingsService,
            projectData: ProjectData
        ): BackendApiService {
            // The Ktor service does the HTTP and WebSocket work against ProjectData's URLs, and
            // the Impl wraps it. The engine is the same singleton the WebView service uses.
            return BackendApiImplService(
                BackendApiKtorService(
                    engine,
                    projectData.baseUrl,
                    projectData.webSocketUrl,
                    projectData.requestHeaders,
                    projectData.userAgentSuffix,
                    json
                )
            )
        }

        @Provides @Singleton
        fun networkService(): NetworkService {
            return NetworkServiceAndroid()
        }

        @Provides @Singleton
        fun sentryService(networkService: NetworkService): SentryService {
            return SentryServiceImpl(networkService)
        }

        @Provides @Singleton
        fun accountService(
            metricaService: MetricaService?,
            projectData: ProjectData,
            storageService: StorageService,
            backendApiService: BackendApiService,
            settingsService: SettingsService,
            sentryService: SentryService
        ): AccountService {
            return AccountService(
                metricaService, projectData, storageService, backendApiService, settingsService, sentryService
            )
        }

        @Provides @Singleton
        fun applicationService(
            backendApiService: BackendApiService
        ): ApplicationService {
            return ApplicationService(backendApiService)
        }

        @Provides @Singleton
        fun streamingService(
            context: Context
        ): StreamingService {
            return StreamingService(context)
        }

        @Provides @Singleton
        fun achievementService(
            backendApiService: BackendApiService
        ): AchievementService {
            return AchievementService(backendApiService)
        }

        @Provides @Singleton
        fun storageService(
            context: Context
        ): StorageService {
            // Backed by the app-private SharedPreferences file "settings", read through the
            // multiplatform Settings wrapper.
            val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
            val settings: Settings = SharedPreferencesSettings(preferences)
            return MultiplatformSettingsImpl(settings, json)
        }

        @Provides @Singleton
        fun projectData(
            settingsService: SettingsService
        ): ProjectData {
            // -Desport.backend=http://127.0.0.1:PORT points the app at another backend
            val backend = URI(System.getProperty("esport.backend", "https://backend.example"))
            val scheme = backend.scheme
            val host = backend.authority
            val appId = appId(settingsService)
            val os = "Android"
            return ProjectData(scheme, host, appId, os)
        }

        private fun appId(settingsService: SettingsService): String {
            val isDebug = settingsService.isDebugMode

            // With VERSION_NAME "2.1" and VERSION_CODE 40 in debug mode this returns "2.1-debug
            // (40)"; otherwise it returns "2.1 (40)".
            val appVersion = BuildConfig.VERSION_NAME + (if (isDebug) "-debug" else "")

            val appBuild = BuildConfig.VERSION_CODE

            return "$appVersion ($appBuild)"
        }

        @Provides @Singleton
        fun bellService(
            context: EsportApp
        ): BellService {
            return BellService(context)
        }

        @Provides @Singleton
        fun metricaServiceImpl(): MetricaServiceImpl {
            return MetricaServiceImpl()
        }

        @Provides @Singleton
        fun metricaService(metricaService: MetricaServiceImpl?): MetricaService? {
            return metricaService
        }

        @Provides @Singleton
        fun gamesService(
            context: EsportApp,
            projectData: ProjectData,
            backendApiService: BackendApiService
        ): GamesService {
            return GamesService(context, projectData, backendApiService)
        }

        @Provides @Singleton
        fun reStreamService(
            backendApiService: BackendApiService
        ): ReStreamService {
            return ReStreamService(backendApiService)
        }

        @Provides @Singleton
        fun settingsService(): SettingsService{
            // Whether the version name carries the "liberta" flavor suffix
            val isLibertaFlavor = setOf("-liberta").any {
                // contains matches the suffix anywhere in the name, not just at its end, and
                // adding strings to the set widens the check.
                BuildConfig.VERSION_NAME.contains(it)
            }
            // Robolectric reports the fingerprint "robolectric", so tests get HTTP logging, plain
            // HTTP allowed and process off. Every other device gets HTTPS only and debugMode on,
            // with mock locations allowed only for the liberta flavor.
            return when (Build.FINGERPRINT) {
                "robolectric" -> SettingsService(
                    canBackLogin = false,
                    httpLogging = true,
                    httpsOnly = false,
                    allowMockLocation = false,
                    process = false,
                    debugMode = false
                )

                else -> SettingsService(
                    canBackLogin = false,
                    httpLogging = false,
                    httpsOnly = true,
                    allowMockLocation = isLibertaFlavor,
                    process = true,
                    debugMode = true
                )
            }
        }

        private fun OkHttpCache(context: EsportApp): Cache {
            // Responses are cached under cacheDir/http_cache, with OkHttp's size limit set to
            // 52428800 bytes.
            return Cache(File(context.cacheDir, "http_cache"), 52428800L)
        }

        @Provides @Singleton
        fun okHttpClientEngine(context: EsportApp): HttpClientEngine {
            // Everything in config runs on the OkHttpClient builder, so the certificate setup and
            // the cache apply to every request sent through this engine, including the WebView
            // service's.
            return OkHttp.create {
                config {
                    LOGGER.info("init loadAdditionalCert")
                    // The two ISRG root certificates are read from raw resources inside lambdas,
                    // so loadAdditionalCert decides when to load them, and they are passed
                    // together with the SYSTEM key store choice. The resulting socket factory and
                    // trust manager come back through the callback and become the client's TLS
                    // setup.
                    NetworkServiceAndroid.loadAdditionalCert(
                        arrayOf(
                            "isrg_root_x1" to { context.cert(R.raw.isrg_root_x1) },
                            "isrg_root_x2" to { context.cert(R.raw.isrg_root_x2) }
                        ),
                        NetworkServiceAndroid.Companion.KEY_STORE.SYSTEM
                    ) { socketFactory, trustManager ->
                        sslSocketFactory(socketFactory, trustManager)
                    }

                    cache(OkHttpCache(context))
                }
            }
        }

        @Provides @Singleton
        fun webViewService(
            context: EsportApp,
            engine: HttpClientEngine,
            projectData: ProjectData
        ): WebViewService {
            return WebViewService(
                projectData.requestHeaders,
                projectData.userAgentSuffix,
                engine
            ) {
                // isShared = false makes this a private cache, so responses marked private may be
                // kept. Those go to unlimited in-memory storage, while public ones go to files
                // under cacheDir/cache_wv.
                install(HttpCache) {
                    isShared = false
                    val directory = "${context.cacheDir.path}${File.separator}cache_wv${File.separator}"
                    publicStorage(FileStorage(File(directory)))
                    privateStorage(CacheStorage.Unlimited())
                }
            }
        }

        @Provides @Singleton
        fun imageLoader(
            context: EsportApp
        ): ImageLoader {
            // Built with Coil's defaults from the app context; as a @Singleton, every injection
            // point shares one loader and its caches.
            return ImageLoader.Builder(context)
                .build()
        }
    }
}
