package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melvivan.esport.android.EsportApp;

/**
 * Same shape as EsportModule_ContextFactory, for the EsportApp binding of the same object.
 */
public final class EsportModule_ApplicationFactory implements Factory<EsportApp> {
  private final EsportModule module;

  public EsportModule_ApplicationFactory(EsportModule module) {
    this.module = module;
  }

  @Override
  public EsportApp get() {
    return application(module);
  }

  public static EsportModule_ApplicationFactory create(EsportModule module) {
    return new EsportModule_ApplicationFactory(module);
  }

  /**
   * The static form takes the module explicitly as the receiver of application(). A null result
   * throws.
   */
  public static EsportApp application(EsportModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
