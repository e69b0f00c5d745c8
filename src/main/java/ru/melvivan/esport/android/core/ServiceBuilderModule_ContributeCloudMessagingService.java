package ru.melvivan.esport.android.core;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module behind @ContributesAndroidInjector contributeCloudMessagingService(): it declares one
 * subcomponent per CloudMessagingService and puts its factory into the class-keyed map that the
 * DispatchingAndroidInjector reads.
 */
@Module(
    subcomponents = ServiceBuilderModule_ContributeCloudMessagingService.CloudMessagingServiceSubcomponent.class
)
public abstract class ServiceBuilderModule_ContributeCloudMessagingService {
  private ServiceBuilderModule_ContributeCloudMessagingService() {
  }

  @Binds
  @IntoMap
  @ClassKey(CloudMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CloudMessagingServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface CloudMessagingServiceSubcomponent extends AndroidInjector<CloudMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CloudMessagingService> {
    }
  }
}
