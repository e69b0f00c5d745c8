/*
 * Fills a LadderFragment with the app object, the account service, the project data and the route
 * service. The four providers are stored at construction. Each injectMembers call asks every
 * provider for one value and passes it through the matching static injectSet method to the
 * fragment's setter. CupsFragment_MembersInjector sets the same four values in the same order,
 * while MainFragment_MembersInjector also sets a games service.
 */
package ru.melvivan.esport.android.ui.ladder;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.core.ProjectData;

public final class LadderFragment_MembersInjector implements MembersInjector<LadderFragment> {
  private final Provider<EsportApp> appProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<RouteService> routeServiceProvider;

  public LadderFragment_MembersInjector(
      Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<RouteService> routeServiceProvider) {
    this.appProvider = appProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.routeServiceProvider = routeServiceProvider;
  }

  public static MembersInjector<LadderFragment> create(
      Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<RouteService> routeServiceProvider) {
    return new LadderFragment_MembersInjector(appProvider, accountServiceProvider, projectDataProvider, routeServiceProvider);
  }

  /**
   * The order is app, account, project data, route. A get that fails leaves the earlier setters
   * applied and skips the later ones.
   */
  @Override
  public void injectMembers(LadderFragment instance) {
    injectSetApp(instance, appProvider.get());
    injectSetAccountService(instance, accountServiceProvider.get());
    injectSetProjectData(instance, projectDataProvider.get());
    injectSetRouteService(instance, routeServiceProvider.get());
  }

  /**
   * Each static helper can also be called directly with a value already in hand, skipping the
   * provider.
   */
  public static void injectSetApp(LadderFragment instance, EsportApp app) {
    instance.setApp(app);
  }

  public static void injectSetAccountService(LadderFragment instance,
      AccountService accountService) {
    instance.setAccountService(accountService);
  }

  public static void injectSetProjectData(LadderFragment instance, ProjectData projectData) {
    instance.setProjectData(projectData);
  }

  public static void injectSetRouteService(LadderFragment instance, RouteService routeService) {
    instance.setRouteService(routeService);
  }
}
