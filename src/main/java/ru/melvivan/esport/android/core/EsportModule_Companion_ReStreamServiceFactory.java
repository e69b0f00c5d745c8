/*
 * Supplies ReStreamService to the dependency graph from a BackendApiService. get pulls the backend
 * service from its provider and hands it to the static reStreamService. That method calls
 * EsportModule.Companion and refuses a null result. The static method can also be called directly
 * with a ready BackendApiService, bypassing the provider.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.core.BackendApiService;
import ru.melvivan.esport.restream.ReStreamService;

public final class EsportModule_Companion_ReStreamServiceFactory implements Factory<ReStreamService> {
  /**
   * Read lazily in get, so the backend service is not created when this factory is constructed.
   */
  private final Provider<BackendApiService> backendApiServiceProvider;

  public EsportModule_Companion_ReStreamServiceFactory(
      Provider<BackendApiService> backendApiServiceProvider) {
    this.backendApiServiceProvider = backendApiServiceProvider;
  }

  @Override
  public ReStreamService get() {
    // Nothing is stored between calls; repeated gets call the module method each time.
    return reStreamService(backendApiServiceProvider.get());
  }

  public static EsportModule_Companion_ReStreamServiceFactory create(
      Provider<BackendApiService> backendApiServiceProvider) {
    return new EsportModule_Companion_ReStreamServiceFactory(backendApiServiceProvider);
  }

  public static ReStreamService reStreamService(BackendApiService backendApiService) {
    // Throws NullPointerException if the module method yields null, keeping the non-null contract
    // of get.
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.reStreamService(backendApiService));
  }
}
