/*
 * Supplies SentryService to the dependency graph, built from a NetworkService. get resolves the
 * network service from its provider and forwards it to the static sentryService. That method calls
 * EsportModule.Companion and throws on a null result. No instance is cached by this class.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.core.NetworkService;
import ru.melvivan.esport.core.SentryService;

public final class EsportModule_Companion_SentryServiceFactory implements Factory<SentryService> {
  /**
   * Consulted only when get runs; its own scoping decides whether NetworkService instances are
   * shared.
   */
  private final Provider<NetworkService> networkServiceProvider;

  public EsportModule_Companion_SentryServiceFactory(
      Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public SentryService get() {
    return sentryService(networkServiceProvider.get());
  }

  public static EsportModule_Companion_SentryServiceFactory create(
      Provider<NetworkService> networkServiceProvider) {
    return new EsportModule_Companion_SentryServiceFactory(networkServiceProvider);
  }

  public static SentryService sentryService(NetworkService networkService) {
    // A null return from the module becomes a NullPointerException instead of a null
    // SentryService.
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.sentryService(networkService));
  }
}
