/*
 * Fills a ServicesFragment with the app object, the account service, the settings service and the
 * route service. Where the ladder and cups injectors set project data, this one sets a settings
 * service. Providers are kept from construction. Each injectMembers call asks each provider once
 * and forwards the value through the static injectSet method to the fragment's setter.
 */
package ru.melvivan.esport.android.ui.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.core.SettingsService;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<EsportApp> appProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  /**
   * Parameters here and in create come in the order app, account, settings, route, which is also
   * the order injectMembers uses.
   */
  public ServicesFragment_MembersInjector(
      Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<RouteService> routeServiceProvider) {
    this.appProvider = appProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<RouteService> routeServiceProvider) {
    return new ServicesFragment_MembersInjector(appProvider, accountServiceProvider, settingsServiceProvider, routeServiceProvider);
  }

  /**
   * If a get throws partway, the fragment keeps the values set before it and receives none after
   * it.
   */
  @Override
  public void injectMembers(ServicesFragment instance) {
    injectSetApp(instance, appProvider.get());
    injectSetAccountService(instance, accountServiceProvider.get());
    injectSetSettingsService(instance, settingsServiceProvider.get());
    injectSetRouteService(instance, routeServiceProvider.get());
  }

  public static void injectSetApp(ServicesFragment instance, EsportApp app) {
    instance.setApp(app);
  }

  public static void injectSetAccountService(ServicesFragment instance,
      AccountService accountService) {
    instance.setAccountService(accountService);
  }

  /**
   * Forwards straight to setSettingsService and can be used on its own with a value already in
   * hand.
   */
  public static void injectSetSettingsService(ServicesFragment instance,
      SettingsService settingsService) {
    instance.setSettingsService(settingsService);
  }

  public static void injectSetRouteService(ServicesFragment instance, RouteService routeService) {
    instance.setRouteService(routeService);
  }
}
