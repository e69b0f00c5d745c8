/*
 * Supplies StreamingService from an Android Context. get resolves the context from the provider
 * and forwards it to the static streamingService. That method delegates to EsportModule.Companion
 * and rejects null. The factory keeps no instance, so sharing depends on how it is scoped by its
 * user.
 */
package ru.melvivan.esport.android.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.android.streaming.StreamingService;

public final class EsportModule_Companion_StreamingServiceFactory implements Factory<StreamingService> {
  /**
   * Queried each time get runs, never in the constructor.
   */
  private final Provider<Context> contextProvider;

  public EsportModule_Companion_StreamingServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamingService get() {
    return streamingService(contextProvider.get());
  }

  public static EsportModule_Companion_StreamingServiceFactory create(
      Provider<Context> contextProvider) {
    return new EsportModule_Companion_StreamingServiceFactory(contextProvider);
  }

  public static StreamingService streamingService(Context context) {
    // Throws NullPointerException when EsportModule.Companion.streamingService returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.streamingService(context));
  }
}
