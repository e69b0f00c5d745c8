/*
 * Supplies ProjectData to the dependency graph. get reads a SettingsService from its provider and
 * passes it to the static projectData method. That method delegates to EsportModule.Companion and
 * throws if the result is null. Each get goes through the provider and the module method again; no
 * value is kept.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SettingsService;

public final class EsportModule_Companion_ProjectDataFactory implements Factory<ProjectData> {
  /**
   * The provider is consulted on every get, so it decides whether the same SettingsService is
   * reused.
   */
  private final Provider<SettingsService> settingsServiceProvider;

  public EsportModule_Companion_ProjectDataFactory(
      Provider<SettingsService> settingsServiceProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public ProjectData get() {
    return projectData(settingsServiceProvider.get());
  }

  public static EsportModule_Companion_ProjectDataFactory create(
      Provider<SettingsService> settingsServiceProvider) {
    return new EsportModule_Companion_ProjectDataFactory(settingsServiceProvider);
  }

  public static ProjectData projectData(SettingsService settingsService) {
    // A null result from the module raises NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.projectData(settingsService));
  }
}
