/*
 * Sets the three service fields of a StreamingService object from providers supplied when this
 * injector is built. The constructor or create stores the providers. injectMembers then asks each
 * provider once, in storage, account, settings order, and hands each result to a static inject
 * method that writes the field directly. The static methods can also be called on their own to set
 * a single field.
 */
package ru.melvivan.esport.android.streaming;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melvivan.esport.acccount.AccountService;
import ru.melvivan.esport.core.SettingsService;
import ru.melvivan.esport.storage.StorageService;

public final class StreamingService_MembersInjector implements MembersInjector<StreamingService> {
  private final Provider<StorageService> storageServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public StreamingService_MembersInjector(Provider<StorageService> storageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<StreamingService> create(
      Provider<StorageService> storageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new StreamingService_MembersInjector(storageServiceProvider, accountServiceProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(StreamingService instance) {
    // Each get is called per injection, so injecting two instances asks every provider twice. If
    // one get throws, the fields after it stay unset.
    injectStorageService(instance, storageServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must stay visible to this package
   * for the assignment to compile.
   */
  public static void injectStorageService(StreamingService instance,
      StorageService storageService) {
    instance.storageService = storageService;
  }

  public static void injectAccountService(StreamingService instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectSettingsService(StreamingService instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
