package ru.melvivan.esport.android

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.snackbar.Snackbar

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.sentry.Sentry

import javax.inject.Inject

import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.android.core.ApplicationService
import ru.melvivan.esport.android.core.BellService
import ru.melvivan.esport.android.core.DaggerEsportComponent
import ru.melvivan.esport.android.core.EsportComponent
import ru.melvivan.esport.android.core.EsportModule
import ru.melvivan.esport.android.metrica.MetricaServiceImpl
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.android.ui.UpdateActivity
import ru.melvivan.esport.android.ui.web.WebViewComponent
import ru.melvivan.esport.core.BackendApiService
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.SettingsService
import ru.melvivan.esport.storage.StorageService
import ru.melvivan.esport.ui.Branding
import ru.melvivan.esport.util.LoggerFactory

/**
 * The application: builds the Dagger component, injects itself, and starts what lives as long as
 * the process (image pipeline, metrics, version check).
 */
class EsportApp : Application(), HasAndroidInjector {

    companion object {
        private val LOGGER = LoggerFactory.getLogger(EsportApp::class)

        lateinit var app: EsportApp
            private set

        private lateinit var component: EsportComponent

        val esportComponent: EsportComponent
            get() = component
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var applicationService: ApplicationService

    @Inject
    lateinit var storageService: StorageService

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var projectData: ProjectData

    @Inject
    lateinit var bellService: BellService

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var metricaService: MetricaServiceImpl

    @Inject
    lateinit var backendApiService: BackendApiService

    val branding: Branding = Branding.valueOf(BuildConfig.BRANDING)

    var mainActivity: MainActivity? = null

    private val sharedWebViewHolder = SharedWebViewHolder(this)

    override fun onCreate() {
        super.onCreate()
        app = this
        // Set before inject: services built during injection (BellService) inject themselves too.
        component = DaggerEsportComponent.builder().esportModule(EsportModule(this)).build()
        component.inject(this)

        Fresco.initialize(this)
        metricaService.init(this, backendApiService, settingsService)
        checkVersion()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Opens UpdateActivity, without skipping, when the backend says this version must be updated.
     */
    private fun checkVersion() {
        applicationService.version(BuildConfig.VERSION_NAME)
            .observeOn(mainScheduler)
            .subscribe(onError = { LOGGER.warn("Unable to check the version: $it", it) }) { version ->
                LOGGER.info("Version: $version")
                if (version.shouldUpdate) {
                    startActivity(
                        Intent(this, UpdateActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(UpdateActivity.EXTRA_UPDATE_URL, version.appUrl)
                            .putExtra(UpdateActivity.EXTRA_ALLOW_SKIP, false)
                    )
                }
            }
    }

    /**
     * Re-sends the stored token, so the profile is loaded again; without one nothing happens.
     */
    fun attemptAuthorize() {
        storageService.authToken?.let { accountService.authorize(it) }
    }

    /**
     * Logs the error (and reports it to Sentry) and shows the title as a toast. Callers may be on
     * any thread, so the toast is posted to the main thread.
     */
    fun handleError(context: Context, title: String, throwable: Throwable?) {
        report(title, throwable)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, title, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Same as above, shown as a snackbar on the given view.
     */
    fun handleError(view: View, title: String, throwable: Throwable?) {
        report(title, throwable)
        view.post {
            Snackbar.make(view, title, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun report(title: String, throwable: Throwable?) {
        LOGGER.error("$title: $throwable", throwable)
        if (throwable != null && settingsService.isSentryEnabled) Sentry.captureException(throwable)
    }

    /**
     * Portal pages share the cached portal views; every other page gets a general one.
     */
    fun ctx(url: String): SharedWebViewContext =
        if (Uri.parse(url).authority == projectData.host) SharedWebViewContext.CH_PORTAL
        else SharedWebViewContext.GENERAL

    fun sharedWebView(ctx: SharedWebViewContext, init: () -> WebViewComponent): WebViewComponent =
        sharedWebViewHolder.acquire(ctx, init, null)
}
