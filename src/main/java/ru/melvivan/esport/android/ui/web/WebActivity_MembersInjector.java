/*
 * Fills a WebActivity with its services through Dagger's MembersInjector contract. The nine
 * providers are captured once at construction, and each injectMembers call asks every provider for
 * a value and hands it to a setter on the activity. The first seven values go through static
 * helpers of CommonActivity_MembersInjector, while the metrics and application services go through
 * the two static helpers declared here. Those helpers can also be called on their own to set a
 * single dependency.
 */
package ru.melvivan.esport.android.ui.web;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.ApplicationService;
import ru.melvivan.esport.android.core.BellService;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.android.metrica.MetricaServiceImpl;
import ru.melvivan.esport.android.ui.CommonActivity_MembersInjector;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SettingsService;
import ru.melvivan.esport.core.WebViewService;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  /**
   * The provider fields are final and are read again on every injectMembers call, so one injector
   * instance can fill any number of activities.
   */
  private final Provider<EsportApp> esportAppProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<WebViewService> webViewServiceProvider;

  private final Provider<BellService> bellServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<MetricaServiceImpl> metricaServiceProvider;

  private final Provider<ApplicationService> applicationServiceProvider;

  public WebActivity_MembersInjector(Provider<EsportApp> esportAppProvider,
      Provider<AccountService> accountServiceProvider, Provider<ProjectData> projectDataProvider,
      Provider<WebViewService> webViewServiceProvider, Provider<BellService> bellServiceProvider,
      Provider<RouteService> routeServiceProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider,
      Provider<ApplicationService> applicationServiceProvider) {
    this.esportAppProvider = esportAppProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.webViewServiceProvider = webViewServiceProvider;
    this.bellServiceProvider = bellServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.metricaServiceProvider = metricaServiceProvider;
    this.applicationServiceProvider = applicationServiceProvider;
  }

  /**
   * Forwards its nine providers to the constructor in the same order and returns the result typed
   * only as the MembersInjector interface.
   */
  public static MembersInjector<WebActivity> create(
      Provider<EsportApp> esportAppProvider, Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider, Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider, Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider,
      Provider<ApplicationService> applicationServiceProvider) {
    return new WebActivity_MembersInjector(esportAppProvider, accountServiceProvider,
        projectDataProvider, webViewServiceProvider, bellServiceProvider, routeServiceProvider,
        settingsServiceProvider, metricaServiceProvider, applicationServiceProvider);
  }

  /**
   * Calls get() on each provider once per call, in the order written. If one get() throws, the
   * setters after it are never reached and the activity is left partly filled.
   */
  @Override
  public void injectMembers(WebActivity instance) {
    // These seven values are set through the helpers of CommonActivity_MembersInjector, which
    // accept this WebActivity, so the setting logic for them is not repeated in this class.
    CommonActivity_MembersInjector.injectSetEsportApp(instance, esportAppProvider.get());
    CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
    CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
    CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
    CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
    CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceProvider.get());
    CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
    // Only the last two dependencies use this class's own helpers below.
    injectSetMetricaService(instance, metricaServiceProvider.get());
    injectSetApplicationService(instance, applicationServiceProvider.get());
  }

  /**
   * Passes the value straight to setMetricaService, so a caller can set just this dependency
   * without running a full injection.
   */
  public static void injectSetMetricaService(WebActivity instance,
      MetricaServiceImpl metricaService) {
    instance.setMetricaService(metricaService);
  }

  /**
   * Like the metrics helper, this lets one dependency be set on its own without asking any
   * provider.
   */
  public static void injectSetApplicationService(WebActivity instance,
      ApplicationService applicationService) {
    instance.setApplicationService(applicationService);
  }
}
