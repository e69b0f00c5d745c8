/*
 * Sets up a MainActivity with ten dependencies: the seven shared with CommonActivity, then an
 * EsportApp, a StreamingService and a MetricaServiceImpl of its own. Providers are kept from
 * construction and queried once each per injectMembers call. Inherited members go through the
 * static methods of CommonActivity_MembersInjector, which only compiles while MainActivity is a
 * CommonActivity subtype. The last three go through this class's static forwarding methods, and
 * its member set is a subset of StreamingActivity's, without the storage, games and restream
 * services.
 */
package ru.melvivan.esport.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.BellService;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.android.metrica.MetricaServiceImpl;
import ru.melvivan.esport.android.streaming.StreamingService;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SettingsService;
import ru.melvivan.esport.core.WebViewService;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<EsportApp> esportAppProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<WebViewService> webViewServiceProvider;

  private final Provider<BellService> bellServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Separate from esportAppProvider, although both have type EsportApp. This one feeds setApp and
   * the other feeds setEsportApp, and nothing here makes them return the same object.
   */
  private final Provider<EsportApp> appProvider;

  private final Provider<StreamingService> streamingServiceProvider;

  private final Provider<MetricaServiceImpl> metricaServiceProvider;

  /**
   * The first and eighth parameters share the type Provider<EsportApp>. Swapping them here or in
   * create still compiles and silently exchanges what setEsportApp and setApp receive.
   */
  public MainActivity_MembersInjector(Provider<EsportApp> esportAppProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<EsportApp> appProvider, Provider<StreamingService> streamingServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider) {
    this.esportAppProvider = esportAppProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.webViewServiceProvider = webViewServiceProvider;
    this.bellServiceProvider = bellServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.appProvider = appProvider;
    this.streamingServiceProvider = streamingServiceProvider;
    this.metricaServiceProvider = metricaServiceProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<EsportApp> esportAppProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<EsportApp> appProvider,
      Provider<StreamingService> streamingServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider) {
    return new MainActivity_MembersInjector(esportAppProvider, accountServiceProvider, projectDataProvider, webViewServiceProvider, bellServiceProvider, routeServiceProvider, settingsServiceProvider, appProvider, streamingServiceProvider, metricaServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get is called at injection time, not at construction, so the providers themselves
    // decide whether repeated injections share objects.
    CommonActivity_MembersInjector.injectSetEsportApp(instance, esportAppProvider.get());
    CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
    CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
    CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
    CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
    CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceProvider.get());
    CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
    // The activity's own members follow the seven inherited ones, so they are set only after every
    // CommonActivity setter has returned.
    injectSetApp(instance, appProvider.get());
    injectSetStreamingService(instance, streamingServiceProvider.get());
    injectSetMetricaService(instance, metricaServiceProvider.get());
  }

  public static void injectSetApp(MainActivity instance, EsportApp app) {
    instance.setApp(app);
  }

  public static void injectSetStreamingService(MainActivity instance,
      StreamingService streamingService) {
    instance.setStreamingService(streamingService);
  }

  /**
   * Typed to MetricaServiceImpl, so the bound provider must yield that class or a subclass.
   */
  public static void injectSetMetricaService(MainActivity instance,
      MetricaServiceImpl metricaService) {
    instance.setMetricaService(metricaService);
  }
}
