/*
 * Fills an AboutActivity with eight collaborators. Seven of them are set through the static
 * methods of CommonActivity_MembersInjector, so the code that sets them is shared rather than
 * repeated here. These are the app, the account service, the project data, the web view service,
 * the bell service, the route service and the settings service. Only the metrica service goes
 * through this class's own injectSetMetricaService. Providers are stored at construction, and each
 * is asked for a value once per injectMembers call.
 */
package ru.melvivan.esport.android.ui.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.BellService;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.android.metrica.MetricaServiceImpl;
import ru.melvivan.esport.android.ui.CommonActivity_MembersInjector;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SettingsService;
import ru.melvivan.esport.core.WebViewService;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<EsportApp> appProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<WebViewService> webViewServiceProvider;

  private final Provider<BellService> bellServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<MetricaServiceImpl> metricaServiceProvider;

  /**
   * Stores all eight providers without calling them. A provider that cannot yet build its value
   * therefore only fails later, inside injectMembers.
   */
  public AboutActivity_MembersInjector(
      Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider) {
    this.appProvider = appProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.webViewServiceProvider = webViewServiceProvider;
    this.bellServiceProvider = bellServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.metricaServiceProvider = metricaServiceProvider;
  }

  /**
   * Does the same as the constructor and takes the eight providers in the same order.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider) {
    return new AboutActivity_MembersInjector(appProvider, accountServiceProvider, projectDataProvider, webViewServiceProvider, bellServiceProvider, routeServiceProvider, settingsServiceProvider, metricaServiceProvider);
  }

  /**
   * The shared values are set first and the metrica service last. A get that throws stops the
   * sequence, so the activity keeps the values from the setters that already ran and gets none
   * after.
   */
  @Override
  public void injectMembers(AboutActivity instance) {
    CommonActivity_MembersInjector.injectSetEsportApp(instance, appProvider.get());
    CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
    CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
    CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
    CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
    CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceProvider.get());
    CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
    injectSetMetricaService(instance, metricaServiceProvider.get());
  }

  /**
   * Static, so it can be called with a value already in hand and skip the provider. It only
   * forwards to setMetricaService.
   */
  public static void injectSetMetricaService(
      AboutActivity instance, MetricaServiceImpl metricaService) {
    instance.setMetricaService(metricaService);
  }
}
