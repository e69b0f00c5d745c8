/*
 * Fills an AboutFragment with its single dependency, the metrica service. The provider is stored
 * when the injector is built. Each injectMembers call asks it for one value and passes it through
 * the static injectSetMetricaService to the fragment's setter.
 */
package ru.melvivan.esport.android.ui.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.android.metrica.MetricaServiceImpl;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<MetricaServiceImpl> metricaServiceProvider;

  public AboutFragment_MembersInjector(Provider<MetricaServiceImpl> metricaServiceProvider) {
    this.metricaServiceProvider = metricaServiceProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<MetricaServiceImpl> metricaServiceProvider) {
    return new AboutFragment_MembersInjector(metricaServiceProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectSetMetricaService(instance, metricaServiceProvider.get());
  }

  public static void injectSetMetricaService(
      AboutFragment instance, MetricaServiceImpl metricaService) {
    instance.setMetricaService(metricaService);
  }
}
