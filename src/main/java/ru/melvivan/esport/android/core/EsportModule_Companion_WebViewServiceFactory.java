/*
 * Supplies WebViewService by combining three inputs: the application, an HttpClientEngine and
 * ProjectData. get resolves all three providers and passes them, in that order, to the static
 * webViewService. That method calls EsportModule.Companion and throws on null. The engine and
 * project data come from their own bindings, which may be the engine and project-data factories in
 * this package.
 */
package ru.melvivan.esport.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.engine.HttpClientEngine;

import javax.inject.Provider;

import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.WebViewService;

public final class EsportModule_Companion_WebViewServiceFactory implements Factory<WebViewService> {
  /**
   * The three providers are stored unresolved; none is called until get, so building this factory
   * triggers no dependency creation.
   */
  private final Provider<EsportApp> contextProvider;

  private final Provider<HttpClientEngine> engineProvider;

  private final Provider<ProjectData> projectDataProvider;

  public EsportModule_Companion_WebViewServiceFactory(Provider<EsportApp> contextProvider,
      Provider<HttpClientEngine> engineProvider, Provider<ProjectData> projectDataProvider) {
    this.contextProvider = contextProvider;
    this.engineProvider = engineProvider;
    this.projectDataProvider = projectDataProvider;
  }

  @Override
  public WebViewService get() {
    // Arguments are resolved left to right: context, then engine, then project data. A failure in
    // an earlier provider stops the later ones from being called.
    return webViewService(contextProvider.get(), engineProvider.get(), projectDataProvider.get());
  }

  public static EsportModule_Companion_WebViewServiceFactory create(
      Provider<EsportApp> contextProvider, Provider<HttpClientEngine> engineProvider,
      Provider<ProjectData> projectDataProvider) {
    // Parameter order must match the constructor exactly; two providers have distinct types, so a
    // swap would not compile, but the order still mirrors webViewService.
    return new EsportModule_Companion_WebViewServiceFactory(contextProvider, engineProvider, projectDataProvider);
  }

  public static WebViewService webViewService(EsportApp context, HttpClientEngine engine,
      ProjectData projectData) {
    // A null from the module raises NullPointerException before the service reaches the caller.
    return Preconditions.checkNotNullFromProvides(EsportModule.Companion.webViewService(context, engine, projectData));
  }
}
