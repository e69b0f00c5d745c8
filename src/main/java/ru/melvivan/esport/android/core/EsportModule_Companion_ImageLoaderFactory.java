/*
 * Provides a Coil ImageLoader made by EsportModule.Companion.imageLoader from the EsportApp. get
 * asks the provider for the app each time and returns the module's loader after a non-null check,
 * without caching it.
 */
package ru.melvivan.esport.android.core;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.android.EsportApp;

public final class EsportModule_Companion_ImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<EsportApp> contextProvider;

  public EsportModule_Companion_ImageLoaderFactory(Provider<EsportApp> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return imageLoader(contextProvider.get());
  }

  public static EsportModule_Companion_ImageLoaderFactory create(
      Provider<EsportApp> contextProvider) {
    return new EsportModule_Companion_ImageLoaderFactory(contextProvider);
  }

  /**
   * A null result raises NullPointerException.
   */
  public static ImageLoader imageLoader(EsportApp context) {
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.imageLoader(context));
  }
}
