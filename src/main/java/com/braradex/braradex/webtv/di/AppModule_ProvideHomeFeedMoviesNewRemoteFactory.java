/*
 * Supplies HomeFeedMoviesNewRemote from two services held as providers. Nothing is resolved at
 * construction. Each get call resolves HomePageService and then AccountService, and passes them in
 * that order to AppModule.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.AccountService;
import com.braradex.braradex.webtv.api.HomePageService;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNewRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedMoviesNewRemoteFactory implements Factory<HomeFeedMoviesNewRemote> {
  private final AppModule module;

  private final Provider<HomePageService> homePageServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  public AppModule_ProvideHomeFeedMoviesNewRemoteFactory(AppModule module,
      Provider<HomePageService> homePageServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.homePageServiceProvider = homePageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public HomeFeedMoviesNewRemote get() {
    // Both providers are called on every get, so a fresh pair of services is requested each time
    // unless those providers hand back shared instances.
    return provideHomeFeedMoviesNewRemote(module, homePageServiceProvider.get(), accountServiceProvider.get());
  }

  public static AppModule_ProvideHomeFeedMoviesNewRemoteFactory create(AppModule module,
      Provider<HomePageService> homePageServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    return new AppModule_ProvideHomeFeedMoviesNewRemoteFactory(module, homePageServiceProvider, accountServiceProvider);
  }

  public static HomeFeedMoviesNewRemote provideHomeFeedMoviesNewRemote(AppModule instance, HomePageService homePageService, AccountService accountService) {
    // The null check turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHomeFeedMoviesNewRemote(homePageService, accountService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
