/*
 * Creates a MetricaServiceImpl from EsportModule.Companion.metricaServiceImpl, which takes no
 * inputs. The factory holds no state, so a single shared instance is kept in a nested class and
 * created the first time create is called.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melvivan.esport.android.metrica.MetricaServiceImpl;

public final class EsportModule_Companion_MetricaServiceImplFactory implements Factory<MetricaServiceImpl> {
  @Override
  public MetricaServiceImpl get() {
    return metricaServiceImpl();
  }

  public static EsportModule_Companion_MetricaServiceImplFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MetricaServiceImpl metricaServiceImpl() {
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.metricaServiceImpl());
  }

  /**
   * Class initialization guarantees INSTANCE is built once, even across threads.
   */
  private static final class InstanceHolder {
    private static final EsportModule_Companion_MetricaServiceImplFactory INSTANCE = new EsportModule_Companion_MetricaServiceImplFactory();
  }
}
