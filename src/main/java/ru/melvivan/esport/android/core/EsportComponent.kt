/*
 * Declares the app-wide Dagger graph, which combines EsportModule's providers, Android support
 * injection and ServiceBuilderModule. It exposes one members-injection method for each class whose
 * @Inject fields must be filled. Callers get the component, as EsportBroadcastReceiver does
 * through EsportApp.esportComponent, and pass themselves to the matching inject overload. Kotlin
 * picks that overload from the argument's static type.
 */
package ru.melvivan.esport.android.core

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.streaming.StreamingService
import ru.melvivan.esport.android.streaming.ui.StreamingActivity
import ru.melvivan.esport.android.ui.CommonActivity
import ru.melvivan.esport.android.ui.LaunchActivity
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.android.ui.MainFragment3
import ru.melvivan.esport.android.ui.PdfFragment
import ru.melvivan.esport.android.ui.UpdateActivity
import ru.melvivan.esport.android.ui.about.AboutActivity
import ru.melvivan.esport.android.ui.about.AboutFragment
import ru.melvivan.esport.android.ui.ladder.LadderFragment
import ru.melvivan.esport.android.ui.services.ServicesFragment
import ru.melvivan.esport.android.ui.tournaments.CupsFragment
import ru.melvivan.esport.android.ui.web.WebActivity
import ru.melvivan.esport.android.ui.web.WebFragment
import ru.melvivan.esport.android.ui.web.WebViewComponent
import ru.melvivan.esport.core.NetworkService
import ru.melvivan.esport.core.SettingsService
import ru.melvivan.esport.core.WebViewService
import ru.melvivan.esport.metrica.MetricaService
import ru.melvivan.esport.storage.StorageService

@Component(modules = [EsportModule::class, AndroidSupportInjectionModule::class,  ServiceBuilderModule::class])
@Singleton
interface EsportComponent {

    fun inject(esportApp: EsportApp)

    fun inject(esportBroadcastReceiver: EsportBroadcastReceiver)

    fun inject(streamingService: StreamingService)
    fun inject(streamingActivity: StreamingActivity)

    fun inject(activity: CommonActivity)
    fun inject(launchActivity: LaunchActivity)
    fun inject(mainActivity: MainActivity)
    fun inject(fragment: MainFragment3)
    fun inject(pdfFragment: PdfFragment)
    fun inject(updateActivity: UpdateActivity)

    fun inject(aboutActivity: AboutActivity)
    fun inject(aboutFragment: AboutFragment)
    fun inject(ladderFragment: LadderFragment)
    fun inject(servicesFragment: ServicesFragment)
    fun inject(cupsFragment: CupsFragment)

    fun inject(webActivity: WebActivity)
    fun inject(webFragment: WebFragment)

    fun inject(webViewComponent: WebViewComponent)

    /**
     * The same holds for these services, which EsportModule also constructs by hand; the ones
     * without an import live in this core package.
     */
    fun inject(accountService: AccountService)
    fun inject(applicationService: ApplicationService)
    fun inject(bellService: BellService)
    fun inject(gamesService: GamesService)
    fun inject(routeService: RouteService)

    fun inject(networkService: NetworkService)
    fun inject(settingsService: SettingsService)
    fun inject(webviewService: WebViewService)
    fun inject(metricaService: MetricaService)
    fun inject(storageService: StorageService)
}
