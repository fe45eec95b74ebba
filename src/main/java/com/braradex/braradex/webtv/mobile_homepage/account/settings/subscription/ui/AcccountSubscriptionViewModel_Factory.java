/*
 * Creates AcccountSubscriptionViewModel instances for Dagger by taking an
 * AccountSubscriptionRepository from its provider and passing it to the view model constructor,
 * giving a new view model on each get().
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui;

import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AcccountSubscriptionViewModel_Factory implements Factory<AcccountSubscriptionViewModel> {
  // Held as a provider so the repository is resolved at each get() rather than when the factory is
  // made.
  private final Provider<AccountSubscriptionRepository> repositoryProvider;

  public AcccountSubscriptionViewModel_Factory(
      Provider<AccountSubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcccountSubscriptionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AcccountSubscriptionViewModel_Factory create(
      Provider<AccountSubscriptionRepository> repositoryProvider) {
    return new AcccountSubscriptionViewModel_Factory(repositoryProvider);
  }

  public static AcccountSubscriptionViewModel newInstance(AccountSubscriptionRepository repository) {
    return new AcccountSubscriptionViewModel(repository);
  }
}
