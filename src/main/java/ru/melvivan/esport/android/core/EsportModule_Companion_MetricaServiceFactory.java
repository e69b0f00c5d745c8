/*
 * Exposes a MetricaServiceImpl under the MetricaService interface by passing it through
 * EsportModule.Companion.metricaService, so consumers such as the account factory depend only on
 * the interface.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melvivan.esport.android.metrica.MetricaServiceImpl;
import ru.melvivan.esport.metrica.MetricaService;

public final class EsportModule_Companion_MetricaServiceFactory implements Factory<MetricaService> {
  private final Provider<MetricaServiceImpl> metricaServiceProvider;

  public EsportModule_Companion_MetricaServiceFactory(
      Provider<MetricaServiceImpl> metricaServiceProvider) {
    this.metricaServiceProvider = metricaServiceProvider;
  }

  @Override
  public MetricaService get() {
    return metricaService(metricaServiceProvider.get());
  }

  public static EsportModule_Companion_MetricaServiceFactory create(
      Provider<MetricaServiceImpl> metricaServiceProvider) {
    return new EsportModule_Companion_MetricaServiceFactory(metricaServiceProvider);
  }

  /**
   * Unlike the other factories in this document, this returns the module's result without a null
   * check, so a null would reach the caller.
   */
  public static MetricaService metricaService(MetricaServiceImpl metricaServiceImpl) {
    return EsportModule.Companion.metricaService(metricaServiceImpl);
  }
}
