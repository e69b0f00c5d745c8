/*
 * Fills a MainFragment3 with the same four members that MainFragment2_MembersInjector sets, plus a
 * coil3 ImageLoader, all through setters. The constructor or create stores five providers.
 * injectMembers asks each provider once, in field order, and passes the result to a static method
 * that forwards it to the setter.
 */
package ru.melvivan.esport.android.ui;

import coil3.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.core.RouteService;
import ru.melvivan.esport.core.ProjectData;

public final class MainFragment3_MembersInjector implements MembersInjector<MainFragment3> {
  private final Provider<EsportApp> appProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ProjectData> projectDataProvider;

  private final Provider<RouteService> routeServiceProvider;

  /**
   * Provider of the coil3 ImageLoader, the only dependency this injector adds over the
   * MainFragment2 one.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  public MainFragment3_MembersInjector(Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.appProvider = appProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.projectDataProvider = projectDataProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MainFragment3> create(Provider<EsportApp> appProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ProjectData> projectDataProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MainFragment3_MembersInjector(appProvider, accountServiceProvider, projectDataProvider, routeServiceProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MainFragment3 instance) {
    // A failing get stops the sequence. An exception here leaves all five members unset, while one
    // from the image loader provider leaves only that member unset.
    injectSetApp(instance, appProvider.get());
    injectSetAccountService(instance, accountServiceProvider.get());
    injectSetProjectData(instance, projectDataProvider.get());
    injectSetRouteService(instance, routeServiceProvider.get());
    injectSetImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectSetApp(MainFragment3 instance, EsportApp app) {
    instance.setApp(app);
  }

  public static void injectSetAccountService(MainFragment3 instance,
      AccountService accountService) {
    instance.setAccountService(accountService);
  }

  public static void injectSetProjectData(MainFragment3 instance, ProjectData projectData) {
    instance.setProjectData(projectData);
  }

  public static void injectSetRouteService(MainFragment3 instance, RouteService routeService) {
    instance.setRouteService(routeService);
  }

  /**
   * Set last. It is public and static so callers can supply an ImageLoader on its own, and the
   * value goes to setImageLoader unchanged.
   */
  public static void injectSetImageLoader(MainFragment3 instance, ImageLoader imageLoader) {
    instance.setImageLoader(imageLoader);
  }
}
