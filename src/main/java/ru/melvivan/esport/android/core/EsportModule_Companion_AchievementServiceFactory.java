/*
 * Supplies an AchievementService built by EsportModule.Companion from the backend API client
 * alone. get fetches the client from its provider on every call and passes it to the static
 * achievementService method, which turns a null module result into a NullPointerException.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.achievement.AchievementService;
import ru.melvivan.esport.core.BackendApiService;

public final class EsportModule_Companion_AchievementServiceFactory implements Factory<AchievementService> {
  private final Provider<BackendApiService> backendApiServiceProvider;

  public EsportModule_Companion_AchievementServiceFactory(
      Provider<BackendApiService> backendApiServiceProvider) {
    this.backendApiServiceProvider = backendApiServiceProvider;
  }

  @Override
  public AchievementService get() {
    return achievementService(backendApiServiceProvider.get());
  }

  public static EsportModule_Companion_AchievementServiceFactory create(
      Provider<BackendApiService> backendApiServiceProvider) {
    return new EsportModule_Companion_AchievementServiceFactory(backendApiServiceProvider);
  }

  /**
   * Can be used without the factory when a BackendApiService is already at hand.
   */
  public static AchievementService achievementService(BackendApiService backendApiService) {
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.achievementService(backendApiService));
  }
}
