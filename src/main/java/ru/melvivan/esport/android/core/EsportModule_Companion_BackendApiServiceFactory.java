/*
 * Builds the backend API client from a Ktor HttpClientEngine, the settings service and the project
 * data by calling EsportModule.Companion.backendApiService. On each call, get reads the three
 * providers in that order and forwards their values to the static backendApiService method, which
 * rejects a null result. The account, achievement, application and games factories in this
 * document all take a BackendApiService, so a failure here surfaces in each of them.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.engine.HttpClientEngine;

import javax.inject.Provider;

import ru.melvivan.esport.core.BackendApiService;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SettingsService;

public final class EsportModule_Companion_BackendApiServiceFactory implements Factory<BackendApiService> {
  /**
   * The Ktor engine is injected rather than built here, so the HTTP transport is decided by
   * whatever binds HttpClientEngine.
   */
  private final Provider<HttpClientEngine> engineProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  public EsportModule_Companion_BackendApiServiceFactory(
      Provider<HttpClientEngine> engineProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<ProjectData> projectDataProvider) {
    this.engineProvider = engineProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.projectDataProvider = projectDataProvider;
  }

  @Override
  public BackendApiService get() {
    return backendApiService(engineProvider.get(), settingsServiceProvider.get(), projectDataProvider.get());
  }

  public static EsportModule_Companion_BackendApiServiceFactory create(
      Provider<HttpClientEngine> engineProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<ProjectData> projectDataProvider) {
    return new EsportModule_Companion_BackendApiServiceFactory(engineProvider, settingsServiceProvider, projectDataProvider);
  }

  public static BackendApiService backendApiService(HttpClientEngine engine,
      SettingsService settingsService, ProjectData projectData) {
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.backendApiService(engine, settingsService, projectData));
  }
}
