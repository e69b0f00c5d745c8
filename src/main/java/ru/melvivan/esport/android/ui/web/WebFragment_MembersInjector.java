/*
 * Fills a WebFragment with nine services through Dagger's MembersInjector contract. The providers
 * are stored once by the constructor, which is reached through the static create factory. Each
 * injectMembers call then pulls one value from every provider and passes it to the matching static
 * helper. Unlike the activity injector, every helper used here is declared in this class, and each
 * one calls exactly one setter on the fragment. Any helper can therefore be used alone to set a
 * single dependency on a fragment.
 */
package ru.melvivan.esport.android.ui.web;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.achievement.AchievementService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.ApplicationService;
import ru.melvivan.esport.android.core.GamesService;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.android.metrica.MetricaServiceImpl;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.WebViewService;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  /**
   * The providers are final and are read again on every injection, so one injector can serve many
   * fragments.
   */
  private final Provider<ProjectData> projectDataProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<MetricaServiceImpl> metricaServiceProvider;

  private final Provider<EsportApp> esportAppProvider;

  private final Provider<WebViewService> webViewServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<GamesService> gamesServiceProvider;

  private final Provider<AchievementService> achievementServiceProvider;

  private final Provider<ApplicationService> applicationServiceProvider;

  public WebFragment_MembersInjector(Provider<ProjectData> projectDataProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider, Provider<EsportApp> esportAppProvider,
      Provider<WebViewService> webViewServiceProvider, Provider<RouteService> routeServiceProvider,
      Provider<GamesService> gamesServiceProvider,
      Provider<AchievementService> achievementServiceProvider,
      Provider<ApplicationService> applicationServiceProvider) {
    this.projectDataProvider = projectDataProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.metricaServiceProvider = metricaServiceProvider;
    this.esportAppProvider = esportAppProvider;
    this.webViewServiceProvider = webViewServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.gamesServiceProvider = gamesServiceProvider;
    this.achievementServiceProvider = achievementServiceProvider;
    this.applicationServiceProvider = applicationServiceProvider;
  }

  /**
   * Returns a new injector built from the same nine providers in the same order as the
   * constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<WebFragment> create(Provider<ProjectData> projectDataProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider, Provider<EsportApp> esportAppProvider,
      Provider<WebViewService> webViewServiceProvider, Provider<RouteService> routeServiceProvider,
      Provider<GamesService> gamesServiceProvider,
      Provider<AchievementService> achievementServiceProvider,
      Provider<ApplicationService> applicationServiceProvider) {
    return new WebFragment_MembersInjector(projectDataProvider, accountServiceProvider,
        metricaServiceProvider, esportAppProvider, webViewServiceProvider, routeServiceProvider,
        gamesServiceProvider, achievementServiceProvider, applicationServiceProvider);
  }

  /**
   * The values come from providers rather than being held here, so each call asks every provider
   * anew. The setters run in the fixed order below, and an exception from any get() stops the ones
   * after it, leaving the fragment partly filled.
   */
  @Override
  public void injectMembers(WebFragment instance) {
    // The order here follows the constructor's parameter order: project data first, application
    // service last.
    injectSetProjectData(instance, projectDataProvider.get());
    injectSetAccountService(instance, accountServiceProvider.get());
    injectSetMetricaService(instance, metricaServiceProvider.get());
    injectSetEsportApp(instance, esportAppProvider.get());
    injectSetWebViewService(instance, webViewServiceProvider.get());
    injectSetRouteService(instance, routeServiceProvider.get());
    injectSetGamesService(instance, gamesServiceProvider.get());
    injectSetAchievementService(instance, achievementServiceProvider.get());
    injectSetApplicationService(instance, applicationServiceProvider.get());
  }

  /**
   * Each helper from here down takes an already obtained value and does nothing but call one
   * setter. This lets a caller such as a test set a single dependency without providers.
   */
  public static void injectSetProjectData(WebFragment instance, ProjectData projectData) {
    instance.setProjectData(projectData);
  }

  public static void injectSetAccountService(WebFragment instance,
      AccountService accountService) {
    instance.setAccountService(accountService);
  }

  /**
   * The parameter is the concrete MetricaServiceImpl type, so the fragment's setter receives that
   * type and not an interface.
   */
  public static void injectSetMetricaService(WebFragment instance,
      MetricaServiceImpl metricaService) {
    instance.setMetricaService(metricaService);
  }

  public static void injectSetEsportApp(WebFragment instance, EsportApp esportApp) {
    instance.setEsportApp(esportApp);
  }

  public static void injectSetWebViewService(WebFragment instance,
      WebViewService webViewService) {
    instance.setWebViewService(webViewService);
  }

  public static void injectSetRouteService(WebFragment instance, RouteService routeService) {
    instance.setRouteService(routeService);
  }

  /**
   * Sets the games service, which this fragment receives but WebActivity_MembersInjector does not
   * set on the activity.
   */
  public static void injectSetGamesService(WebFragment instance, GamesService gamesService) {
    instance.setGamesService(gamesService);
  }

  /**
   * Sets the achievement service, the other dependency that only the fragment injector sets.
   */
  public static void injectSetAchievementService(WebFragment instance,
      AchievementService achievementService) {
    instance.setAchievementService(achievementService);
  }

  /**
   * Last setter called by injectMembers, so by the time it runs every other dependency on the
   * fragment has been set.
   */
  public static void injectSetApplicationService(WebFragment instance,
      ApplicationService applicationService) {
    instance.setApplicationService(applicationService);
  }
}
