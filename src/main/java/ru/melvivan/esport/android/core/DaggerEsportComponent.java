/*
 * Builds the app's object graph from one required EsportModule and fills the dependencies of the
 * application, activities, fragments, services and the broadcast receiver. The builder checks that
 * the module is set, and the component's constructor runs initialize, which wires one provider per
 * service before any inject call can happen. Most providers are wrapped in DoubleCheck, so each of
 * those services is created on its first get and then shared by all later injections. The
 * application and context providers, the route service and the cloud messaging factory are not
 * cached. A CloudMessagingService is injected through a dispatching Android injector that hands it
 * to a subcomponent reusing the parent's providers.
 */
package ru.melvivan.esport.android.core;

import android.content.Context;

import coil3.ImageLoader;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.engine.HttpClientEngine;

import java.util.Map;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.achievement.AchievementService;
import ru.melvivan.esport.android.EsportApp;
import ru.melvivan.esport.android.EsportApp_MembersInjector;
import ru.melvivan.esport.android.metrica.MetricaServiceImpl;
import ru.melvivan.esport.android.streaming.StreamingService;
import ru.melvivan.esport.android.streaming.StreamingService_MembersInjector;
import ru.melvivan.esport.android.streaming.ui.StreamingActivity;
import ru.melvivan.esport.android.streaming.ui.StreamingActivity_MembersInjector;
import ru.melvivan.esport.android.ui.CommonActivity;
import ru.melvivan.esport.android.ui.CommonActivity_MembersInjector;
import ru.melvivan.esport.android.ui.LaunchActivity;
import ru.melvivan.esport.android.ui.LaunchActivity_MembersInjector;
import ru.melvivan.esport.android.ui.MainActivity;
import ru.melvivan.esport.android.ui.MainActivity_MembersInjector;
import ru.melvivan.esport.android.ui.MainFragment3;
import ru.melvivan.esport.android.ui.MainFragment3_MembersInjector;
import ru.melvivan.esport.android.ui.PdfFragment;
import ru.melvivan.esport.android.ui.UpdateActivity;
import ru.melvivan.esport.android.ui.about.AboutActivity;
import ru.melvivan.esport.android.ui.about.AboutActivity_MembersInjector;
import ru.melvivan.esport.android.ui.about.AboutFragment;
import ru.melvivan.esport.android.ui.about.AboutFragment_MembersInjector;
import ru.melvivan.esport.android.ui.ladder.LadderFragment;
import ru.melvivan.esport.android.ui.ladder.LadderFragment_MembersInjector;
import ru.melvivan.esport.android.ui.services.ServicesFragment;
import ru.melvivan.esport.android.ui.services.ServicesFragment_MembersInjector;
import ru.melvivan.esport.android.ui.tournaments.CupsFragment;
import ru.melvivan.esport.android.ui.tournaments.CupsFragment_MembersInjector;
import ru.melvivan.esport.android.ui.web.WebActivity;
import ru.melvivan.esport.android.ui.web.WebActivity_MembersInjector;
import ru.melvivan.esport.android.ui.web.WebFragment;
import ru.melvivan.esport.android.ui.web.WebFragment_MembersInjector;
import ru.melvivan.esport.android.ui.web.WebViewComponent;
import ru.melvivan.esport.core.BackendApiService;
import ru.melvivan.esport.core.NetworkService;
import ru.melvivan.esport.core.ProjectData;
import ru.melvivan.esport.core.SentryService;
import ru.melvivan.esport.core.SettingsService;
import ru.melvivan.esport.core.WebViewService;
import ru.melvivan.esport.metrica.MetricaService;
import ru.melvivan.esport.restream.ReStreamService;
import ru.melvivan.esport.storage.StorageService;

/**
 * The raw casts needed to fit Dagger's internal providers into the generic map types would
 * otherwise raise unchecked and rawtypes warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEsportComponent {
  // The constructor is private, so a component can only be obtained through builder().
  private DaggerEsportComponent() {
  }

  // Each call returns a new Builder, and each build() on it returns an independent component with
  // its own cached services. Two built components therefore hold two separate AccountService
  // instances.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This field stays null until esportModule() is called, and build() refuses to run while it is
     * still null.
     */
    private EsportModule esportModule;

    private Builder() {
    }

    public Builder esportModule(EsportModule esportModule) {
      // A null module is rejected here with a NullPointerException, at the moment it is set rather
      // than later in build().
      this.esportModule = Preconditions.checkNotNull(esportModule);
      return this;
    }

    public EsportComponent build() {
      // If esportModule() was never called, this throws an IllegalStateException, so a component
      // never exists without its module.
      Preconditions.checkBuilderRequirement(esportModule, EsportModule.class);
      // If build() is called twice on the same builder, both components share the same module
      // object but keep separate provider caches.
      return new EsportComponentImpl(esportModule);
    }
  }

  private static final class EsportComponentImpl implements EsportComponent {
    /**
     * The module is kept for the places that call it directly instead of going through a provider:
     * the application lookups, the context used by routeServiceImpl, and the route service itself.
     */
    private final EsportModule esportModule;

    /**
     * This self-reference is captured by the anonymous factory provider and the subcomponent,
     * which lets them reach this component's providers.
     */
    private final EsportComponentImpl esportComponentImpl = this;

    /**
     * This provider is not cached: every get() builds a new
     * CloudMessagingServiceSubcomponentFactory bound to this component.
     */
    private Provider<ServiceBuilderModule_ContributeCloudMessagingService.CloudMessagingServiceSubcomponent.Factory> cloudMessagingServiceSubcomponentFactoryProvider;

    /**
     * A single engine, created on first use, is shared by the backend API service and the web view
     * service.
     */
    private Provider<HttpClientEngine> okHttpClientEngineProvider;

    /**
     * This provider is not wrapped in DoubleCheck, so each get() asks the module for the
     * application again.
     */
    private Provider<EsportApp> applicationProvider;

    private Provider<BackendApiService> backendApiServiceProvider;

    private Provider<SettingsService> settingsServiceProvider;

    private Provider<ProjectData> projectDataProvider;

    private Provider<ApplicationService> applicationServiceProvider;

    private Provider<Context> contextProvider;

    private Provider<StorageService> storageServiceProvider;

    /**
     * Injectors receive this implementation type directly. The interface-typed provider below is
     * built from it, so both resolve to the same cached object.
     */
    private Provider<MetricaServiceImpl> metricaServiceImplProvider;

    /**
     * In the shown code, this interface-typed provider is passed only to the account service
     * factory.
     */
    private Provider<MetricaService> metricaServiceProvider;

    private Provider<NetworkService> networkServiceProvider;

    private Provider<SentryService> sentryServiceProvider;

    private Provider<AccountService> accountServiceProvider;

    /**
     * This provider creates the BellService through the module from the application. The
     * inject(BellService) method fills a given BellService's fields separately, only when it is
     * called.
     */
    private Provider<BellService> bellServiceProvider;

    private Provider<WebViewService> webViewServiceProvider;

    private Provider<StreamingService> streamingServiceProvider;

    private Provider<GamesService> gamesServiceProvider;

    private Provider<ReStreamService> reStreamServiceProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AchievementService> achievementServiceProvider;

    /**
     * The module is stored before initialize runs, although initialize reads the parameter, not
     * the field.
     */
    private EsportComponentImpl(EsportModule esportModuleParam) {
      this.esportModule = esportModuleParam;
      initialize(esportModuleParam);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The map holds a single key, CloudMessagingService. The raw cast makes the internal
      // provider fit the map's value type, which uses wildcard factories.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of(CloudMessagingService.class, (Provider) cloudMessagingServiceSubcomponentFactoryProvider);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new dispatching injector is built on each call, over the class map and an empty
      // string-keyed map. Asking it to inject a class other than CloudMessagingService finds no
      // factory, and Dagger's dispatcher throws IllegalArgumentException in that case.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    private RouteService routeServiceImpl() {
      // This method is not cached, so every call creates a new RouteService. The context comes
      // straight from the module, while the account and project data singletons are fetched, which
      // creates them if they do not exist yet. For example, injecting a MainActivity and then a
      // WebFragment gives them two different RouteService objects that share one AccountService.
      return EsportModule_RouteServiceFactory.routeService(esportModule, EsportModule_ContextFactory.context(esportModule), accountServiceProvider.get(), projectDataProvider.get());
    }

    // Providers are created in dependency order; each one is passed to those built after it.
    @SuppressWarnings("unchecked")
    private void initialize(final EsportModule esportModuleParam) {
      // The anonymous provider reads esportComponentImpl only when get() is called, so its place
      // in this sequence does not matter. Each factory it returns wraps this same component.
      this.cloudMessagingServiceSubcomponentFactoryProvider = new Provider<ServiceBuilderModule_ContributeCloudMessagingService.CloudMessagingServiceSubcomponent.Factory>() {
        @Override
        public ServiceBuilderModule_ContributeCloudMessagingService.CloudMessagingServiceSubcomponent.Factory get() {
          return new CloudMessagingServiceSubcomponentFactory(esportComponentImpl);
        }
      };
      // The application and context providers are left uncached because each one simply asks the
      // module.
      this.applicationProvider = EsportModule_ApplicationFactory.create(esportModuleParam);
      // The engine factory captures applicationProvider at this moment. Moving this line above the
      // previous one would pass null and fail on the first get.
      this.okHttpClientEngineProvider = DoubleCheck.provider(EsportModule_Companion_OkHttpClientEngineFactory.create(applicationProvider));
      this.settingsServiceProvider = DoubleCheck.provider(EsportModule_Companion_SettingsServiceFactory.create());
      // Project data is built from settings, so the settings provider must already be assigned
      // here.
      this.projectDataProvider = DoubleCheck.provider(EsportModule_Companion_ProjectDataFactory.create(settingsServiceProvider));
      // The backend API needs the engine, settings and project data providers, all of which are
      // assigned on the lines above.
      this.backendApiServiceProvider = DoubleCheck.provider(EsportModule_Companion_BackendApiServiceFactory.create(okHttpClientEngineProvider, settingsServiceProvider, projectDataProvider));
      this.applicationServiceProvider = DoubleCheck.provider(EsportModule_Companion_ApplicationServiceFactory.create(backendApiServiceProvider));
      this.contextProvider = EsportModule_ContextFactory.create(esportModuleParam);
      this.storageServiceProvider = DoubleCheck.provider(EsportModule_Companion_StorageServiceFactory.create(contextProvider));
      this.metricaServiceImplProvider = DoubleCheck.provider(EsportModule_Companion_MetricaServiceImplFactory.create());
      this.metricaServiceProvider = DoubleCheck.provider(EsportModule_Companion_MetricaServiceFactory.create(metricaServiceImplProvider));
      this.networkServiceProvider = DoubleCheck.provider(EsportModule_Companion_NetworkServiceFactory.create());
      this.sentryServiceProvider = DoubleCheck.provider(EsportModule_Companion_SentryServiceFactory.create(networkServiceProvider));
      // The account service depends on six providers. Its first get() creates, where missing,
      // metrica, settings, project data, storage (through the context), the engine (through the
      // application), the backend API and the network service, and then sentry. Placing this line
      // above sentryServiceProvider's assignment would capture null.
      this.accountServiceProvider = DoubleCheck.provider(EsportModule_Companion_AccountServiceFactory.create(metricaServiceProvider, projectDataProvider, storageServiceProvider, backendApiServiceProvider, settingsServiceProvider, sentryServiceProvider));
      this.bellServiceProvider = DoubleCheck.provider(EsportModule_Companion_BellServiceFactory.create(applicationProvider));
      this.webViewServiceProvider = DoubleCheck.provider(EsportModule_Companion_WebViewServiceFactory.create(applicationProvider, okHttpClientEngineProvider, projectDataProvider));
      // The streaming service depends only on the module context. The BroadcastReceiver,
      // MainActivity and StreamingActivity all receive this same cached instance.
      this.streamingServiceProvider = DoubleCheck.provider(EsportModule_Companion_StreamingServiceFactory.create(contextProvider));
      this.gamesServiceProvider = DoubleCheck.provider(EsportModule_Companion_GamesServiceFactory.create(applicationProvider, projectDataProvider, backendApiServiceProvider));
      this.reStreamServiceProvider = DoubleCheck.provider(EsportModule_Companion_ReStreamServiceFactory.create(backendApiServiceProvider));
      this.imageLoaderProvider = DoubleCheck.provider(EsportModule_Companion_ImageLoaderFactory.create(applicationProvider));
      this.achievementServiceProvider = DoubleCheck.provider(EsportModule_Companion_AchievementServiceFactory.create(backendApiServiceProvider));
    }

    /**
     * Each public inject overload delegates to a private injectX method, which sets fields through
     * member injectors and returns the instance. The return value is ignored here.
     */
    @Override
    public void inject(EsportApp esportApp) {
      injectEsportApp(esportApp);
    }

    @Override
    public void inject(StreamingService streamingService) {
      injectStreamingService(streamingService);
    }

    /**
     * This fills the fields of a BellService that is passed in. It does not touch the instance
     * held by bellServiceProvider unless that same object is passed here.
     */
    @Override
    public void inject(BellService bellService) {
      injectBellService(bellService);
    }

    @Override
    public void inject(CommonActivity commonActivity) {
      injectCommonActivity(commonActivity);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(StreamingActivity streamingActivity) {
      injectStreamingActivity(streamingActivity);
    }

    @Override
    public void inject(LaunchActivity launchActivity) {
      injectLaunchActivity(launchActivity);
    }

    @Override
    public void inject(MainFragment3 mainFragment3) {
      injectMainFragment3(mainFragment3);
    }

    @Override
    public void inject(WebFragment webFragment) {
      injectWebFragment(webFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }

    @Override
    public void inject(LadderFragment ladderFragment) {
      injectLadderFragment(ladderFragment);
    }

    @Override
    public void inject(CupsFragment cupsFragment) {
      injectCupsFragment(cupsFragment);
    }

    @Override
    public void inject(EsportBroadcastReceiver esportBroadcastReceiver) {
      injectEsportBroadcastReceiver(esportBroadcastReceiver);
    }

    @Override
    public void inject(WebActivity webActivity) {
      injectWebActivity(webActivity);
    }

    @Override
    public void inject(ServicesFragment servicesFragment) {
      injectServicesFragment(servicesFragment);
    }

    /**
     * This and the following overloads through WebViewService set nothing and leave the given
     * instance unchanged.
     */
    @Override
    public void inject(UpdateActivity updateActivity) {
    }

    @Override
    public void inject(PdfFragment pdfFragment) {
    }

    @Override
    public void inject(WebViewComponent webViewComponent) {
    }

    @Override
    public void inject(ApplicationService applicationService) {
    }

    @Override
    public void inject(NetworkService networkService) {
    }

    @Override
    public void inject(SettingsService settingsService) {
    }

    @Override
    public void inject(StorageService storageService) {
    }

    @Override
    public void inject(GamesService gamesService) {
    }

    @Override
    public void inject(RouteService routeService) {
    }

    @Override
    public void inject(AccountService accountService) {
    }

    @Override
    public void inject(MetricaService metricaService) {
    }

    @Override
    public void inject(WebViewService webViewService) {
    }

    /**
     * The Android injector is set first and is a new dispatcher per call. The later gets share
     * cached singletons, so calling this a second time injects the same service objects again.
     */
    private EsportApp injectEsportApp(EsportApp instance) {
      EsportApp_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // On first use, this get creates the backend API chain: the engine, settings, project data
      // and the backend API, before the application service itself.
      EsportApp_MembersInjector.injectApplicationService(instance, applicationServiceProvider.get());
      EsportApp_MembersInjector.injectStorageService(instance, storageServiceProvider.get());
      EsportApp_MembersInjector.injectAccountService(instance, accountServiceProvider.get());
      EsportApp_MembersInjector.injectProjectData(instance, projectDataProvider.get());
      EsportApp_MembersInjector.injectBellService(instance, bellServiceProvider.get());
      EsportApp_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
      // The field is given the MetricaServiceImpl instance, which is the same cached object that
      // the interface-typed provider wraps.
      EsportApp_MembersInjector.injectMetricaService(instance, metricaServiceImplProvider.get());
      EsportApp_MembersInjector.injectBackendApiService(instance, backendApiServiceProvider.get());
      return instance;
    }

    private StreamingService injectStreamingService(StreamingService instance) {
      StreamingService_MembersInjector.injectStorageService(instance, storageServiceProvider.get());
      StreamingService_MembersInjector.injectAccountService(instance, accountServiceProvider.get());
      StreamingService_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
      return instance;
    }

    private BellService injectBellService(BellService instance) {
      // The application comes from the module directly, not from applicationProvider. Both paths
      // call the same module method.
      BellService_MembersInjector.injectEsportApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      BellService_MembersInjector.injectBackendApiService(instance, backendApiServiceProvider.get());
      BellService_MembersInjector.injectAccountService(instance, accountServiceProvider.get());
      // The route service is freshly built for this BellService, unlike every other field set
      // here.
      BellService_MembersInjector.injectRouteService(instance, routeServiceImpl());
      BellService_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
      return instance;
    }

    /**
     * The shared CommonActivity fields are filled in this order. Each activity subclass below
     * repeats these seven calls before its own.
     */
    private CommonActivity injectCommonActivity(CommonActivity instance) {
      CommonActivity_MembersInjector.injectSetEsportApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
      CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
      CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
      CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
      return instance;
    }

    /**
     * The base CommonActivity fields are set first, then AboutActivity's own metrica field.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      CommonActivity_MembersInjector.injectSetEsportApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
      CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
      CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
      CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
      AboutActivity_MembersInjector.injectSetMetricaService(instance, metricaServiceImplProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      CommonActivity_MembersInjector.injectSetEsportApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
      CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
      CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
      CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
      // MainActivity receives the application twice, once for the base class field and once for
      // its own field. Both values come from the same module call.
      MainActivity_MembersInjector.injectSetApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      MainActivity_MembersInjector.injectSetStreamingService(instance, streamingServiceProvider.get());
      MainActivity_MembersInjector.injectSetMetricaService(instance, metricaServiceImplProvider.get());
      return instance;
    }

    /**
     * StreamingActivity gets the seven base fields plus six of its own. The streaming, games and
     * restream services are the cached instances shared with other injected classes.
     */
    private StreamingActivity injectStreamingActivity(StreamingActivity instance) {
      CommonActivity_MembersInjector.injectSetEsportApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
      CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
      CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
      CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
      StreamingActivity_MembersInjector.injectSetApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      StreamingActivity_MembersInjector.injectSetStorageService(instance, storageServiceProvider.get());
      StreamingActivity_MembersInjector.injectSetStreamingService(instance, streamingServiceProvider.get());
      StreamingActivity_MembersInjector.injectSetMetricaService(instance, metricaServiceImplProvider.get());
      StreamingActivity_MembersInjector.injectSetGamesService(instance, gamesServiceProvider.get());
      StreamingActivity_MembersInjector.injectSetReStreamService(instance, reStreamServiceProvider.get());
      return instance;
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      CommonActivity_MembersInjector.injectSetEsportApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
      CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
      CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
      CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
      // Only the games service is added on top of the base fields. Its first creation pulls in the
      // backend API chain.
      LaunchActivity_MembersInjector.injectSetGamesService(instance, gamesServiceProvider.get());
      return instance;
    }

    private MainFragment3 injectMainFragment3(MainFragment3 instance) {
      MainFragment3_MembersInjector.injectSetApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      MainFragment3_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      MainFragment3_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
      MainFragment3_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      // The image loader is a single cached instance created from the application, and it is
      // shared across MainFragment3 injections.
      MainFragment3_MembersInjector.injectSetImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * WebFragment uses no base-class injector, so all nine fields are set here. The route service
     * is new for each injection, while the rest are shared singletons.
     */
    private WebFragment injectWebFragment(WebFragment instance) {
      WebFragment_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
      WebFragment_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      WebFragment_MembersInjector.injectSetMetricaService(instance, metricaServiceImplProvider.get());
      WebFragment_MembersInjector.injectSetEsportApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      WebFragment_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
      WebFragment_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      WebFragment_MembersInjector.injectSetGamesService(instance, gamesServiceProvider.get());
      WebFragment_MembersInjector.injectSetAchievementService(instance, achievementServiceProvider.get());
      WebFragment_MembersInjector.injectSetApplicationService(instance, applicationServiceProvider.get());
      return instance;
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      // AboutFragment receives only the metrica implementation.
      AboutFragment_MembersInjector.injectSetMetricaService(instance, metricaServiceImplProvider.get());
      return instance;
    }

    private LadderFragment injectLadderFragment(LadderFragment instance) {
      // The ladder and cups fragments set the same four kinds of fields, with the route service
      // again built fresh each time.
      LadderFragment_MembersInjector.injectSetApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      LadderFragment_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      LadderFragment_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
      LadderFragment_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      return instance;
    }

    private CupsFragment injectCupsFragment(CupsFragment instance) {
      CupsFragment_MembersInjector.injectSetApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      CupsFragment_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      CupsFragment_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
      CupsFragment_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      return instance;
    }

    private EsportBroadcastReceiver injectEsportBroadcastReceiver(EsportBroadcastReceiver instance) {
      // The receiver gets the same cached streaming service that the activities hold.
      EsportBroadcastReceiver_MembersInjector.injectStreamingService(instance, streamingServiceProvider.get());
      return instance;
    }

    private WebActivity injectWebActivity(WebActivity instance) {
      CommonActivity_MembersInjector.injectSetEsportApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      CommonActivity_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      CommonActivity_MembersInjector.injectSetProjectData(instance, projectDataProvider.get());
      CommonActivity_MembersInjector.injectSetWebViewService(instance, webViewServiceProvider.get());
      CommonActivity_MembersInjector.injectSetBellService(instance, bellServiceProvider.get());
      CommonActivity_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      CommonActivity_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
      // WebActivity adds the metrica and application services after the base CommonActivity
      // fields.
      WebActivity_MembersInjector.injectSetMetricaService(instance, metricaServiceImplProvider.get());
      WebActivity_MembersInjector.injectSetApplicationService(instance, applicationServiceProvider.get());
      return instance;
    }

    /**
     * ServicesFragment sets settings where the ladder and cups fragments set project data. The
     * route service is new for each injection.
     */
    private ServicesFragment injectServicesFragment(ServicesFragment instance) {
      ServicesFragment_MembersInjector.injectSetApp(instance, EsportModule_ApplicationFactory.application(esportModule));
      ServicesFragment_MembersInjector.injectSetAccountService(instance, accountServiceProvider.get());
      ServicesFragment_MembersInjector.injectSetSettingsService(instance, settingsServiceProvider.get());
      ServicesFragment_MembersInjector.injectSetRouteService(instance, routeServiceImpl());
      return instance;
    }
  }

  // The factory holds the parent component, and each create() returns a new subcomponent bound to
  // that parent.
  private static final class CloudMessagingServiceSubcomponentFactory implements ServiceBuilderModule_ContributeCloudMessagingService.CloudMessagingServiceSubcomponent.Factory {
    private final EsportComponentImpl esportComponentImpl;

    private CloudMessagingServiceSubcomponentFactory(EsportComponentImpl esportComponentImpl) {
      this.esportComponentImpl = esportComponentImpl;
    }

    @Override
    public ServiceBuilderModule_ContributeCloudMessagingService.CloudMessagingServiceSubcomponent create(CloudMessagingService instance) {
      // A null service is rejected with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new CloudMessagingServiceSubcomponentImpl(esportComponentImpl, instance);
    }
  }

  // The subcomponent creates no providers of its own and resolves everything through the parent
  // component's fields and module.
  private static final class CloudMessagingServiceSubcomponentImpl implements ServiceBuilderModule_ContributeCloudMessagingService.CloudMessagingServiceSubcomponent {
    private final EsportComponentImpl esportComponentImpl;

    private final CloudMessagingServiceSubcomponentImpl cloudMessagingServiceSubcomponentImpl = this;

    private CloudMessagingServiceSubcomponentImpl(EsportComponentImpl esportComponentImpl,
        CloudMessagingService instance) {
      // Only the parent reference is kept; the instance argument is not stored.
      this.esportComponentImpl = esportComponentImpl;
    }

    @Override
    public void inject(CloudMessagingService service) {
      injectCloudMessagingService(service);
    }

    private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
      // These calls reach into the parent, so the bell and account services set here are the same
      // cached objects that the activities and the app receive.
      CloudMessagingService_MembersInjector.injectEsportApp(instance, EsportModule_ApplicationFactory.application(esportComponentImpl.esportModule));
      CloudMessagingService_MembersInjector.injectBellService(instance, esportComponentImpl.bellServiceProvider.get());
      CloudMessagingService_MembersInjector.injectAccountService(instance, esportComponentImpl.accountServiceProvider.get());
      return instance;
    }
  }
}
