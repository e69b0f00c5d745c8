/*
 * Builds an AccountService on demand from six dependencies by delegating to
 * EsportModule.Companion.accountService. get draws one value from each provider in parameter order
 * and passes them to the static accountService method. That method rejects a null result through
 * Dagger's Preconditions.checkNotNullFromProvides. It can also be called directly with values
 * already in hand, bypassing the providers.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.core.BackendApiService;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SentryService;
import ru.melvivan.esport.core.SettingsService;
import ru.melvivan.esport.metrica.MetricaService;
import ru.melvivan.esport.storage.StorageService;

public final class EsportModule_Companion_AccountServiceFactory implements Factory<AccountService> {
  /**
   * Asks for the MetricaService interface, which the metrica factory in this document supplies by
   * adapting a MetricaServiceImpl.
   */
  private final Provider<MetricaService> metricaServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<BackendApiService> backendApiServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<SentryService> sentryServiceProvider;

  public EsportModule_Companion_AccountServiceFactory(
      Provider<MetricaService> metricaServiceProvider, Provider<ProjectData> projectDataProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<BackendApiService> backendApiServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SentryService> sentryServiceProvider) {
    this.metricaServiceProvider = metricaServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.backendApiServiceProvider = backendApiServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.sentryServiceProvider = sentryServiceProvider;
  }

  @Override
  public AccountService get() {
    return accountService(metricaServiceProvider.get(), projectDataProvider.get(), storageServiceProvider.get(), backendApiServiceProvider.get(), settingsServiceProvider.get(), sentryServiceProvider.get());
  }

  /**
   * Stores the providers without calling them, so building the factory triggers none of the
   * dependencies.
   */
  public static EsportModule_Companion_AccountServiceFactory create(
      Provider<MetricaService> metricaServiceProvider, Provider<ProjectData> projectDataProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<BackendApiService> backendApiServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SentryService> sentryServiceProvider) {
    return new EsportModule_Companion_AccountServiceFactory(metricaServiceProvider, projectDataProvider, storageServiceProvider, backendApiServiceProvider, settingsServiceProvider, sentryServiceProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive a null
   * AccountService.
   */
  public static AccountService accountService(MetricaService metricaService,
      ProjectData projectData, StorageService storageService,
      BackendApiService backendApiService, SettingsService settingsService,
      SentryService sentryService) {
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.accountService(metricaService, projectData, storageService, backendApiService, settingsService, sentryService));
  }
}
