/*
 * Fills the streamingService field of a receiver the system has already constructed. injectMembers
 * asks the provider for a StreamingService on every call, and the static method does the
 * assignment. The static method can also be called directly with an instance that is already at
 * hand.
 */
package ru.melvivan.esport.android.core;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.android.streaming.StreamingService;

/**
 * Fills the one field of an EsportBroadcastReceiver that the system has already created.
 */
public final class EsportBroadcastReceiver_MembersInjector implements MembersInjector<EsportBroadcastReceiver> {
  /**
   * A Provider rather than an instance, so nothing is looked up until injectMembers runs.
   */
  private final Provider<StreamingService> streamingServiceProvider;

  public EsportBroadcastReceiver_MembersInjector(
      Provider<StreamingService> streamingServiceProvider) {
    this.streamingServiceProvider = streamingServiceProvider;
  }

  public static MembersInjector<EsportBroadcastReceiver> create(
      Provider<StreamingService> streamingServiceProvider) {
    return new EsportBroadcastReceiver_MembersInjector(streamingServiceProvider);
  }

  @Override
  public void injectMembers(EsportBroadcastReceiver instance) {
    // Each call takes a fresh get(); whether receivers share one service depends on how the
    // provider is scoped.
    injectStreamingService(instance, streamingServiceProvider.get());
  }

  /**
   * Writes the field directly, with no null check.
   */
  public static void injectStreamingService(EsportBroadcastReceiver instance,
      StreamingService streamingService) {
    // The assignment compiles only because the field is visible from this package.
    instance.streamingService = streamingService;
  }
}
