/*
 * Yields a NetworkService from EsportModule.Companion.networkService, which takes no arguments,
 * and rejects a null result. create always returns the same stateless factory from InstanceHolder,
 * yet each get call still runs the module method.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melvivan.esport.core.NetworkService;

public final class EsportModule_Companion_NetworkServiceFactory implements Factory<NetworkService> {
  @Override
  public NetworkService get() {
    return networkService();
  }

  public static EsportModule_Companion_NetworkServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkService networkService() {
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.networkService());
  }

  private static final class InstanceHolder {
    private static final EsportModule_Companion_NetworkServiceFactory INSTANCE = new EsportModule_Companion_NetworkServiceFactory();
  }
}
