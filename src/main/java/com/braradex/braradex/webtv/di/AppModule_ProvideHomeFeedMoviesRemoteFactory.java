/*
 * Supplies HomeFeedMoviesRemote to the injection graph by handing a HomePageService to AppModule's
 * provider method. get() pulls the service from its provider only at call time, not when the
 * factory is built, then passes it with the held module to the static provision method. create()
 * builds the factory, and the static method runs the provision without an instance.
 */
package com.braradex.braradex.webtv.di;

import com.braradex.braradex.webtv.api.HomePageService;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMoviesRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeFeedMoviesRemoteFactory implements Factory<HomeFeedMoviesRemote> {
  private final AppModule module;

  /**
   * Kept as a Provider so the service is resolved on each get() call, not once at construction.
   */
  private final Provider<HomePageService> homePageServiceProvider;

  public AppModule_ProvideHomeFeedMoviesRemoteFactory(AppModule module,
      Provider<HomePageService> homePageServiceProvider) {
    this.module = module;
    this.homePageServiceProvider = homePageServiceProvider;
  }

  @Override
  public HomeFeedMoviesRemote get() {
    return provideHomeFeedMoviesRemote(module, homePageServiceProvider.get());
  }

  public static AppModule_ProvideHomeFeedMoviesRemoteFactory create(AppModule module,
      Provider<HomePageService> homePageServiceProvider) {
    return new AppModule_ProvideHomeFeedMoviesRemoteFactory(module, homePageServiceProvider);
  }

  public static HomeFeedMoviesRemote provideHomeFeedMoviesRemote(AppModule instance, HomePageService homePageService) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message, because the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideHomeFeedMoviesRemote(homePageService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
