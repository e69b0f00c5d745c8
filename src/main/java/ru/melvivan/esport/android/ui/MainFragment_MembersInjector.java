/*
 * Fills a MainFragment with five collaborators: the app object, the account service, the project
 * data, the route service and the games service. The constructor and create only store the five
 * providers, and nothing is resolved at that point. Each injectMembers call asks every provider
 * for a value once and hands it to the matching static injectSet method. That method then calls
 * the fragment's own setter. Because the static methods take the fragment and the value directly,
 * a caller can set one value without building this injector.
 */
package ru.melvivan.esport.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.GamesService;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.core.ProjectData;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<EsportApp> appProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<GamesService> gamesServiceProvider;

  /**
   * Keeps the providers as given. A second injectMembers call asks each provider again, so whether
   * the fragment gets the same objects depends on the providers.
   */
  public MainFragment_MembersInjector(
      Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<GamesService> gamesServiceProvider) {
    this.appProvider = appProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.gamesServiceProvider = gamesServiceProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<GamesService> gamesServiceProvider) {
    return new MainFragment_MembersInjector(appProvider, accountServiceProvider, projectDataProvider, routeServiceProvider, gamesServiceProvider);
  }

  /**
   * Runs in a fixed order: app, account, project data, route, games. If one get throws, the
   * setters before it have already run and the ones after it do not, so the fragment is left
   * partly filled.
   */
  @Override
  public void injectMembers(MainFragment instance) {
    injectSetApp(instance, appProvider.get());
    injectSetAccountService(instance, accountServiceProvider.get());
    injectSetProjectData(instance, projectDataProvider.get());
    injectSetRouteService(instance, routeServiceProvider.get());
    injectSetGameService(instance, gamesServiceProvider.get());
  }

  public static void injectSetApp(MainFragment instance, EsportApp app) {
    instance.setApp(app);
  }

  public static void injectSetAccountService(MainFragment instance, AccountService accountService) {
    instance.setAccountService(accountService);
  }

  public static void injectSetProjectData(MainFragment instance, ProjectData projectData) {
    instance.setProjectData(projectData);
  }

  public static void injectSetRouteService(MainFragment instance, RouteService routeService) {
    instance.setRouteService(routeService);
  }

  public static void injectSetGameService(MainFragment instance, GamesService gameService) {
    instance.setGameService(gameService);
  }
}
