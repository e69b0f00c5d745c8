/*
 * Dagger module whose ContributesAndroidInjector method makes dagger-android generate an injector
 * subcomponent for CloudMessagingService.
 */
package ru.melvivan.esport.android.core

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeCloudMessagingService(): CloudMessagingService

}
