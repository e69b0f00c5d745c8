/*
 * Supplies SettingsService with no inputs, by calling EsportModule.Companion through
 * settingsService and rejecting null. The factory holds no state, so create hands out one shared
 * instance.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melvivan.esport.core.SettingsService;

public final class EsportModule_Companion_SettingsServiceFactory implements Factory<SettingsService> {
  @Override
  public SettingsService get() {
    return settingsService();
  }

  public static EsportModule_Companion_SettingsServiceFactory create() {
    // Returns the single holder-owned instance rather than allocating a new factory on each call.
    return InstanceHolder.INSTANCE;
  }

  public static SettingsService settingsService() {
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.settingsService());
  }

  /**
   * The JVM initialises this nested class on first access, so INSTANCE is built once, when create
   * first runs.
   */
  private static final class InstanceHolder {
    private static final EsportModule_Companion_SettingsServiceFactory INSTANCE = new EsportModule_Companion_SettingsServiceFactory();
  }
}
