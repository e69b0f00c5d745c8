package ru.melvivan.esport.android.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module's instance method context(), so it keeps the EsportModule object itself. Not
 * memoized: each get() asks the module again, which always hands back the same app object.
 */
public final class EsportModule_ContextFactory implements Factory<Context> {
  private final EsportModule module;

  public EsportModule_ContextFactory(EsportModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static EsportModule_ContextFactory create(EsportModule module) {
    return new EsportModule_ContextFactory(module);
  }

  /**
   * The static form takes the module explicitly as the receiver of context(). A null result
   * throws.
   */
  public static Context context(EsportModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
