/*
 * Builds the HTTP client engine for the dependency graph. get takes an EsportApp from the stored
 * provider and passes it to the static okHttpClientEngine. That method calls
 * EsportModule.Companion and throws instead of returning null. Nothing is cached here, so each get
 * asks the provider and the module again.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.engine.HttpClientEngine;

import javax.inject.Provider;

import ru.melvivan.esport.android.EsportApp;

public final class EsportModule_Companion_OkHttpClientEngineFactory implements Factory<HttpClientEngine> {
  /**
   * Where the application object comes from; it is read only inside get, not when the factory is
   * built.
   */
  private final Provider<EsportApp> contextProvider;

  public EsportModule_Companion_OkHttpClientEngineFactory(Provider<EsportApp> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpClientEngine get() {
    return okHttpClientEngine(contextProvider.get());
  }

  public static EsportModule_Companion_OkHttpClientEngineFactory create(
      Provider<EsportApp> contextProvider) {
    return new EsportModule_Companion_OkHttpClientEngineFactory(contextProvider);
  }

  public static HttpClientEngine okHttpClientEngine(EsportApp context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null engine.
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.okHttpClientEngine(context));
  }
}
