/*
 * Supplies a GamesService assembled from the EsportApp, the project data and the backend API
 * client through EsportModule.Companion.gamesService. Every get call reads the three providers in
 * that order and runs the module method again. The static gamesService method converts a null
 * module result into a NullPointerException.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.core.BackendApiService;
import ru.melvivan.esport.core.ProjectData;

public final class EsportModule_Companion_GamesServiceFactory implements Factory<GamesService> {
  private final Provider<EsportApp> contextProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<BackendApiService> backendApiServiceProvider;

  public EsportModule_Companion_GamesServiceFactory(Provider<EsportApp> contextProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<BackendApiService> backendApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.projectDataProvider = projectDataProvider;
    this.backendApiServiceProvider = backendApiServiceProvider;
  }

  @Override
  public GamesService get() {
    // Arguments must follow the static method's parameter order: app, then project data, then
    // backend client. The three differ in type, so a mix-up fails to compile.
    return gamesService(contextProvider.get(), projectDataProvider.get(), backendApiServiceProvider.get());
  }

  public static EsportModule_Companion_GamesServiceFactory create(
      Provider<EsportApp> contextProvider, Provider<ProjectData> projectDataProvider,
      Provider<BackendApiService> backendApiServiceProvider) {
    return new EsportModule_Companion_GamesServiceFactory(contextProvider, projectDataProvider, backendApiServiceProvider);
  }

  public static GamesService gamesService(EsportApp context, ProjectData projectData,
      BackendApiService backendApiService) {
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.gamesService(context, projectData, backendApiService));
  }
}
