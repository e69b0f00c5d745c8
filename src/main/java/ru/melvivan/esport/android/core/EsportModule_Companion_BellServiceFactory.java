/*
 * Creates a BellService from the EsportApp by calling EsportModule.Companion.bellService, then
 * rejects a null result. The provider field is named for a context but typed as EsportApp, so only
 * the app instance fits.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.android.EsportApp;

public final class EsportModule_Companion_BellServiceFactory implements Factory<BellService> {
  private final Provider<EsportApp> contextProvider;

  public EsportModule_Companion_BellServiceFactory(Provider<EsportApp> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BellService get() {
    return bellService(contextProvider.get());
  }

  public static EsportModule_Companion_BellServiceFactory create(
      Provider<EsportApp> contextProvider) {
    return new EsportModule_Companion_BellServiceFactory(contextProvider);
  }

  /**
   * Can be called directly with an app instance, skipping the provider.
   */
  public static BellService bellService(EsportApp context) {
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.bellService(context));
  }
}
