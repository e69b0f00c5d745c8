/*
 * Fills a StreamingActivity with its thirteen dependencies, taking each from a provider stored at
 * construction. injectMembers first reuses the static methods of CommonActivity_MembersInjector
 * for the seven members that class handles. It then calls this class's own static methods for the
 * six setters specific to StreamingActivity. Each static method forwards one value to the matching
 * setter, so other code can set one dependency without building the whole injector.
 */
package ru.melvivan.esport.android.streaming.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.BellService;
import ru.melvivan.esport.android.core.GamesService;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.android.metrica.MetricaServiceImpl;
import ru.melvivan.esport.android.streaming.StreamingService;
import ru.melvivan.esport.android.ui.CommonActivity_MembersInjector;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SettingsService;
import ru.melvivan.esport.core.WebViewService;
import ru.melvivan.esport.restream.ReStreamService;
import ru.melvivan.esport.storage.StorageService;

public final class StreamingActivity_MembersInjector implements MembersInjector<StreamingActivity> {
  private final Provider<EsportApp> esportAppProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<WebViewService> webViewServiceProvider;

  private final Provider<BellService> bellServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * A second EsportApp provider, separate from esportAppProvider: this one feeds setApp while the
   * other feeds setEsportApp. Whether both return one object depends on how they are bound, not on
   * anything here.
   */
  private final Provider<EsportApp> appProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<StreamingService> streamingServiceProvider;

  private final Provider<MetricaServiceImpl> metricaServiceProvider;

  private final Provider<GamesService> gamesServiceProvider;

  private final Provider<ReStreamService> reStreamServiceProvider;

  /**
   * Parameter order is positional and must match create and the call inside it. esportAppProvider
   * and appProvider share a type, so swapping them would still compile but send each value to the
   * other setter.
   */
  public StreamingActivity_MembersInjector(Provider<EsportApp> esportAppProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<EsportApp> appProvider, Provider<StorageService> storageServiceProvider,
      Provider<StreamingService> streamingServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider,
      Provider<GamesService> gamesServiceProvider,
      Provider<ReStreamService> reStreamServiceProvider) {
    this.esportAppProvider = esportAppProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.webViewServiceProvider = webViewServiceProvider;
    this.bellServiceProvider = bellServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.appProvider = appProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.streamingServiceProvider = streamingServiceProvider;
    this.metricaServiceProvider = metricaServiceProvider;
    this.gamesServiceProvider = gamesServiceProvider;
    this.reStreamServiceProvider = reStreamServiceProvider;
  }

  /**
   * Static factory with the same thirteen parameters in the same order as the constructor, passed
   * through unchanged.
   */
  public static MembersInjector<StreamingActivity> create(
      Provider<EsportApp> esportAppProvider, Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider, Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider, Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<EsportApp> appProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<StreamingService> streamingServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider,
      Provider<GamesService> gamesServiceProvider,
      Provider<ReStreamService> reStreamServiceProvider) {
    return new StreamingActivity_MembersInjector(esportAppProvider, accountServiceProvider, projectDataProvider, webViewServiceProvider, bellServiceProvider, routeServiceProvider, settingsServiceProvider, appProvider, storageServiceProvider, streamingServiceProvider, metricaServiceProvider, gamesServiceProvider, reStreamServiceProvider);
  }

  @Override
  public void injectMembers(StreamingActivity instance) {
    // Passing a StreamingActivity to methods that take CommonActivity compiles only because
    // StreamingActivity is a CommonActivity subtype. The seven inherited members are set first,
    // before any of the six StreamingActivity setters below run.
    CommonActivity_MembersInjector.injectSetEsportApp(instance, esportAppProvider.get());
    CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
    CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
    CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
    CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
    CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceProvider.get());
    CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
    // From here the six StreamingActivity setters run in declaration order. An exception from any
    // get or setter stops the sequence and leaves the remaining members unset.
    injectSetApp(instance, appProvider.get());
    injectSetStorageService(instance, storageServiceProvider.get());
    injectSetStreamingService(instance, streamingServiceProvider.get());
    injectSetMetricaService(instance, metricaServiceProvider.get());
    injectSetGamesService(instance, gamesServiceProvider.get());
    injectSetReStreamService(instance, reStreamServiceProvider.get());
  }

  /**
   * Each of these static methods only forwards its argument to one setter, with no null check, so
   * a null from a provider reaches the activity as is.
   */
  public static void injectSetApp(StreamingActivity instance, EsportApp app) {
    instance.setApp(app);
  }

  public static void injectSetStorageService(StreamingActivity instance,
      StorageService storageService) {
    instance.setStorageService(storageService);
  }

  public static void injectSetStreamingService(StreamingActivity instance,
      StreamingService streamingService) {
    instance.setStreamingService(streamingService);
  }

  public static void injectSetMetricaService(StreamingActivity instance,
      MetricaServiceImpl metricaService) {
    instance.setMetricaService(metricaService);
  }

  public static void injectSetGamesService(StreamingActivity instance,
      GamesService gamesService) {
    instance.setGamesService(gamesService);
  }

  /**
   * ReStreamService is the last member set, so when this setter runs every other dependency of the
   * activity has already been supplied.
   */
  public static void injectSetReStreamService(StreamingActivity instance,
      ReStreamService reStreamService) {
    instance.setReStreamService(reStreamService);
  }
}
