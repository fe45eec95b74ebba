/*
 * Builds NewsFeedRemote from an AccountService, not a HomePageService, by calling
 * AppModule.provideNewsRemote. On each get(), the service is pulled from accountServiceProvider
 * and the module method runs again. The result must be non-null, or provision throws before
 * anything is injected.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.AccountService;
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsRemoteFactory implements Factory<NewsFeedRemote> {
  private final AppModule module;

  /**
   * Resolved lazily in get(), so the AccountService binding is only needed when a NewsFeedRemote
   * is requested.
   */
  private final Provider<AccountService> accountServiceProvider;

  public AppModule_ProvideNewsRemoteFactory(AppModule module,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public NewsFeedRemote get() {
    return provideNewsRemote(module, accountServiceProvider.get());
  }

  public static AppModule_ProvideNewsRemoteFactory create(AppModule module,
      Provider<AccountService> accountServiceProvider) {
    return new AppModule_ProvideNewsRemoteFactory(module, accountServiceProvider);
  }

  public static NewsFeedRemote provideNewsRemote(AppModule instance, AccountService accountService) {
    // Null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNewsRemote(accountService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
