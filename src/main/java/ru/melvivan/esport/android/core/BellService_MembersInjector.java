/*
 * Fills five dependency fields of an existing BellService: the EsportApp, the backend API client,
 * and the account, route and settings services. Providers are stored at construction and queried
 * in field order on each injectMembers call. Each result is written through a static setter that
 * assigns the instance field directly. The EsportApp field closes a loop with the app's own
 * injector, which in turn receives a BellService.
 */
package ru.melvivan.esport.android.core;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.core.BackendApiService;
import ru.melvivan.esport.core.SettingsService;

public final class BellService_MembersInjector implements MembersInjector<BellService> {
  private final Provider<EsportApp> esportAppProvider;

  private final Provider<BackendApiService> backendApiServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public BellService_MembersInjector(Provider<EsportApp> esportAppProvider,
      Provider<BackendApiService> backendApiServiceProvider,
      Provider<AccountService> accountServiceProvider, Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.esportAppProvider = esportAppProvider;
    this.backendApiServiceProvider = backendApiServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<BellService> create(Provider<EsportApp> esportAppProvider,
      Provider<BackendApiService> backendApiServiceProvider,
      Provider<AccountService> accountServiceProvider, Provider<RouteService> routeServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new BellService_MembersInjector(esportAppProvider, backendApiServiceProvider, accountServiceProvider, routeServiceProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(BellService instance) {
    injectEsportApp(instance, esportAppProvider.get());
    injectBackendApiService(instance, backendApiServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectRouteService(instance, routeServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  /**
   * Static, so a caller can set just this field; no null check is made.
   */
  public static void injectEsportApp(BellService instance, EsportApp esportApp) {
    instance.esportApp = esportApp;
  }

  public static void injectBackendApiService(BellService instance,
      BackendApiService backendApiService) {
    instance.backendApiService = backendApiService;
  }

  public static void injectAccountService(BellService instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  /**
   * Together with the EsportApp field, this is the only dependency here that the app's injector
   * does not also receive.
   */
  public static void injectRouteService(BellService instance, RouteService routeService) {
    instance.routeService = routeService;
  }

  public static void injectSettingsService(BellService instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
