/*
 * Supplies StorageService from an Android Context. get takes the context from its provider and
 * passes it to the static storageService. That method calls EsportModule.Companion and throws if
 * the result is null. Each get repeats the provider and module calls.
 */
package ru.melvivan.esport.android.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.storage.StorageService;

public final class EsportModule_Companion_StorageServiceFactory implements Factory<StorageService> {
  /**
   * Holds a general Context provider; which context it yields is decided by whoever binds Context.
   */
  private final Provider<Context> contextProvider;

  public EsportModule_Companion_StorageServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageService get() {
    return storageService(contextProvider.get());
  }

  public static EsportModule_Companion_StorageServiceFactory create(
      Provider<Context> contextProvider) {
    return new EsportModule_Companion_StorageServiceFactory(contextProvider);
  }

  public static StorageService storageService(Context context) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.storageService(context));
  }
}
