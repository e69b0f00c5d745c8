/*
 * Supplies the seven dependencies shared by CommonActivity through its setters, each value coming
 * from a provider held since construction. injectMembers calls the seven static methods in a fixed
 * order, with one provider get per member. The static methods are public because the injectors for
 * StreamingActivity, LaunchActivity and MainActivity call them directly to fill these inherited
 * members before their own. Changing a method's name or signature here therefore affects those
 * injectors too.
 */
package ru.melvivan.esport.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.BellService;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SettingsService;
import ru.melvivan.esport.core.WebViewService;

public final class CommonActivity_MembersInjector implements MembersInjector<CommonActivity> {
  private final Provider<EsportApp> esportAppProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<WebViewService> webViewServiceProvider;

  private final Provider<BellService> bellServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Arguments are stored in the order given. create forwards them positionally, so the two
   * parameter lists must stay aligned.
   */
  public CommonActivity_MembersInjector(Provider<EsportApp> esportAppProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.esportAppProvider = esportAppProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.webViewServiceProvider = webViewServiceProvider;
    this.bellServiceProvider = bellServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same seven providers.
   */
  public static MembersInjector<CommonActivity> create(Provider<EsportApp> esportAppProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<WebViewService> webViewServiceProvider,
      Provider<BellService> bellServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new CommonActivity_MembersInjector(esportAppProvider, accountServiceProvider, projectDataProvider, webViewServiceProvider, bellServiceProvider, routeServiceProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(CommonActivity instance) {
    // Order: app, account, project data, web view, bell, route, settings. A failing get stops the
    // rest and leaves the later setters uncalled.
    injectSetEsportApp(instance, esportAppProvider.get());
    injectSetAccountService(instance, accountServiceProvider.get());
    injectSetProjectData(instance, projectDataProvider.get());
    injectSetWebViewService(instance, webViewServiceProvider.get());
    injectSetBellService(instance, bellServiceProvider.get());
    injectSetRouteService(instance, routeServiceProvider.get());
    injectSetSettingsService(instance, settingsServiceProvider.get());
  }

  /**
   * Takes any CommonActivity, so subtype injectors can pass their own instance. The value is
   * forwarded to the setter unchanged, null included.
   */
  public static void injectSetEsportApp(CommonActivity instance, EsportApp setEsportApp) {
    instance.setEsportApp(setEsportApp);
  }

  public static void injectSetAccountService(CommonActivity instance,
      AccountService setAccountService) {
    instance.setAccountService(setAccountService);
  }

  public static void injectSetProjectData(CommonActivity instance, ProjectData setProjectData) {
    instance.setProjectData(setProjectData);
  }

  public static void injectSetWebViewService(CommonActivity instance,
      WebViewService setWebViewService) {
    instance.setWebViewService(setWebViewService);
  }

  public static void injectSetBellService(CommonActivity instance, BellService setBellService) {
    instance.setBellService(setBellService);
  }

  public static void injectSetRouteService(CommonActivity instance, RouteService setRouteService) {
    instance.setRouteService(setRouteService);
  }

  /**
   * Settings is the last common member set. The subtype injectors call their own setters only
   * after this one returns.
   */
  public static void injectSetSettingsService(CommonActivity instance,
      SettingsService setSettingsService) {
    instance.setSettingsService(setSettingsService);
  }
}
