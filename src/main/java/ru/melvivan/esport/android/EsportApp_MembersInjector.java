/*
 * Fills the dependency fields of an already constructed EsportApp from nine providers, following
 * Dagger's MembersInjector contract. The providers are captured once by create or the constructor
 * and never change. Each injectMembers call then asks every provider for a value in a fixed order
 * and hands it to a matching static setter, which writes straight into the app's field. The static
 * setters can also be called alone to set a single field. The app receives a BellService, while
 * the BellService factory in this document takes the app as its input, so the app object has to
 * exist before that factory is asked for a value.
 */
package ru.melvivan.esport.android;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.core.ApplicationService;
import ru.melvivan.esport.android.core.BellService;
import ru.melvivan.esport.android.metrica.MetricaServiceImpl;
import ru.melvivan.esport.core.BackendApiService;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SettingsService;
import ru.melvivan.esport.storage.StorageService;

public final class EsportApp_MembersInjector implements MembersInjector<EsportApp> {
  /**
   * Providers are held instead of values, so each value is read when injection runs rather than
   * when the injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApplicationService> applicationServiceProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<BellService> bellServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Typed as the concrete MetricaServiceImpl rather than the MetricaService interface that the
   * account factory consumes, so the app gets the implementation class directly.
   */
  private final Provider<MetricaServiceImpl> metricaServiceProvider;

  private final Provider<BackendApiService> backendApiServiceProvider;

  public EsportApp_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationService> applicationServiceProvider,
      Provider<StorageService> storageServiceProvider, Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider, Provider<BellService> bellServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider,
      Provider<BackendApiService> backendApiServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationServiceProvider = applicationServiceProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.bellServiceProvider = bellServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.metricaServiceProvider = metricaServiceProvider;
    this.backendApiServiceProvider = backendApiServiceProvider;
  }

  /**
   * Only forwards to the constructor, and all nine providers must be passed in the same order as
   * the fields.
   */
  public static MembersInjector<EsportApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationService> applicationServiceProvider,
      Provider<StorageService> storageServiceProvider, Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider, Provider<BellService> bellServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<MetricaServiceImpl> metricaServiceProvider,
      Provider<BackendApiService> backendApiServiceProvider) {
    return new EsportApp_MembersInjector(androidInjectorProvider, applicationServiceProvider, storageServiceProvider, accountServiceProvider, projectDataProvider, bellServiceProvider, settingsServiceProvider, metricaServiceProvider, backendApiServiceProvider);
  }

  @Override
  public void injectMembers(EsportApp instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApplicationService(instance, applicationServiceProvider.get());
    injectStorageService(instance, storageServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectProjectData(instance, projectDataProvider.get());
    injectBellService(instance, bellServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectMetricaService(instance, metricaServiceProvider.get());
    injectBackendApiService(instance, backendApiServiceProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null leaves the field null.
   */
  public static void injectAndroidInjector(EsportApp instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectApplicationService(EsportApp instance,
      ApplicationService applicationService) {
    instance.applicationService = applicationService;
  }

  public static void injectStorageService(EsportApp instance, StorageService storageService) {
    instance.storageService = storageService;
  }

  public static void injectAccountService(EsportApp instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectProjectData(EsportApp instance, ProjectData projectData) {
    instance.projectData = projectData;
  }

  public static void injectBellService(EsportApp instance, BellService bellService) {
    instance.bellService = bellService;
  }

  public static void injectSettingsService(EsportApp instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectMetricaService(EsportApp instance, MetricaServiceImpl metricaService) {
    instance.metricaService = metricaService;
  }

  /**
   * Last step of the injection sequence, so by the time it runs every other field has been
   * assigned.
   */
  public static void injectBackendApiService(EsportApp instance,
      BackendApiService backendApiService) {
    instance.backendApiService = backendApiService;
  }
}
