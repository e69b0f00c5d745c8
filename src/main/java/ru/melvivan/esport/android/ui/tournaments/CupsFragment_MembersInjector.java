/*
 * Fills a CupsFragment with the app object, the account service, the project data and the route
 * service. The providers are stored unresolved. Each injectMembers call asks every provider once,
 * in that order, and forwards each value through the matching static injectSet method to the
 * fragment's setter. Calling injectMembers again repeats all four lookups and setter calls, so the
 * fragment then holds whatever the providers return the second time.
 */
package ru.melvivan.esport.android.ui.tournaments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.core.ProjectData;

public final class CupsFragment_MembersInjector implements MembersInjector<CupsFragment> {
  private final Provider<EsportApp> appProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<RouteService> routeServiceProvider;

  public CupsFragment_MembersInjector(
      Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<RouteService> routeServiceProvider) {
    this.appProvider = appProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.routeServiceProvider = routeServiceProvider;
  }

  /**
   * Does the same as the constructor and takes the four providers in the same order.
   */
  public static MembersInjector<CupsFragment> create(
      Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<RouteService> routeServiceProvider) {
    return new CupsFragment_MembersInjector(appProvider, accountServiceProvider, projectDataProvider, routeServiceProvider);
  }

  /**
   * A get that throws stops the sequence after the setters that already ran, so the fragment is
   * left partly filled.
   */
  @Override
  public void injectMembers(CupsFragment instance) {
    injectSetApp(instance, appProvider.get());
    injectSetAccountService(instance, accountServiceProvider.get());
    injectSetProjectData(instance, projectDataProvider.get());
    injectSetRouteService(instance, routeServiceProvider.get());
  }

  public static void injectSetApp(CupsFragment instance, EsportApp app) {
    instance.setApp(app);
  }

  public static void injectSetAccountService(CupsFragment instance,
      AccountService accountService) {
    instance.setAccountService(accountService);
  }

  public static void injectSetProjectData(CupsFragment instance, ProjectData projectData) {
    instance.setProjectData(projectData);
  }

  public static void injectSetRouteService(CupsFragment instance, RouteService routeService) {
    instance.setRouteService(routeService);
  }
}
