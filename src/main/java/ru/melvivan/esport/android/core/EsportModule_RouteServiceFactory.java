/*
 * Supplies RouteService by calling routeService on a concrete EsportModule object, not on its
 * Companion. It is the only factory here that needs a module instance. The instance is held
 * directly, while context, account service and project data are resolved from providers on every
 * get. The result passes through a null check before being returned.
 */
package ru.melvivan.esport.android.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.core.ProjectData;

public final class EsportModule_RouteServiceFactory implements Factory<RouteService> {
  /**
   * The module instance is stored as given and is the receiver of routeService, so any state it
   * holds affects every route service produced.
   */
  private final EsportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  public EsportModule_RouteServiceFactory(EsportModule module, Provider<Context> contextProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
  }

  @Override
  public RouteService get() {
    // Providers are resolved in argument order: context, account service, project data. A throwing
    // provider stops the later ones.
    return routeService(module, contextProvider.get(), accountServiceProvider.get(), projectDataProvider.get());
  }

  public static EsportModule_RouteServiceFactory create(EsportModule module,
      Provider<Context> contextProvider, Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider) {
    return new EsportModule_RouteServiceFactory(module, contextProvider, accountServiceProvider, projectDataProvider);
  }

  public static RouteService routeService(EsportModule instance, Context context,
      AccountService accountService, ProjectData projectData) {
    // Throws NullPointerException when instance.routeService returns null; if instance itself is
    // null, the call fails before reaching the check.
    return Preconditions.checkNotNullFromProvides(instance.routeService(context, accountService, projectData));
  }
}
