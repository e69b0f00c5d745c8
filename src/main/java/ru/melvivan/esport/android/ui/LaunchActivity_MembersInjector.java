/*
 * Prepares a LaunchActivity by setting the seven members it shares with CommonActivity and then
 * its GamesService. The providers are captured by the constructor or create. injectMembers pulls
 * one value from each in a fixed order and hands the inherited ones to the static methods of
 * CommonActivity_MembersInjector, which requires LaunchActivity to be a CommonActivity subtype.
 * Only the games setter is handled by this class itself.
 */
package ru.melvivan.esport.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.BellService;
import ru.melvivan.esport.android.core.GamesService;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SettingsService;
import ru.melvivan.esport.core.WebViewService;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<EsportApp> esportAppProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<WebViewService> webViewServiceProvider;

  private final Provider<BellService> bellServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<GamesService> gamesServiceProvider;

  /**
   * The eight providers are kept as given, and create passes them positionally in this same order.
   * Adding a dependency therefore means updating the fields, constructor, create and injectMembers
   * together.
   */
  public LaunchActivity_MembersInjector(Provider<EsportApp> esportAppProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<GamesService> gamesServiceProvider) {
    this.esportAppProvider = esportAppProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.webViewServiceProvider = webViewServiceProvider;
    this.bellServiceProvider = bellServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.gamesServiceProvider = gamesServiceProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<EsportApp> esportAppProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<GamesService> gamesServiceProvider) {
    return new LaunchActivity_MembersInjector(esportAppProvider, accountServiceProvider, projectDataProvider, webViewServiceProvider, bellServiceProvider, routeServiceProvider, settingsServiceProvider, gamesServiceProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // Inherited members go first, in the same order CommonActivity_MembersInjector uses for
    // itself, so both injectors set those seven members the same way.
    CommonActivity_MembersInjector.injectSetEsportApp(instance, esportAppProvider.get());
    CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
    CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
    CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
    CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
    CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceProvider.get());
    CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
    // GamesService is set last. If any earlier get or setter throws, this setter is never reached.
    injectSetGamesService(instance, gamesServiceProvider.get());
  }

  /**
   * Public and static, so the games service can be set alone without the other seven members. The
   * argument is forwarded unchanged.
   */
  public static void injectSetGamesService(LaunchActivity instance, GamesService gamesService) {
    instance.setGamesService(gamesService);
  }
}
