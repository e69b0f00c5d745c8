/*
 * Fills the four dependencies of a MainFragment2 through its setters, taking each value from a
 * provider stored at construction. Unlike the activity injectors, it does not go through
 * CommonActivity_MembersInjector. Instead it has its own static forwarding methods for app,
 * account, project data and route.
 */
package ru.melvivan.esport.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.core.ProjectData;

public final class MainFragment2_MembersInjector implements MembersInjector<MainFragment2> {
  private final Provider<EsportApp> appProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<RouteService> routeServiceProvider;

  /**
   * Constructor and create take the providers in the same order, and create simply forwards them.
   */
  public MainFragment2_MembersInjector(Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<RouteService> routeServiceProvider) {
    this.appProvider = appProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.routeServiceProvider = routeServiceProvider;
  }

  public static MembersInjector<MainFragment2> create(Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<RouteService> routeServiceProvider) {
    return new MainFragment2_MembersInjector(appProvider, accountServiceProvider, projectDataProvider, routeServiceProvider);
  }

  @Override
  public void injectMembers(MainFragment2 instance) {
    // One get per provider per call, in app, account, project data, route order. An exception from
    // any get leaves the members after it unset.
    injectSetApp(instance, appProvider.get());
    injectSetAccountService(instance, accountServiceProvider.get());
    injectSetProjectData(instance, projectDataProvider.get());
    injectSetRouteService(instance, routeServiceProvider.get());
  }

  /**
   * Each static method passes its argument to the setter unchanged, null included, and can be
   * called alone to set a single member.
   */
  public static void injectSetApp(MainFragment2 instance, EsportApp app) {
    instance.setApp(app);
  }

  public static void injectSetAccountService(MainFragment2 instance,
      AccountService accountService) {
    instance.setAccountService(accountService);
  }

  public static void injectSetProjectData(MainFragment2 instance, ProjectData projectData) {
    instance.setProjectData(projectData);
  }

  public static void injectSetRouteService(MainFragment2 instance, RouteService routeService) {
    instance.setRouteService(routeService);
  }
}
