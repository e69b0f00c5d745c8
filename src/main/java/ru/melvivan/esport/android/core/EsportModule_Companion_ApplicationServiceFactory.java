/*
 * Produces the ApplicationService by handing the backend API client to
 * EsportModule.Companion.applicationService. Each get call asks the provider again and runs the
 * module method anew, and the static applicationService method adds a non-null check on the
 * result.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.core.BackendApiService;

public final class EsportModule_Companion_ApplicationServiceFactory implements Factory<ApplicationService> {
  private final Provider<BackendApiService> backendApiServiceProvider;

  public EsportModule_Companion_ApplicationServiceFactory(
      Provider<BackendApiService> backendApiServiceProvider) {
    this.backendApiServiceProvider = backendApiServiceProvider;
  }

  @Override
  public ApplicationService get() {
    return applicationService(backendApiServiceProvider.get());
  }

  public static EsportModule_Companion_ApplicationServiceFactory create(
      Provider<BackendApiService> backendApiServiceProvider) {
    return new EsportModule_Companion_ApplicationServiceFactory(backendApiServiceProvider);
  }

  /**
   * Raises NullPointerException instead of returning null when the module method yields none.
   */
  public static ApplicationService applicationService(BackendApiService backendApiService) {
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.applicationService(backendApiService));
  }
}
