/*
 * Supplies HomeFeedComingChannelsRemote, which needs two services. get resolves the
 * HomePageService provider first and the AccountService provider second, then passes both to
 * AppModule's matching method. Construction only stores the providers and calls neither of them.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.AccountService;
import com.braradex.braradex.webtv.api.HomePageService;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedComingChannelsRemoteFactory implements Factory<HomeFeedComingChannelsRemote> {
  private final AppModule module;

  private final Provider<HomePageService> homePageServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  public AppModule_ProvideHomeFeedComingChannelsRemoteFactory(AppModule module,
      Provider<HomePageService> homePageServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.homePageServiceProvider = homePageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public HomeFeedComingChannelsRemote get() {
    // Java evaluates arguments left to right, so on every call the home page service is requested
    // before the account service.
    return provideHomeFeedComingChannelsRemote(module, homePageServiceProvider.get(), accountServiceProvider.get());
  }

  public static AppModule_ProvideHomeFeedComingChannelsRemoteFactory create(AppModule module,
      Provider<HomePageService> homePageServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    return new AppModule_ProvideHomeFeedComingChannelsRemoteFactory(module, homePageServiceProvider, accountServiceProvider);
  }

  public static HomeFeedComingChannelsRemote provideHomeFeedComingChannelsRemote(AppModule instance, HomePageService homePageService, AccountService accountService) {
    // A null result raises a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideHomeFeedComingChannelsRemote(homePageService, accountService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
