/*
 * Supplies HomeFeedCarouselRemote for injection from two services: on each request it resolves
 * HomePageService and AccountService from their providers and passes both to the AppModule's
 * provide method. The constructor and create take the same three arguments and do the same thing.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.AccountService;
import com.braradex.braradex.webtv.api.HomePageService;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedCarouselRemoteFactory implements Factory<HomeFeedCarouselRemote> {
  private final AppModule module;

  private final Provider<HomePageService> homePageServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  public AppModule_ProvideHomeFeedCarouselRemoteFactory(AppModule module,
      Provider<HomePageService> homePageServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.homePageServiceProvider = homePageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public HomeFeedCarouselRemote get() {
    // Both providers are resolved on every call, the home page service first, so a failure in
    // either provider stops the call before the module runs. Nothing is cached here.
    return provideHomeFeedCarouselRemote(module, homePageServiceProvider.get(), accountServiceProvider.get());
  }

  public static AppModule_ProvideHomeFeedCarouselRemoteFactory create(AppModule module,
      Provider<HomePageService> homePageServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    return new AppModule_ProvideHomeFeedCarouselRemoteFactory(module, homePageServiceProvider, accountServiceProvider);
  }

  public static HomeFeedCarouselRemote provideHomeFeedCarouselRemote(AppModule instance,
      HomePageService homePageService, AccountService accountService) {
    // Arguments go to the module in the same order; a null result throws with the message shown
    // rather than injecting null.
    return Preconditions.checkNotNull(instance.provideHomeFeedCarouselRemote(homePageService, accountService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
