/*
 * Gives a CloudMessagingService instance its three dependencies, the EsportApp, the BellService
 * and the AccountService, by pulling one value from each stored provider in that order and
 * assigning it straight to the instance field. The static setters also work alone, each writing a
 * single field without a null check.
 */
package ru.melvivan.esport.android.core;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;

public final class CloudMessagingService_MembersInjector implements MembersInjector<CloudMessagingService> {
  private final Provider<EsportApp> esportAppProvider;

  private final Provider<BellService> bellServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  public CloudMessagingService_MembersInjector(Provider<EsportApp> esportAppProvider,
      Provider<BellService> bellServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    this.esportAppProvider = esportAppProvider;
    this.bellServiceProvider = bellServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<CloudMessagingService> create(
      Provider<EsportApp> esportAppProvider, Provider<BellService> bellServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    return new CloudMessagingService_MembersInjector(esportAppProvider, bellServiceProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(CloudMessagingService instance) {
    injectEsportApp(instance, esportAppProvider.get());
    injectBellService(instance, bellServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  public static void injectEsportApp(CloudMessagingService instance, EsportApp esportApp) {
    instance.esportApp = esportApp;
  }

  /**
   * Shares the BellService type with the app's injector; whether both receive the same object
   * depends on how that provider is scoped.
   */
  public static void injectBellService(CloudMessagingService instance, BellService bellService) {
    instance.bellService = bellService;
  }

  public static void injectAccountService(CloudMessagingService instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }
}
