/*
 * Wires the app's objects together by hand-built Provider chains. initialize creates one provider
 * per dependency, running from the Application and AppModule through one AppDatabase and two
 * network services, then DAOs, remotes, repositories and ViewModels. It gathers the sixteen
 * ViewModel providers into a class-keyed map, and one cached ViewModelFactory wraps that map. The
 * Application receives a DispatchingAndroidInjector that maps three activity classes to factories
 * for per-activity subcomponents, and the two home-page subcomponents in turn build fragment
 * subcomponents that hand out that same ViewModelFactory. Callers must call builder(), set the
 * Application, then call build().
 */
package com.braradex.braradex.webtv.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.BraradexApplication_MembersInjector;
import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity;
import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalFragment;
import com.braradex.braradex.webtv.api.AccountService;
import com.braradex.braradex.webtv.api.HomePageService;
import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeAccountFragment.AccountFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeAccountInfoFragment.AccountInfoFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeAccountNotificationFragment.AccountNotificationFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeAccountPasswordFragment.AccountPasswordFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeAccountPurchasesFragment.AccountPurchasesFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeAccountSubscriptionsFragment.AccountSubscriptionsFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeChangePinFragment.ChangePinFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeChangePlayerFragment.ChangePlayerFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeEnterPinFragment.EnterPinFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeGuidedStepPersonalFragment.GuidedStepPersonalFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeHomeFeedFragment.HomeFeedFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeHomePageRows.HomePageRowsSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeNewsFragment.NewsFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributePinDetailFragment.PinDetailFragmentSubcomponent;
import com.braradex.braradex.webtv.di.FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent;
import com.braradex.braradex.webtv.di.MainActivityModule_ContributeGuidedStepPersonalActivity.GuidedStepPersonalActivitySubcomponent;
import com.braradex.braradex.webtv.di.MainActivityModule_ContributeMainActivity.HomePageActivitySubcomponent;
import com.braradex.braradex.webtv.di.MainActivityModule_ContributeTvHomePageActivity.TvHomePageActivitySubcomponent;
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors;
import com.braradex.braradex.webtv.mobile_homepage.AppExecutors_Factory;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.AccountNotificationFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.AccountNotificationFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.AccountPasswordFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.AccountPasswordFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.ChangePinFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.ChangePinFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.ChangePlayerFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.ChangePlayerFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.EnterPinFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.EnterPinFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.PinDetailFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.PinDetailFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.SettingsFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.SettingsFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoDao;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoRemote;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoRepository;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfoRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui.AccountInfoFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui.AccountInfoFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui.AccountInfoViewModel;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui.AccountInfoViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesDao;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesRemote;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesRepository;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data.AccountPurchasesRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui.AccountPurchasesFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui.AccountPurchasesFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui.AccountPurchasesViewModel;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.ui.AccountPurchasesViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionDao;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionRemote;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionRepository;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data.AccountSubscriptionRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui.AcccountSubscriptionViewModel;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui.AcccountSubscriptionViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui.AccountSubscriptionsFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.ui.AccountSubscriptionsFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountFragment;
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountRemote;
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountRemote_Factory;
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountViewModel;
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.HomeFeedBigBannerViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.HomeFeedBigBannerViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersRemote;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersRemote_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersRepository;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBannersRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBannersRemote;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBannersRemote_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselRemote;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselRepository;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarouselRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui.HomeFeedFragment;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui.HomeFeedFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui.HomeFeedViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui.HomeFeedViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingRemote;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingRepository;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.ui.HomeFeedChannelsTrendingViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.ui.HomeFeedChannelsTrendingViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsRemote;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsRepository;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannelsRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui.HomeFeedComingChannelsViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui.HomeFeedComingChannelsViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovieRepository;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovieRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMoviesDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMoviesRemote;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.ui.HomeFeedMovieViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.ui.HomeFeedMovieViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedRemote;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedRepository;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPausedRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.ui.HomeFeedMoviePausedViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.ui.HomeFeedMoviePausedViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNewDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNewRemote;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedNewArrivalsRepository;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedNewArrivalsRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui.HomeFeedMovieNewViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui.HomeFeedMovieNewViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.HomeFeedSmallBannerViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.HomeFeedSmallBannerViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data.HomeFeedSmallBannersDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data.HomeFeedSmallBannersRepository;
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.data.HomeFeedSmallBannersRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsRemote;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsRepository;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannelsRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui.HomeFeedTvChannelsViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui.HomeFeedTvChannelsViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsDao;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsRemote;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsRepository;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShowsRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.ui.HomeFeedTvShowsViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.ui.HomeFeedTvShowsViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedDao;
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedRemote;
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedRepository;
import com.braradex.braradex.webtv.mobile_homepage.news.data.NewsFeedRepository_Factory;
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsDetailFragment;
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsDetailFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsFeedViewModel;
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsFeedViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsFragment;
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsFragment_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsViewModel;
import com.braradex.braradex.webtv.mobile_homepage.news.ui.NewsViewModel_Factory;
import com.braradex.braradex.webtv.mobile_homepage.tv.HomePageRows;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity_MembersInjector;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaCollectionDAO;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaMetadataDAO;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts put typed providers into maps whose value types are wider, and those
 * casts are why unchecked and rawtypes warnings are silenced for the whole class rather than at
 * each cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the Application given to the Builder; get() always returns that same instance, and the
  // database provider is its only reader.
  private Provider<Application> applicationProvider;

  // Published under HomePageActivity.class in the activity map; any activity subcomponent can also
  // reach it through the fragment maps, since those maps repeat the three activity entries.
  private Provider<HomePageActivitySubcomponent.Factory> homePageActivitySubcomponentFactoryProvider;

  // Same role as the field above for TvHomePageActivity; the anonymous Provider behind it does not
  // cache, so each get() allocates a new stateless factory.
  private Provider<TvHomePageActivitySubcomponent.Factory> tvHomePageActivitySubcomponentFactoryProvider;

  // Entry for GuidedStepPersonalActivity, whose subcomponent injects nothing, so this provider
  // only keeps that class a valid key for the dispatching injector.
  private Provider<GuidedStepPersonalActivitySubcomponent.Factory> guidedStepPersonalActivitySubcomponentFactoryProvider;

  // Wrapped in DoubleCheck, so one AppDatabase backs every DAO provider in this component; a
  // second component from a second build() would open its own.
  private Provider<AppDatabase> provideDbProvider;

  // Declared here but assigned last in initialize, because it depends on the ViewModel map, which
  // depends on every ViewModel provider.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Cached DAO taken from the shared database; like every DAO field below, it is read by a
  // repository factory, never handed to a screen directly.
  private Provider<HomeFeedCarouselDao> provideHomeFeedCarouselDaoProvider;

  // Cached remote that needs both HomePageService and AccountService; it is one of three remotes
  // built from both services.
  private Provider<HomeFeedCarouselRemote> provideHomeFeedCarouselRemoteProvider;

  // One of only three repository providers wrapped in DoubleCheck, so every HomeFeedViewModel
  // built in this component shares a single carousel repository.
  private Provider<HomeFeedCarouselRepository> homeFeedCarouselRepositoryProvider;

  // Unscoped: no caching happens at this level, so each get() goes back to the ViewModel's
  // factory.
  private Provider<HomeFeedViewModel> homeFeedViewModelProvider;

  private Provider<HomeFeedTvChannelsDao> provideHomeFeedTvChannelsDaoProvider;

  // Cached remote built from HomePageService alone.
  private Provider<HomeFeedTvChannelsRemote> provideHomeFeedTvChannelsRemoteProvider;

  // Together with the metadata DAO below, this is the input both to tvMediaRepositoryProvider and
  // to getTvMediaRepository.
  private Provider<TvMediaCollectionDAO> provideTvMediaCollectionProvider;

  private Provider<TvMediaMetadataDAO> provideTvMediaMetadataProvider;

  // Unscoped, so each repository that takes a TvMediaRepository gets its own instance, though all
  // of them wrap the same two cached DAOs; five row repositories read it.
  private Provider<TvMediaRepository> tvMediaRepositoryProvider;

  // Unscoped repository for TV channels; each ViewModel built from the provider below gets a fresh
  // repository over the cached DAO, remote and executors.
  private Provider<HomeFeedTvChannelsRepository> homeFeedTvChannelsRepositoryProvider;

  private Provider<HomeFeedTvChannelsViewModel> homeFeedTvChannelsViewModelProvider;

  // The trending row has its own DAO and remote but shares tvMediaRepositoryProvider and
  // appExecutorsProvider with the other rows.
  private Provider<HomeFeedChannelsTrendingDao> provideHomeFeedChannelsTrendingDaoProvider;

  private Provider<HomeFeedChannelsTrendingRemote> provideHomeFeedChannelsTrendingRemoteProvider;

  private Provider<HomeFeedChannelsTrendingRepository> homeFeedChannelsTrendingRepositoryProvider;

  private Provider<HomeFeedChannelsTrendingViewModel> homeFeedChannelsTrendingViewModelProvider;

  private Provider<HomeFeedComingChannelsDao> provideHomeFeedComingChannelsDaoProvider;

  // Like the carousel remote, the coming-channels remote is built from both services.
  private Provider<HomeFeedComingChannelsRemote> provideHomeFeedComingChannelsRemoteProvider;

  private Provider<HomeFeedComingChannelsRepository> homeFeedComingChannelsRepositoryProvider;

  private Provider<HomeFeedComingChannelsViewModel> homeFeedComingChannelsViewModelProvider;

  // Movies row: cached DAO and remote, with an unscoped repository and ViewModel.
  private Provider<HomeFeedMoviesDao> provideHomeFeedMoviesDaoProvider;

  private Provider<HomeFeedMoviesRemote> provideHomeFeedMoviesRemoteProvider;

  private Provider<HomeFeedMovieRepository> homeFeedMovieRepositoryProvider;

  private Provider<HomeFeedMovieViewModel> homeFeedMovieViewModelProvider;

  // New-arrivals row; unlike the movie, paused and channel rows, its repository takes no
  // TvMediaRepository.
  private Provider<HomeFeedMoviesNewDao> provideHomeFeedMoviesNewDaoProvider;

  // Third of the remotes built from both HomePageService and AccountService.
  private Provider<HomeFeedMoviesNewRemote> provideHomeFeedMoviesNewRemoteProvider;

  private Provider<HomeFeedNewArrivalsRepository> homeFeedNewArrivalsRepositoryProvider;

  private Provider<HomeFeedMovieNewViewModel> homeFeedMovieNewViewModelProvider;

  // Paused-movies row, wired the same way as the movies row, TvMediaRepository included.
  private Provider<HomeFeedMoviesPausedDao> provideHomeFeedMoviesPausedDaoProvider;

  private Provider<HomeFeedMoviesPausedRemote> provideHomeFeedMoviesPausedRemoteProvider;

  private Provider<HomeFeedMoviesPausedRepository> homeFeedMoviesPausedRepositoryProvider;

  private Provider<HomeFeedMoviePausedViewModel> homeFeedMoviePausedViewModelProvider;

  private Provider<HomeFeedTvShowsDao> provideHomeFeedTvShowsDaoProvider;

  private Provider<HomeFeedTvShowsRemote> provideHomeFeedTvShowsRemoteProvider;

  // Cached like the carousel repository, so all TV-show ViewModels share one repository.
  private Provider<HomeFeedTvShowsRepository> homeFeedTvShowsRepositoryProvider;

  private Provider<HomeFeedTvShowsViewModel> homeFeedTvShowsViewModelProvider;

  private Provider<HomeFeedBigBannersDao> provideBigBannersDaoProvider;

  // Not produced by AppModule: its own factory builds it from HomePageService, and it is unscoped,
  // so each big-banner repository gets a fresh remote.
  private Provider<HomeFeedBigBannersRemote> homeFeedBigBannersRemoteProvider;

  private Provider<HomeFeedBigBannersRepository> homeFeedBigBannersRepositoryProvider;

  private Provider<HomeFeedBigBannerViewModel> homeFeedBigBannerViewModelProvider;

  // One AppExecutors for the component, passed to every row repository that takes executors; the
  // news and account repositories do not take it.
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<HomeFeedSmallBannersDao> providesSmallBannersDaoProvider;

  // Built by its own factory from HomePageService and not cached, mirroring the big-banner remote.
  private Provider<HomeFeedSmallBannersRemote> homeFeedSmallBannersRemoteProvider;

  private Provider<HomeFeedSmallBannersRepository> homeFeedSmallBannersRepositoryProvider;

  private Provider<HomeFeedSmallBannerViewModel> homeFeedSmallBannerViewModelProvider;

  private Provider<NewsFeedDao> provideNewsFeedDaoProvider;

  // The news remote is built from AccountService, not HomePageService.
  private Provider<NewsFeedRemote> provideNewsRemoteProvider;

  // Unscoped and read by two ViewModel providers, NewsFeedViewModel and NewsViewModel.
  private Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  private Provider<NewsFeedViewModel> newsFeedViewModelProvider;

  private Provider<NewsViewModel> newsViewModelProvider;

  // Account remote built directly from AccountService by its own factory; not cached.
  private Provider<AccountRemote> accountRemoteProvider;

  private Provider<AccountViewModel> accountViewModelProvider;

  private Provider<AccountInfoRemote> provideAccountInfoRemoteProvider;

  private Provider<AccountInfoDao> provideAccountInfoFragmentDaoProvider;

  // The third cached repository: every AccountInfoViewModel shares it.
  private Provider<AccountInfoRepository> accountInfoRepositoryProvider;

  private Provider<AccountInfoViewModel> accountInfoViewModelProvider;

  private Provider<AccountPurchasesRemote> provideAccountPurchasesRemoteProvider;

  private Provider<AccountPurchasesDao> provideAccountPurchasesFragmentDaoProvider;

  // Unscoped; each purchases ViewModel gets its own repository over the cached remote and DAO.
  private Provider<AccountPurchasesRepository> accountPurchasesRepositoryProvider;

  private Provider<AccountPurchasesViewModel> accountPurchasesViewModelProvider;

  private Provider<AccountSubscriptionRemote> provideAccountSubscriptionRemoteProvider;

  private Provider<AccountSubscriptionDao> provideAccountSubscriptionsFragmentDaoProvider;

  // Unscoped subscription repository; its factory takes the DAO first and the remote second, the
  // reverse of the purchases repository.
  private Provider<AccountSubscriptionRepository> accountSubscriptionRepositoryProvider;

  // Holds the provider for the class spelled AcccountSubscriptionViewModel; the map key uses that
  // same class.
  private Provider<AcccountSubscriptionViewModel> acccountSubscriptionViewModelProvider;

  // Cached AccountService shared by the news, account and subscription remotes and by the three
  // remotes built from both services.
  private Provider<AccountService> provideAccountServiceProvider;

  // Cached HomePageService; it must be assigned before the first remote that reads it, which is
  // why initialize sets it right after the database.
  private Provider<HomePageService> provideHomePageServiceProvider;

  // Provider of the class-keyed ViewModel map; its only reader is the ViewModelFactory factory.
  private Provider<java.util.Map<java.lang.Class<? extends androidx.lifecycle.ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Private: only Builder.build creates a component, so a component cannot exist without a
  // non-null Application; all wiring happens in initialize.
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {

    initialize(appModuleParam, applicationParam);
  }

  // Returns a new Builder on each call, so builders never share their state.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here: each create call captures the provider fields as they stand at that
  // moment, so every provider must be assigned before any line that passes it on. For example,
  // moving the AppExecutors assignment below the carousel repository would hand that factory a
  // null provider, which would only fail later, when something is injected.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // InstanceFactory returns this same Application on every get(); the Builder has already
    // rejected null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Each get() returns a new factory; since the factory holds no fields, this costs only an
    // allocation per lookup by the dispatching injector.
    this.homePageActivitySubcomponentFactoryProvider = new Provider<HomePageActivitySubcomponent.Factory>() {
      @Override
      public HomePageActivitySubcomponent.Factory get() {
        return new HomePageActivitySubcomponentFactory();
      }
    };
    // The TV home-page factory provider, built the same way; its subcomponent additionally injects
    // a ViewModelFactory and a TvMediaRepository into the activity.
    this.tvHomePageActivitySubcomponentFactoryProvider = new Provider<TvHomePageActivitySubcomponent.Factory>() {
      @Override
      public TvHomePageActivitySubcomponent.Factory get() {
        return new TvHomePageActivitySubcomponentFactory();
      }
    };
    // Factory provider for GuidedStepPersonalActivity; the subcomponent it leads to has an empty
    // inject method.
    this.guidedStepPersonalActivitySubcomponentFactoryProvider = new Provider<GuidedStepPersonalActivitySubcomponent.Factory>() {
      @Override
      public GuidedStepPersonalActivitySubcomponent.Factory get() {
        return new GuidedStepPersonalActivitySubcomponentFactory();
      }
    };
    // Cached: the first get() builds the database from the AppModule and the Application, and
    // every later get() returns that same object, so all DAOs below share one database.
    this.provideDbProvider = DoubleCheck.provider(AppModule_ProvideDbFactory.create(appModuleParam, applicationProvider));
    this.provideHomeFeedCarouselDaoProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedCarouselDaoFactory.create(appModuleParam, provideDbProvider));
    // Both services are created once and assigned before any remote that reads them.
    this.provideHomePageServiceProvider = DoubleCheck.provider(AppModule_ProvideHomePageServiceFactory.create(appModuleParam));
    this.provideAccountServiceProvider = DoubleCheck.provider(AppModule_ProvideAccountServiceFactory.create(appModuleParam));
    // Reads both service providers assigned just above; if those lines were moved below this one,
    // the carousel remote factory would capture null providers.
    this.provideHomeFeedCarouselRemoteProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedCarouselRemoteFactory.create(appModuleParam, provideHomePageServiceProvider, provideAccountServiceProvider));
    // AppExecutors needs nothing from the graph; it is cached and must precede every repository
    // that takes executors.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Argument order is DAO, remote, executors, matching the factory's create parameters; wrapping
    // it in DoubleCheck makes this repository a component-wide single instance.
    this.homeFeedCarouselRepositoryProvider = DoubleCheck.provider(HomeFeedCarouselRepository_Factory.create(provideHomeFeedCarouselDaoProvider, provideHomeFeedCarouselRemoteProvider, appExecutorsProvider));
    // Left unscoped so that each request for a HomeFeedViewModel reaches the factory anew; putting
    // it in the map below is what lets the ViewModelFactory reach it.
    this.homeFeedViewModelProvider = HomeFeedViewModel_Factory.create(homeFeedCarouselRepositoryProvider);
    this.provideHomeFeedTvChannelsDaoProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedTvChannelsDaoFactory.create(appModuleParam, provideDbProvider));
    this.provideHomeFeedTvChannelsRemoteProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedTvChannelsRemoteFactory.create(appModuleParam, provideHomePageServiceProvider));
    // The collection and metadata DAOs are cached, so every TvMediaRepository, from the provider
    // or from getTvMediaRepository, wraps the same two DAO objects.
    this.provideTvMediaCollectionProvider = DoubleCheck.provider(AppModule_ProvideTvMediaCollectionFactory.create(appModuleParam, provideDbProvider));
    this.provideTvMediaMetadataProvider = DoubleCheck.provider(AppModule_ProvideTvMediaMetadataFactory.create(appModuleParam, provideDbProvider));
    // Unscoped: each repository built from the four rows below, and the paused row, receives its
    // own TvMediaRepository.
    this.tvMediaRepositoryProvider = TvMediaRepository_Factory.create(provideTvMediaCollectionProvider, provideTvMediaMetadataProvider);
    // Takes DAO, TvMediaRepository, remote and executors in that order; the same four-argument
    // pattern repeats for the trending, coming, movie and paused rows.
    this.homeFeedTvChannelsRepositoryProvider = HomeFeedTvChannelsRepository_Factory.create(provideHomeFeedTvChannelsDaoProvider, tvMediaRepositoryProvider, provideHomeFeedTvChannelsRemoteProvider, appExecutorsProvider);
    this.homeFeedTvChannelsViewModelProvider = HomeFeedTvChannelsViewModel_Factory.create(homeFeedTvChannelsRepositoryProvider);
    this.provideHomeFeedChannelsTrendingDaoProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedChannelsTrendingDaoFactory.create(appModuleParam, provideDbProvider));
    // The trending remote is cached and built from HomePageService only.
    this.provideHomeFeedChannelsTrendingRemoteProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedChannelsTrendingRemoteFactory.create(appModuleParam, provideHomePageServiceProvider));
    // Unscoped, so each trending ViewModel gets a fresh repository over the cached DAO, remote and
    // executors.
    this.homeFeedChannelsTrendingRepositoryProvider = HomeFeedChannelsTrendingRepository_Factory.create(provideHomeFeedChannelsTrendingDaoProvider, tvMediaRepositoryProvider, provideHomeFeedChannelsTrendingRemoteProvider, appExecutorsProvider);
    this.homeFeedChannelsTrendingViewModelProvider = HomeFeedChannelsTrendingViewModel_Factory.create(homeFeedChannelsTrendingRepositoryProvider);
    this.provideHomeFeedComingChannelsDaoProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedComingChannelsDaoFactory.create(appModuleParam, provideDbProvider));
    // Reads both services, so it must stay below the lines that assign them.
    this.provideHomeFeedComingChannelsRemoteProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedComingChannelsRemoteFactory.create(appModuleParam, provideHomePageServiceProvider, provideAccountServiceProvider));
    // Coming-channels repository, unscoped, sharing TvMediaRepository and executors with the other
    // channel rows.
    this.homeFeedComingChannelsRepositoryProvider = HomeFeedComingChannelsRepository_Factory.create(provideHomeFeedComingChannelsDaoProvider, tvMediaRepositoryProvider, provideHomeFeedComingChannelsRemoteProvider, appExecutorsProvider);
    this.homeFeedComingChannelsViewModelProvider = HomeFeedComingChannelsViewModel_Factory.create(homeFeedComingChannelsRepositoryProvider);
    this.provideHomeFeedMoviesDaoProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedMoviesDaoFactory.create(appModuleParam, provideDbProvider));
    // Cached movies remote built from HomePageService.
    this.provideHomeFeedMoviesRemoteProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedMoviesRemoteFactory.create(appModuleParam, provideHomePageServiceProvider));
    // Movie repository, unscoped, with the same four inputs as the channel rows.
    this.homeFeedMovieRepositoryProvider = HomeFeedMovieRepository_Factory.create(provideHomeFeedMoviesDaoProvider, tvMediaRepositoryProvider, provideHomeFeedMoviesRemoteProvider, appExecutorsProvider);
    this.homeFeedMovieViewModelProvider = HomeFeedMovieViewModel_Factory.create(homeFeedMovieRepositoryProvider);
    this.provideHomeFeedMoviesNewDaoProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedMoviesNewDaoFactory.create(appModuleParam, provideDbProvider));
    // New-arrivals remote, cached and built from both services.
    this.provideHomeFeedMoviesNewRemoteProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedMoviesNewRemoteFactory.create(appModuleParam, provideHomePageServiceProvider, provideAccountServiceProvider));
    // Three inputs only (DAO, remote, executors), because this row's repository does not use
    // TvMediaRepository.
    this.homeFeedNewArrivalsRepositoryProvider = HomeFeedNewArrivalsRepository_Factory.create(provideHomeFeedMoviesNewDaoProvider, provideHomeFeedMoviesNewRemoteProvider, appExecutorsProvider);
    this.homeFeedMovieNewViewModelProvider = HomeFeedMovieNewViewModel_Factory.create(homeFeedNewArrivalsRepositoryProvider);
    this.provideHomeFeedMoviesPausedDaoProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedMoviesPausedDaoFactory.create(appModuleParam, provideDbProvider));
    // Paused-movies remote, cached, built from HomePageService.
    this.provideHomeFeedMoviesPausedRemoteProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedMoviesPausedRemoteFactory.create(appModuleParam, provideHomePageServiceProvider));
    // Paused-movies repository, unscoped, taking the shared TvMediaRepository provider.
    this.homeFeedMoviesPausedRepositoryProvider = HomeFeedMoviesPausedRepository_Factory.create(provideHomeFeedMoviesPausedDaoProvider, tvMediaRepositoryProvider, provideHomeFeedMoviesPausedRemoteProvider, appExecutorsProvider);
    this.homeFeedMoviePausedViewModelProvider = HomeFeedMoviePausedViewModel_Factory.create(homeFeedMoviesPausedRepositoryProvider);
    this.provideHomeFeedTvShowsDaoProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedTvShowsDaoFactory.create(appModuleParam, provideDbProvider));
    // TV-shows remote, cached, built from HomePageService.
    this.provideHomeFeedTvShowsRemoteProvider = DoubleCheck.provider(AppModule_ProvideHomeFeedTvShowsRemoteFactory.create(appModuleParam, provideHomePageServiceProvider));
    // Wrapped in DoubleCheck, so TV-show ViewModels share one repository, just as carousel
    // ViewModels do.
    this.homeFeedTvShowsRepositoryProvider = DoubleCheck.provider(HomeFeedTvShowsRepository_Factory.create(provideHomeFeedTvShowsDaoProvider, provideHomeFeedTvShowsRemoteProvider, appExecutorsProvider));
    this.homeFeedTvShowsViewModelProvider = HomeFeedTvShowsViewModel_Factory.create(homeFeedTvShowsRepositoryProvider);
    // The big-banner DAO comes from the shared database like every other DAO.
    this.provideBigBannersDaoProvider = DoubleCheck.provider(AppModule_ProvideBigBannersDaoFactory.create(appModuleParam, provideDbProvider));
    // Built by the remote's own factory from HomePageService rather than through AppModule; no
    // DoubleCheck, so each get() makes a new remote.
    this.homeFeedBigBannersRemoteProvider = HomeFeedBigBannersRemote_Factory.create(provideHomePageServiceProvider);
    // Unscoped; each big-banner ViewModel gets a repository with its own remote but the cached DAO
    // and executors.
    this.homeFeedBigBannersRepositoryProvider = HomeFeedBigBannersRepository_Factory.create(provideBigBannersDaoProvider, homeFeedBigBannersRemoteProvider, appExecutorsProvider);
    this.homeFeedBigBannerViewModelProvider = HomeFeedBigBannerViewModel_Factory.create(homeFeedBigBannersRepositoryProvider);
    // The small-banner DAO provider's module method is named with "provides", but it is cached and
    // database-backed like the rest.
    this.providesSmallBannersDaoProvider = DoubleCheck.provider(AppModule_ProvidesSmallBannersDaoFactory.create(appModuleParam, provideDbProvider));
    // Small-banner remote, unscoped and built from HomePageService, like the big-banner remote.
    this.homeFeedSmallBannersRemoteProvider = HomeFeedSmallBannersRemote_Factory.create(provideHomePageServiceProvider);
    this.homeFeedSmallBannersRepositoryProvider = HomeFeedSmallBannersRepository_Factory.create(providesSmallBannersDaoProvider, homeFeedSmallBannersRemoteProvider, appExecutorsProvider);
    this.homeFeedSmallBannerViewModelProvider = HomeFeedSmallBannerViewModel_Factory.create(homeFeedSmallBannersRepositoryProvider);
    // The news DAO is cached from the shared database.
    this.provideNewsFeedDaoProvider = DoubleCheck.provider(AppModule_ProvideNewsFeedDaoFactory.create(appModuleParam, provideDbProvider));
    // Built from AccountService; it is the only row remote that does not read HomePageService.
    this.provideNewsRemoteProvider = DoubleCheck.provider(AppModule_ProvideNewsRemoteFactory.create(appModuleParam, provideAccountServiceProvider));
    // Two inputs, DAO and remote, with no executors.
    this.newsFeedRepositoryProvider = NewsFeedRepository_Factory.create(provideNewsFeedDaoProvider, provideNewsRemoteProvider);
    this.newsFeedViewModelProvider = NewsFeedViewModel_Factory.create(newsFeedRepositoryProvider);
    // Both news ViewModels read the same unscoped repository provider, so each ViewModel gets its
    // own repository over the shared DAO and remote.
    this.newsViewModelProvider = NewsViewModel_Factory.create(newsFeedRepositoryProvider);
    // Account remote built straight from AccountService by its own factory; unscoped, so each
    // account ViewModel gets a new remote.
    this.accountRemoteProvider = AccountRemote_Factory.create(provideAccountServiceProvider);
    this.accountViewModelProvider = AccountViewModel_Factory.create(accountRemoteProvider);
    // AccountInfo remote and DAO are both cached and feed the cached repository below.
    this.provideAccountInfoRemoteProvider = DoubleCheck.provider(AppModule_ProvideAccountInfoRemoteFactory.create(appModuleParam, provideAccountServiceProvider));
    this.provideAccountInfoFragmentDaoProvider = DoubleCheck.provider(AppModule_ProvideAccountInfoFragmentDaoFactory.create(appModuleParam, provideDbProvider));
    // Remote first, DAO second; DoubleCheck makes one AccountInfo repository for the component.
    this.accountInfoRepositoryProvider = DoubleCheck.provider(AccountInfoRepository_Factory.create(provideAccountInfoRemoteProvider, provideAccountInfoFragmentDaoProvider));
    this.accountInfoViewModelProvider = AccountInfoViewModel_Factory.create(accountInfoRepositoryProvider);
    // Purchases remote and DAO are cached; the repository that combines them is not.
    this.provideAccountPurchasesRemoteProvider = DoubleCheck.provider(AppModule_ProvideAccountPurchasesRemoteFactory.create(appModuleParam, provideAccountServiceProvider));
    this.provideAccountPurchasesFragmentDaoProvider = DoubleCheck.provider(AppModule_ProvideAccountPurchasesFragmentDaoFactory.create(appModuleParam, provideDbProvider));
    // Remote then DAO; unscoped, so each purchases ViewModel gets its own repository object.
    this.accountPurchasesRepositoryProvider = AccountPurchasesRepository_Factory.create(provideAccountPurchasesRemoteProvider, provideAccountPurchasesFragmentDaoProvider);
    this.accountPurchasesViewModelProvider = AccountPurchasesViewModel_Factory.create(accountPurchasesRepositoryProvider);
    // Here the DAO is assigned before the remote; either order works, since both are assigned
    // before the repository line that reads them.
    this.provideAccountSubscriptionsFragmentDaoProvider = DoubleCheck.provider(AppModule_ProvideAccountSubscriptionsFragmentDaoFactory.create(appModuleParam, provideDbProvider));
    this.provideAccountSubscriptionRemoteProvider = DoubleCheck.provider(AppModule_ProvideAccountSubscriptionRemoteFactory.create(appModuleParam, provideAccountServiceProvider));
    // DAO then remote, the reverse of the purchases repository's argument order.
    this.accountSubscriptionRepositoryProvider = AccountSubscriptionRepository_Factory.create(provideAccountSubscriptionsFragmentDaoProvider, provideAccountSubscriptionRemoteProvider);
    this.acccountSubscriptionViewModelProvider = AcccountSubscriptionViewModel_Factory.create(accountSubscriptionRepositoryProvider);
    // The builder is sized for exactly the sixteen entries that follow; only these sixteen
    // ViewModel classes are keys, and each value is cast to a raw Provider to fit the map's
    // Provider<ViewModel> value type.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(16)
        .put(HomeFeedViewModel.class, (Provider) homeFeedViewModelProvider)
        .put(HomeFeedTvChannelsViewModel.class, (Provider) homeFeedTvChannelsViewModelProvider)
        .put(HomeFeedChannelsTrendingViewModel.class, (Provider) homeFeedChannelsTrendingViewModelProvider)
        .put(HomeFeedComingChannelsViewModel.class, (Provider) homeFeedComingChannelsViewModelProvider)
        .put(HomeFeedMovieViewModel.class, (Provider) homeFeedMovieViewModelProvider)
        .put(HomeFeedMovieNewViewModel.class, (Provider) homeFeedMovieNewViewModelProvider)
        .put(HomeFeedMoviePausedViewModel.class, (Provider) homeFeedMoviePausedViewModelProvider)
        .put(HomeFeedTvShowsViewModel.class, (Provider) homeFeedTvShowsViewModelProvider)
        .put(HomeFeedBigBannerViewModel.class, (Provider) homeFeedBigBannerViewModelProvider)
        .put(HomeFeedSmallBannerViewModel.class, (Provider) homeFeedSmallBannerViewModelProvider)
        .put(NewsFeedViewModel.class, (Provider) newsFeedViewModelProvider)
        .put(NewsViewModel.class, (Provider) newsViewModelProvider)
        .put(AccountViewModel.class, (Provider) accountViewModelProvider)
        .put(AccountInfoViewModel.class, (Provider) accountInfoViewModelProvider)
        .put(AccountPurchasesViewModel.class, (Provider) accountPurchasesViewModelProvider)
        .put(AcccountSubscriptionViewModel.class, (Provider) acccountSubscriptionViewModelProvider)
        .build();
    // Assigned last because it needs the map, which needs every ViewModel provider; DoubleCheck
    // gives one ViewModelFactory, shared by every fragment and by the TV activity.
    this.viewModelFactoryProvider = DoubleCheck.provider((Provider) ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Entry point for the Application object; the only member it sets is the activity-level
  // DispatchingAndroidInjector.
  @Override
  public void inject(BraradexApplication application) {
    injectBraradexApplication(application);
  }

  // Returns the instance so it can be chained, though inject ignores the return value.
  private BraradexApplication injectBraradexApplication(BraradexApplication instance) {
    // The injector is built at this moment, so it sees the three activity factory providers
    // already set by initialize.
    BraradexApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  // Builds a new DispatchingAndroidInjector on each call from the three-entry class map and an
  // empty String-keyed map; its only caller is the Application injection.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Rebuilt on each call; an activity whose class is not one of the three keys has no factory to
  // look up in this injector.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so each activity class
    // may appear only once; the raw casts let Provider<X.Factory> values sit under
    // Provider<AndroidInjector.Factory<?>>.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(HomePageActivity.class, (Provider) homePageActivitySubcomponentFactoryProvider, TvHomePageActivity.class, (Provider) tvHomePageActivitySubcomponentFactoryProvider, GuidedStepPersonalActivity.class, (Provider) guidedStepPersonalActivitySubcomponentFactoryProvider);
  }

  // Bypasses tvMediaRepositoryProvider and constructs a TvMediaRepository directly; each call
  // yields a new repository over the two cached DAOs, and the TV activity injection calls it once
  // per injection.
  private TvMediaRepository getTvMediaRepository() {
    return new TvMediaRepository(provideTvMediaCollectionProvider.get(), provideTvMediaMetadataProvider.get());
  }

  // Collects the single required input before build; it is static, so it holds no reference to any
  // component.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until application() is called; build checks that it was set.
     */
    private Application application;

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null Application; returns this
     * for chaining.
     */
    @Override
    public Builder application(Application application){
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming Application when application()
     * was never called; otherwise it creates a new AppModule, so each component gets its own
     * module and its own cached database and services.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(new AppModule(), application);
    }
  }

  // Inner, not static, so the subcomponents it builds can read the outer component's providers;
  // each create returns a new subcomponent.
  private final class HomePageActivitySubcomponentFactory implements HomePageActivitySubcomponent.Factory {
    @Override
    public HomePageActivitySubcomponent create(HomePageActivity arg0) {
      // A null activity fails here with NullPointerException; otherwise the activity is passed on
      // but not kept.
      Preconditions.checkNotNull(arg0);
      return new HomePageActivitySubcomponentImpl(arg0);
    }
  }

  // Builds a new TV home-page subcomponent per create call; the subcomponent rebuilds its sixteen
  // fragment factory providers each time.
  private final class TvHomePageActivitySubcomponentFactory implements TvHomePageActivitySubcomponent.Factory {
    @Override
    public TvHomePageActivitySubcomponent create(TvHomePageActivity arg0) {
      // Rejects a null TV activity before any subcomponent work starts.
      Preconditions.checkNotNull(arg0);
      return new TvHomePageActivitySubcomponentImpl(arg0);
    }
  }

  // Builds the guided-step subcomponent, which has no fields of its own.
  private final class GuidedStepPersonalActivitySubcomponentFactory implements GuidedStepPersonalActivitySubcomponent.Factory {
    @Override
    public GuidedStepPersonalActivitySubcomponent create(GuidedStepPersonalActivity arg0) {
      // Same null guard as the other activity factories.
      Preconditions.checkNotNull(arg0);
      return new GuidedStepPersonalActivitySubcomponentImpl(arg0);
    }
  }

  // One instance per HomePageActivity injection; it owns sixteen fragment factory providers and,
  // being inner, reaches the outer ViewModelFactory and activity providers.
  private final class HomePageActivitySubcomponentImpl implements HomePageActivitySubcomponent {
    /**
     * Set in initialize; each get() returns a new stateless factory, so nothing here is cached
     * between fragments.
     */
    private Provider<HomeFeedFragmentSubcomponent.Factory> homeFeedFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentSubcomponent.Factory> newsFragmentSubcomponentFactoryProvider;

    private Provider<NewsDetailFragmentSubcomponent.Factory> newsDetailFragmentSubcomponentFactoryProvider;

    private Provider<AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    private Provider<AccountInfoFragmentSubcomponent.Factory> accountInfoFragmentSubcomponentFactoryProvider;

    private Provider<AccountPurchasesFragmentSubcomponent.Factory> accountPurchasesFragmentSubcomponentFactoryProvider;

    private Provider<AccountSubscriptionsFragmentSubcomponent.Factory> accountSubscriptionsFragmentSubcomponentFactoryProvider;

    private Provider<AccountPasswordFragmentSubcomponent.Factory> accountPasswordFragmentSubcomponentFactoryProvider;

    private Provider<AccountNotificationFragmentSubcomponent.Factory> accountNotificationFragmentSubcomponentFactoryProvider;

    /**
     * Leads to a subcomponent whose inject is empty; the entry keeps HomePageRows a valid key for
     * the fragment injector.
     */
    private Provider<HomePageRowsSubcomponent.Factory> homePageRowsSubcomponentFactoryProvider;

    private Provider<PinDetailFragmentSubcomponent.Factory> pinDetailFragmentSubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<ChangePinFragmentSubcomponent.Factory> changePinFragmentSubcomponentFactoryProvider;

    private Provider<EnterPinFragmentSubcomponent.Factory> enterPinFragmentSubcomponentFactoryProvider;

    private Provider<ChangePlayerFragmentSubcomponent.Factory> changePlayerFragmentSubcomponentFactoryProvider;

    /**
     * GuidedStepPersonalFragment is registered here and in the TV subcomponent, not under
     * GuidedStepPersonalActivity's subcomponent.
     */
    private Provider<GuidedStepPersonalFragmentSubcomponent.Factory> guidedStepPersonalFragmentSubcomponentFactoryProvider;

    /**
     * The activity argument goes to initialize, which does not read it; the subcomponent only
     * needs its providers set.
     */
    private HomePageActivitySubcomponentImpl(HomePageActivity arg0) {

      initialize(arg0);

    }

    /**
     * Assigns all sixteen fragment factory providers; none depends on another, so their order here
     * does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(HomePageActivity arg0) {
      // Anonymous provider returning a new HomeFeed factory per get().
      this.homeFeedFragmentSubcomponentFactoryProvider = new Provider<HomeFeedFragmentSubcomponent.Factory>() {
        @Override
        public HomeFeedFragmentSubcomponent.Factory get() {
          return new HomeFeedFragmentSubcomponentFactory();
        }
      };
      // Anonymous provider returning a new News factory per get().
      this.newsFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentSubcomponent.Factory get() {
          return new NewsFragmentSubcomponentFactory();
        }
      };
      this.newsDetailFragmentSubcomponentFactoryProvider = new Provider<NewsDetailFragmentSubcomponent.Factory>() {
        @Override
        public NewsDetailFragmentSubcomponent.Factory get() {
          return new NewsDetailFragmentSubcomponentFactory();
        }
      };
      // The account-screen factories follow from here: account, info, purchases, subscriptions,
      // password and notification.
      this.accountFragmentSubcomponentFactoryProvider = new Provider<AccountFragmentSubcomponent.Factory>() {
        @Override
        public AccountFragmentSubcomponent.Factory get() {
          return new AccountFragmentSubcomponentFactory();
        }
      };
      this.accountInfoFragmentSubcomponentFactoryProvider = new Provider<AccountInfoFragmentSubcomponent.Factory>() {
        @Override
        public AccountInfoFragmentSubcomponent.Factory get() {
          return new AccountInfoFragmentSubcomponentFactory();
        }
      };
      this.accountPurchasesFragmentSubcomponentFactoryProvider = new Provider<AccountPurchasesFragmentSubcomponent.Factory>() {
        @Override
        public AccountPurchasesFragmentSubcomponent.Factory get() {
          return new AccountPurchasesFragmentSubcomponentFactory();
        }
      };
      this.accountSubscriptionsFragmentSubcomponentFactoryProvider = new Provider<AccountSubscriptionsFragmentSubcomponent.Factory>() {
        @Override
        public AccountSubscriptionsFragmentSubcomponent.Factory get() {
          return new AccountSubscriptionsFragmentSubcomponentFactory();
        }
      };
      this.accountPasswordFragmentSubcomponentFactoryProvider = new Provider<AccountPasswordFragmentSubcomponent.Factory>() {
        @Override
        public AccountPasswordFragmentSubcomponent.Factory get() {
          return new AccountPasswordFragmentSubcomponentFactory();
        }
      };
      this.accountNotificationFragmentSubcomponentFactoryProvider = new Provider<AccountNotificationFragmentSubcomponent.Factory>() {
        @Override
        public AccountNotificationFragmentSubcomponent.Factory get() {
          return new AccountNotificationFragmentSubcomponentFactory();
        }
      };
      // HomePageRows factory provider; the rows subcomponent it leads to injects nothing.
      this.homePageRowsSubcomponentFactoryProvider = new Provider<HomePageRowsSubcomponent.Factory>() {
        @Override
        public HomePageRowsSubcomponent.Factory get() {
          return new HomePageRowsSubcomponentFactory();
        }
      };
      // The PIN-related factories (detail, change, enter) and the settings factory share the same
      // pattern: a fresh factory per get().
      this.pinDetailFragmentSubcomponentFactoryProvider = new Provider<PinDetailFragmentSubcomponent.Factory>() {
        @Override
        public PinDetailFragmentSubcomponent.Factory get() {
          return new PinDetailFragmentSubcomponentFactory();
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory();
        }
      };
      this.changePinFragmentSubcomponentFactoryProvider = new Provider<ChangePinFragmentSubcomponent.Factory>() {
        @Override
        public ChangePinFragmentSubcomponent.Factory get() {
          return new ChangePinFragmentSubcomponentFactory();
        }
      };
      this.enterPinFragmentSubcomponentFactoryProvider = new Provider<EnterPinFragmentSubcomponent.Factory>() {
        @Override
        public EnterPinFragmentSubcomponent.Factory get() {
          return new EnterPinFragmentSubcomponentFactory();
        }
      };
      this.changePlayerFragmentSubcomponentFactoryProvider = new Provider<ChangePlayerFragmentSubcomponent.Factory>() {
        @Override
        public ChangePlayerFragmentSubcomponent.Factory get() {
          return new ChangePlayerFragmentSubcomponentFactory();
        }
      };
      // Last of the sixteen assignments; the fragment map is built only on injection, so every
      // field is set before it is read.
      this.guidedStepPersonalFragmentSubcomponentFactoryProvider = new Provider<GuidedStepPersonalFragmentSubcomponent.Factory>() {
        @Override
        public GuidedStepPersonalFragmentSubcomponent.Factory get() {
          return new GuidedStepPersonalFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Called by the dispatching injector with the activity it created this subcomponent for.
     */
    @Override
    public void inject(HomePageActivity arg0) {
      injectHomePageActivity(arg0);
    }

    /**
     * Sets only the fragment-level DispatchingAndroidInjector; this activity receives no
     * ViewModelFactory, unlike the TV activity.
     */
    private HomePageActivity injectHomePageActivity(HomePageActivity instance) {
      HomePageActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Builds a new injector per call from the nineteen-entry class map and an empty String map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Nineteen entries: the outer component's three activity providers plus this subcomponent's
     * sixteen fragment providers, matching the size hint; Guava's build() throws
     * IllegalArgumentException if a class key were added twice.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(19).put(HomePageActivity.class, (Provider) homePageActivitySubcomponentFactoryProvider).put(TvHomePageActivity.class, (Provider) tvHomePageActivitySubcomponentFactoryProvider).put(GuidedStepPersonalActivity.class, (Provider) guidedStepPersonalActivitySubcomponentFactoryProvider).put(HomeFeedFragment.class, (Provider) homeFeedFragmentSubcomponentFactoryProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentFactoryProvider).put(NewsDetailFragment.class, (Provider) newsDetailFragmentSubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(AccountInfoFragment.class, (Provider) accountInfoFragmentSubcomponentFactoryProvider).put(AccountPurchasesFragment.class, (Provider) accountPurchasesFragmentSubcomponentFactoryProvider).put(AccountSubscriptionsFragment.class, (Provider) accountSubscriptionsFragmentSubcomponentFactoryProvider).put(AccountPasswordFragment.class, (Provider) accountPasswordFragmentSubcomponentFactoryProvider).put(AccountNotificationFragment.class, (Provider) accountNotificationFragmentSubcomponentFactoryProvider).put(HomePageRows.class, (Provider) homePageRowsSubcomponentFactoryProvider).put(PinDetailFragment.class, (Provider) pinDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(ChangePinFragment.class, (Provider) changePinFragmentSubcomponentFactoryProvider).put(EnterPinFragment.class, (Provider) enterPinFragmentSubcomponentFactoryProvider).put(ChangePlayerFragment.class, (Provider) changePlayerFragmentSubcomponentFactoryProvider).put(GuidedStepPersonalFragment.class, (Provider) guidedStepPersonalFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each create returns a new HomeFeed fragment subcomponent; the factory keeps no reference to
     * the fragment.
     */
    private final class HomeFeedFragmentSubcomponentFactory implements HomeFeedFragmentSubcomponent.Factory {
      @Override
      public HomeFeedFragmentSubcomponent create(HomeFeedFragment arg0) {
        // Null fragment fails fast with NullPointerException.
        Preconditions.checkNotNull(arg0);
        return new HomeFeedFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * News fragment factory; the subcomponent it returns supplies the shared ViewModelFactory.
     */
    private final class NewsFragmentSubcomponentFactory implements NewsFragmentSubcomponent.Factory {
      @Override
      public NewsFragmentSubcomponent create(NewsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new NewsFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * News detail fragment factory, same pattern as the news fragment.
     */
    private final class NewsDetailFragmentSubcomponentFactory implements NewsDetailFragmentSubcomponent.Factory {
      @Override
      public NewsDetailFragmentSubcomponent create(NewsDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new NewsDetailFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Account fragment factory, returning a new stateless subcomponent per call.
     */
    private final class AccountFragmentSubcomponentFactory implements AccountFragmentSubcomponent.Factory {
      @Override
      public AccountFragmentSubcomponent create(AccountFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Account info factory; its fragment later reaches AccountInfoViewModel only through the
     * shared ViewModelFactory.
     */
    private final class AccountInfoFragmentSubcomponentFactory implements AccountInfoFragmentSubcomponent.Factory {
      @Override
      public AccountInfoFragmentSubcomponent create(AccountInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountInfoFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Purchases factory; builds a new subcomponent each time.
     */
    private final class AccountPurchasesFragmentSubcomponentFactory implements AccountPurchasesFragmentSubcomponent.Factory {
      @Override
      public AccountPurchasesFragmentSubcomponent create(AccountPurchasesFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountPurchasesFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Subscriptions factory; the subcomponent injects the same ViewModelFactory as the others.
     */
    private final class AccountSubscriptionsFragmentSubcomponentFactory implements AccountSubscriptionsFragmentSubcomponent.Factory {
      @Override
      public AccountSubscriptionsFragmentSubcomponent create(AccountSubscriptionsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountSubscriptionsFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Password factory; no ViewModel for a password screen is in the map, but its fragment still
     * receives the factory.
     */
    private final class AccountPasswordFragmentSubcomponentFactory implements AccountPasswordFragmentSubcomponent.Factory {
      @Override
      public AccountPasswordFragmentSubcomponent create(AccountPasswordFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountPasswordFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Notification factory, same as the password factory in what its subcomponent injects.
     */
    private final class AccountNotificationFragmentSubcomponentFactory implements AccountNotificationFragmentSubcomponent.Factory {
      @Override
      public AccountNotificationFragmentSubcomponent create(AccountNotificationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountNotificationFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Rows factory; the subcomponent it returns leaves the instance untouched.
     */
    private final class HomePageRowsSubcomponentFactory implements HomePageRowsSubcomponent.Factory {
      @Override
      public HomePageRowsSubcomponent create(HomePageRows arg0) {
        Preconditions.checkNotNull(arg0);
        return new HomePageRowsSubcomponentImpl(arg0);
      }
    }

    /**
     * PIN detail factory, rejecting a null fragment like the rest.
     */
    private final class PinDetailFragmentSubcomponentFactory implements PinDetailFragmentSubcomponent.Factory {
      @Override
      public PinDetailFragmentSubcomponent create(PinDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PinDetailFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Settings factory.
     */
    private final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
      @Override
      public SettingsFragmentSubcomponent create(SettingsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SettingsFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Change-PIN factory.
     */
    private final class ChangePinFragmentSubcomponentFactory implements ChangePinFragmentSubcomponent.Factory {
      @Override
      public ChangePinFragmentSubcomponent create(ChangePinFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ChangePinFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Enter-PIN factory.
     */
    private final class EnterPinFragmentSubcomponentFactory implements EnterPinFragmentSubcomponent.Factory {
      @Override
      public EnterPinFragmentSubcomponent create(EnterPinFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new EnterPinFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Change-player factory.
     */
    private final class ChangePlayerFragmentSubcomponentFactory implements ChangePlayerFragmentSubcomponent.Factory {
      @Override
      public ChangePlayerFragmentSubcomponent create(ChangePlayerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ChangePlayerFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Guided-step fragment factory; its subcomponent injects nothing.
     */
    private final class GuidedStepPersonalFragmentSubcomponentFactory implements GuidedStepPersonalFragmentSubcomponent.Factory {
      @Override
      public GuidedStepPersonalFragmentSubcomponent create(GuidedStepPersonalFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new GuidedStepPersonalFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Holds no state; inject is its only work, and the fragment argument is not stored.
     */
    private final class HomeFeedFragmentSubcomponentImpl implements HomeFeedFragmentSubcomponent {
      private HomeFeedFragmentSubcomponentImpl(HomeFeedFragment arg0) {

      }

      @Override
      public void inject(HomeFeedFragment arg0) {
        injectHomeFeedFragment(arg0);
      }

      /**
       * Returns the instance for chaining; inject discards it.
       */
      private HomeFeedFragment injectHomeFeedFragment(HomeFeedFragment instance) {
        // viewModelFactoryProvider belongs to the outer component and is cached, so every injected
        // fragment holds the same ViewModelFactory object.
        HomeFeedFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * News fragment subcomponent: stateless, injecting only the ViewModelFactory.
     */
    private final class NewsFragmentSubcomponentImpl implements NewsFragmentSubcomponent {
      private NewsFragmentSubcomponentImpl(NewsFragment arg0) {

      }

      @Override
      public void inject(NewsFragment arg0) {
        injectNewsFragment(arg0);
      }

      private NewsFragment injectNewsFragment(NewsFragment instance) {
        // Same cached ViewModelFactory as the home feed fragment receives.
        NewsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * News detail subcomponent, identical in shape to the news one.
     */
    private final class NewsDetailFragmentSubcomponentImpl implements NewsDetailFragmentSubcomponent {
      private NewsDetailFragmentSubcomponentImpl(NewsDetailFragment arg0) {

      }

      @Override
      public void inject(NewsDetailFragment arg0) {
        injectNewsDetailFragment(arg0);
      }

      private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
        NewsDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Account fragment subcomponent; the factory it injects can build AccountViewModel from the
     * map.
     */
    private final class AccountFragmentSubcomponentImpl implements AccountFragmentSubcomponent {
      private AccountFragmentSubcomponentImpl(AccountFragment arg0) {

      }

      @Override
      public void inject(AccountFragment arg0) {
        injectAccountFragment(arg0);
      }

      private AccountFragment injectAccountFragment(AccountFragment instance) {
        AccountFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Account info subcomponent; the ViewModel it can reach sits on the cached AccountInfo
     * repository.
     */
    private final class AccountInfoFragmentSubcomponentImpl implements AccountInfoFragmentSubcomponent {
      private AccountInfoFragmentSubcomponentImpl(AccountInfoFragment arg0) {

      }

      @Override
      public void inject(AccountInfoFragment arg0) {
        injectAccountInfoFragment(arg0);
      }

      private AccountInfoFragment injectAccountInfoFragment(AccountInfoFragment instance) {
        AccountInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Purchases subcomponent; the injection method signature wraps across two lines but sets the
     * one field.
     */
    private final class AccountPurchasesFragmentSubcomponentImpl implements AccountPurchasesFragmentSubcomponent {
      private AccountPurchasesFragmentSubcomponentImpl(AccountPurchasesFragment arg0) {

      }

      @Override
      public void inject(AccountPurchasesFragment arg0) {
        injectAccountPurchasesFragment(arg0);
      }

      private AccountPurchasesFragment injectAccountPurchasesFragment(
          AccountPurchasesFragment instance) {
        AccountPurchasesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subscriptions subcomponent; the ViewModel class it reaches through the factory is
     * AcccountSubscriptionViewModel.
     */
    private final class AccountSubscriptionsFragmentSubcomponentImpl implements AccountSubscriptionsFragmentSubcomponent {
      private AccountSubscriptionsFragmentSubcomponentImpl(AccountSubscriptionsFragment arg0) {

      }

      @Override
      public void inject(AccountSubscriptionsFragment arg0) {
        injectAccountSubscriptionsFragment(arg0);
      }

      private AccountSubscriptionsFragment injectAccountSubscriptionsFragment(
          AccountSubscriptionsFragment instance) {
        AccountSubscriptionsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Password subcomponent, injecting the same shared factory.
     */
    private final class AccountPasswordFragmentSubcomponentImpl implements AccountPasswordFragmentSubcomponent {
      private AccountPasswordFragmentSubcomponentImpl(AccountPasswordFragment arg0) {

      }

      @Override
      public void inject(AccountPasswordFragment arg0) {
        injectAccountPasswordFragment(arg0);
      }

      private AccountPasswordFragment injectAccountPasswordFragment(
          AccountPasswordFragment instance) {
        AccountPasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Notification subcomponent, injecting the same shared factory.
     */
    private final class AccountNotificationFragmentSubcomponentImpl implements AccountNotificationFragmentSubcomponent {
      private AccountNotificationFragmentSubcomponentImpl(AccountNotificationFragment arg0) {

      }

      @Override
      public void inject(AccountNotificationFragment arg0) {
        injectAccountNotificationFragment(arg0);
      }

      private AccountNotificationFragment injectAccountNotificationFragment(
          AccountNotificationFragment instance) {
        AccountNotificationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * The constructor and inject are both empty, so injecting a HomePageRows through this path
     * sets nothing on it.
     */
    private final class HomePageRowsSubcomponentImpl implements HomePageRowsSubcomponent {
      private HomePageRowsSubcomponentImpl(HomePageRows arg0) {

      }

      @Override
      public void inject(HomePageRows arg0) {

      }
    }

    /**
     * PIN detail subcomponent, injecting the shared ViewModelFactory.
     */
    private final class PinDetailFragmentSubcomponentImpl implements PinDetailFragmentSubcomponent {
      private PinDetailFragmentSubcomponentImpl(PinDetailFragment arg0) {

      }

      @Override
      public void inject(PinDetailFragment arg0) {
        injectPinDetailFragment(arg0);
      }

      private PinDetailFragment injectPinDetailFragment(PinDetailFragment instance) {
        PinDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Settings subcomponent, same single-field injection.
     */
    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment arg0) {

      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Change-PIN subcomponent, same single-field injection.
     */
    private final class ChangePinFragmentSubcomponentImpl implements ChangePinFragmentSubcomponent {
      private ChangePinFragmentSubcomponentImpl(ChangePinFragment arg0) {

      }

      @Override
      public void inject(ChangePinFragment arg0) {
        injectChangePinFragment(arg0);
      }

      private ChangePinFragment injectChangePinFragment(ChangePinFragment instance) {
        ChangePinFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Enter-PIN subcomponent, same single-field injection.
     */
    private final class EnterPinFragmentSubcomponentImpl implements EnterPinFragmentSubcomponent {
      private EnterPinFragmentSubcomponentImpl(EnterPinFragment arg0) {

      }

      @Override
      public void inject(EnterPinFragment arg0) {
        injectEnterPinFragment(arg0);
      }

      private EnterPinFragment injectEnterPinFragment(EnterPinFragment instance) {
        EnterPinFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Change-player subcomponent, same single-field injection.
     */
    private final class ChangePlayerFragmentSubcomponentImpl implements ChangePlayerFragmentSubcomponent {
      private ChangePlayerFragmentSubcomponentImpl(ChangePlayerFragment arg0) {

      }

      @Override
      public void inject(ChangePlayerFragment arg0) {
        injectChangePlayerFragment(arg0);
      }

      private ChangePlayerFragment injectChangePlayerFragment(ChangePlayerFragment instance) {
        ChangePlayerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * The guided-step fragment gets no members from this subcomponent; inject returns without
     * touching it.
     */
    private final class GuidedStepPersonalFragmentSubcomponentImpl implements GuidedStepPersonalFragmentSubcomponent {
      private GuidedStepPersonalFragmentSubcomponentImpl(GuidedStepPersonalFragment arg0) {

      }

      @Override
      public void inject(GuidedStepPersonalFragment arg0) {

      }
    }
  }

  // Mirrors the HomePageActivity subcomponent with its own same-named inner classes, which are
  // distinct types; the difference lies in the activity injection, which sets three members rather
  // than one.
  private final class TvHomePageActivitySubcomponentImpl implements TvHomePageActivitySubcomponent {
    /**
     * Fragment factory providers here are per TV activity injection and are not shared with the
     * mobile home-page subcomponent.
     */
    private Provider<HomeFeedFragmentSubcomponent.Factory> homeFeedFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentSubcomponent.Factory> newsFragmentSubcomponentFactoryProvider;

    private Provider<NewsDetailFragmentSubcomponent.Factory> newsDetailFragmentSubcomponentFactoryProvider;

    private Provider<AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    private Provider<AccountInfoFragmentSubcomponent.Factory> accountInfoFragmentSubcomponentFactoryProvider;

    private Provider<AccountPurchasesFragmentSubcomponent.Factory> accountPurchasesFragmentSubcomponentFactoryProvider;

    private Provider<AccountSubscriptionsFragmentSubcomponent.Factory> accountSubscriptionsFragmentSubcomponentFactoryProvider;

    private Provider<AccountPasswordFragmentSubcomponent.Factory> accountPasswordFragmentSubcomponentFactoryProvider;

    private Provider<AccountNotificationFragmentSubcomponent.Factory> accountNotificationFragmentSubcomponentFactoryProvider;

    private Provider<HomePageRowsSubcomponent.Factory> homePageRowsSubcomponentFactoryProvider;

    private Provider<PinDetailFragmentSubcomponent.Factory> pinDetailFragmentSubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<ChangePinFragmentSubcomponent.Factory> changePinFragmentSubcomponentFactoryProvider;

    private Provider<EnterPinFragmentSubcomponent.Factory> enterPinFragmentSubcomponentFactoryProvider;

    private Provider<ChangePlayerFragmentSubcomponent.Factory> changePlayerFragmentSubcomponentFactoryProvider;

    private Provider<GuidedStepPersonalFragmentSubcomponent.Factory> guidedStepPersonalFragmentSubcomponentFactoryProvider;

    /**
     * As on the mobile side, the activity argument is handed to initialize and not kept.
     */
    private TvHomePageActivitySubcomponentImpl(TvHomePageActivity arg0) {

      initialize(arg0);

    }

    /**
     * Sets the same sixteen providers, each pointing at this subcomponent's own factory classes.
     */
    @SuppressWarnings("unchecked")
    private void initialize(TvHomePageActivity arg0) {
      // New HomeFeed factory per get(), built from the TV subcomponent's inner class.
      this.homeFeedFragmentSubcomponentFactoryProvider = new Provider<HomeFeedFragmentSubcomponent.Factory>() {
        @Override
        public HomeFeedFragmentSubcomponent.Factory get() {
          return new HomeFeedFragmentSubcomponentFactory();
        }
      };
      this.newsFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentSubcomponent.Factory get() {
          return new NewsFragmentSubcomponentFactory();
        }
      };
      this.newsDetailFragmentSubcomponentFactoryProvider = new Provider<NewsDetailFragmentSubcomponent.Factory>() {
        @Override
        public NewsDetailFragmentSubcomponent.Factory get() {
          return new NewsDetailFragmentSubcomponentFactory();
        }
      };
      this.accountFragmentSubcomponentFactoryProvider = new Provider<AccountFragmentSubcomponent.Factory>() {
        @Override
        public AccountFragmentSubcomponent.Factory get() {
          return new AccountFragmentSubcomponentFactory();
        }
      };
      this.accountInfoFragmentSubcomponentFactoryProvider = new Provider<AccountInfoFragmentSubcomponent.Factory>() {
        @Override
        public AccountInfoFragmentSubcomponent.Factory get() {
          return new AccountInfoFragmentSubcomponentFactory();
        }
      };
      this.accountPurchasesFragmentSubcomponentFactoryProvider = new Provider<AccountPurchasesFragmentSubcomponent.Factory>() {
        @Override
        public AccountPurchasesFragmentSubcomponent.Factory get() {
          return new AccountPurchasesFragmentSubcomponentFactory();
        }
      };
      this.accountSubscriptionsFragmentSubcomponentFactoryProvider = new Provider<AccountSubscriptionsFragmentSubcomponent.Factory>() {
        @Override
        public AccountSubscriptionsFragmentSubcomponent.Factory get() {
          return new AccountSubscriptionsFragmentSubcomponentFactory();
        }
      };
      this.accountPasswordFragmentSubcomponentFactoryProvider = new Provider<AccountPasswordFragmentSubcomponent.Factory>() {
        @Override
        public AccountPasswordFragmentSubcomponent.Factory get() {
          return new AccountPasswordFragmentSubcomponentFactory();
        }
      };
      this.accountNotificationFragmentSubcomponentFactoryProvider = new Provider<AccountNotificationFragmentSubcomponent.Factory>() {
        @Override
        public AccountNotificationFragmentSubcomponent.Factory get() {
          return new AccountNotificationFragmentSubcomponentFactory();
        }
      };
      // Rows factory provider for the TV side; its subcomponent also has an empty inject.
      this.homePageRowsSubcomponentFactoryProvider = new Provider<HomePageRowsSubcomponent.Factory>() {
        @Override
        public HomePageRowsSubcomponent.Factory get() {
          return new HomePageRowsSubcomponentFactory();
        }
      };
      this.pinDetailFragmentSubcomponentFactoryProvider = new Provider<PinDetailFragmentSubcomponent.Factory>() {
        @Override
        public PinDetailFragmentSubcomponent.Factory get() {
          return new PinDetailFragmentSubcomponentFactory();
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory();
        }
      };
      this.changePinFragmentSubcomponentFactoryProvider = new Provider<ChangePinFragmentSubcomponent.Factory>() {
        @Override
        public ChangePinFragmentSubcomponent.Factory get() {
          return new ChangePinFragmentSubcomponentFactory();
        }
      };
      this.enterPinFragmentSubcomponentFactoryProvider = new Provider<EnterPinFragmentSubcomponent.Factory>() {
        @Override
        public EnterPinFragmentSubcomponent.Factory get() {
          return new EnterPinFragmentSubcomponentFactory();
        }
      };
      this.changePlayerFragmentSubcomponentFactoryProvider = new Provider<ChangePlayerFragmentSubcomponent.Factory>() {
        @Override
        public ChangePlayerFragmentSubcomponent.Factory get() {
          return new ChangePlayerFragmentSubcomponentFactory();
        }
      };
      // Last provider assigned; all must be set before the fragment map is read during injection.
      this.guidedStepPersonalFragmentSubcomponentFactoryProvider = new Provider<GuidedStepPersonalFragmentSubcomponent.Factory>() {
        @Override
        public GuidedStepPersonalFragmentSubcomponent.Factory get() {
          return new GuidedStepPersonalFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Called by the activity-level dispatching injector with the TV activity.
     */
    @Override
    public void inject(TvHomePageActivity arg0) {
      injectTvHomePageActivity(arg0);
    }

    /**
     * Sets three members in turn: the fragment injector, the cached ViewModelFactory, and a
     * TvMediaRepository built fresh for this injection from the two cached DAOs.
     */
    private TvHomePageActivity injectTvHomePageActivity(TvHomePageActivity instance) {
      TvHomePageActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      TvHomePageActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Uses getTvMediaRepository rather than tvMediaRepositoryProvider; both produce a new
      // repository per request over the same DAOs.
      TvHomePageActivity_MembersInjector.injectMediaRepository(instance, getTvMediaRepository());
      return instance;
    }

    /**
     * New injector per call; it sees this subcomponent's sixteen fragment providers, not the
     * mobile subcomponent's.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Same nineteen keys as the mobile map, but the sixteen fragment values point at this
     * subcomponent's factory providers.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(19).put(HomePageActivity.class, (Provider) homePageActivitySubcomponentFactoryProvider).put(TvHomePageActivity.class, (Provider) tvHomePageActivitySubcomponentFactoryProvider).put(GuidedStepPersonalActivity.class, (Provider) guidedStepPersonalActivitySubcomponentFactoryProvider).put(HomeFeedFragment.class, (Provider) homeFeedFragmentSubcomponentFactoryProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentFactoryProvider).put(NewsDetailFragment.class, (Provider) newsDetailFragmentSubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(AccountInfoFragment.class, (Provider) accountInfoFragmentSubcomponentFactoryProvider).put(AccountPurchasesFragment.class, (Provider) accountPurchasesFragmentSubcomponentFactoryProvider).put(AccountSubscriptionsFragment.class, (Provider) accountSubscriptionsFragmentSubcomponentFactoryProvider).put(AccountPasswordFragment.class, (Provider) accountPasswordFragmentSubcomponentFactoryProvider).put(AccountNotificationFragment.class, (Provider) accountNotificationFragmentSubcomponentFactoryProvider).put(HomePageRows.class, (Provider) homePageRowsSubcomponentFactoryProvider).put(PinDetailFragment.class, (Provider) pinDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(ChangePinFragment.class, (Provider) changePinFragmentSubcomponentFactoryProvider).put(EnterPinFragment.class, (Provider) enterPinFragmentSubcomponentFactoryProvider).put(ChangePlayerFragment.class, (Provider) changePlayerFragmentSubcomponentFactoryProvider).put(GuidedStepPersonalFragment.class, (Provider) guidedStepPersonalFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * TV-side HomeFeed factory; a new subcomponent per create.
     */
    private final class HomeFeedFragmentSubcomponentFactory implements HomeFeedFragmentSubcomponent.Factory {
      @Override
      public HomeFeedFragmentSubcomponent create(HomeFeedFragment arg0) {
        // Null check before building the subcomponent, as on the mobile side.
        Preconditions.checkNotNull(arg0);
        return new HomeFeedFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side news factory.
     */
    private final class NewsFragmentSubcomponentFactory implements NewsFragmentSubcomponent.Factory {
      @Override
      public NewsFragmentSubcomponent create(NewsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new NewsFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side news detail factory.
     */
    private final class NewsDetailFragmentSubcomponentFactory implements NewsDetailFragmentSubcomponent.Factory {
      @Override
      public NewsDetailFragmentSubcomponent create(NewsDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new NewsDetailFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side account factory.
     */
    private final class AccountFragmentSubcomponentFactory implements AccountFragmentSubcomponent.Factory {
      @Override
      public AccountFragmentSubcomponent create(AccountFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side account info factory.
     */
    private final class AccountInfoFragmentSubcomponentFactory implements AccountInfoFragmentSubcomponent.Factory {
      @Override
      public AccountInfoFragmentSubcomponent create(AccountInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountInfoFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side purchases factory.
     */
    private final class AccountPurchasesFragmentSubcomponentFactory implements AccountPurchasesFragmentSubcomponent.Factory {
      @Override
      public AccountPurchasesFragmentSubcomponent create(AccountPurchasesFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountPurchasesFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side subscriptions factory.
     */
    private final class AccountSubscriptionsFragmentSubcomponentFactory implements AccountSubscriptionsFragmentSubcomponent.Factory {
      @Override
      public AccountSubscriptionsFragmentSubcomponent create(AccountSubscriptionsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountSubscriptionsFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side password factory.
     */
    private final class AccountPasswordFragmentSubcomponentFactory implements AccountPasswordFragmentSubcomponent.Factory {
      @Override
      public AccountPasswordFragmentSubcomponent create(AccountPasswordFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountPasswordFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side notification factory.
     */
    private final class AccountNotificationFragmentSubcomponentFactory implements AccountNotificationFragmentSubcomponent.Factory {
      @Override
      public AccountNotificationFragmentSubcomponent create(AccountNotificationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AccountNotificationFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side rows factory, leading to an empty inject.
     */
    private final class HomePageRowsSubcomponentFactory implements HomePageRowsSubcomponent.Factory {
      @Override
      public HomePageRowsSubcomponent create(HomePageRows arg0) {
        Preconditions.checkNotNull(arg0);
        return new HomePageRowsSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side PIN detail factory.
     */
    private final class PinDetailFragmentSubcomponentFactory implements PinDetailFragmentSubcomponent.Factory {
      @Override
      public PinDetailFragmentSubcomponent create(PinDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PinDetailFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side settings factory.
     */
    private final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
      @Override
      public SettingsFragmentSubcomponent create(SettingsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SettingsFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side change-PIN factory.
     */
    private final class ChangePinFragmentSubcomponentFactory implements ChangePinFragmentSubcomponent.Factory {
      @Override
      public ChangePinFragmentSubcomponent create(ChangePinFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ChangePinFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side enter-PIN factory.
     */
    private final class EnterPinFragmentSubcomponentFactory implements EnterPinFragmentSubcomponent.Factory {
      @Override
      public EnterPinFragmentSubcomponent create(EnterPinFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new EnterPinFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side change-player factory.
     */
    private final class ChangePlayerFragmentSubcomponentFactory implements ChangePlayerFragmentSubcomponent.Factory {
      @Override
      public ChangePlayerFragmentSubcomponent create(ChangePlayerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ChangePlayerFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * TV-side guided-step factory, leading to an empty inject.
     */
    private final class GuidedStepPersonalFragmentSubcomponentFactory implements GuidedStepPersonalFragmentSubcomponent.Factory {
      @Override
      public GuidedStepPersonalFragmentSubcomponent create(GuidedStepPersonalFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new GuidedStepPersonalFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Stateless; the ViewModelFactory it injects is the same object the TV activity itself
     * received.
     */
    private final class HomeFeedFragmentSubcomponentImpl implements HomeFeedFragmentSubcomponent {
      private HomeFeedFragmentSubcomponentImpl(HomeFeedFragment arg0) {

      }

      @Override
      public void inject(HomeFeedFragment arg0) {
        injectHomeFeedFragment(arg0);
      }

      private HomeFeedFragment injectHomeFeedFragment(HomeFeedFragment instance) {
        // Reads the outer component's cached provider, so TV and mobile fragments share one
        // ViewModelFactory within a component.
        HomeFeedFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side news subcomponent, injecting only the factory.
     */
    private final class NewsFragmentSubcomponentImpl implements NewsFragmentSubcomponent {
      private NewsFragmentSubcomponentImpl(NewsFragment arg0) {

      }

      @Override
      public void inject(NewsFragment arg0) {
        injectNewsFragment(arg0);
      }

      private NewsFragment injectNewsFragment(NewsFragment instance) {
        NewsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side news detail subcomponent.
     */
    private final class NewsDetailFragmentSubcomponentImpl implements NewsDetailFragmentSubcomponent {
      private NewsDetailFragmentSubcomponentImpl(NewsDetailFragment arg0) {

      }

      @Override
      public void inject(NewsDetailFragment arg0) {
        injectNewsDetailFragment(arg0);
      }

      private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
        NewsDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side account subcomponent.
     */
    private final class AccountFragmentSubcomponentImpl implements AccountFragmentSubcomponent {
      private AccountFragmentSubcomponentImpl(AccountFragment arg0) {

      }

      @Override
      public void inject(AccountFragment arg0) {
        injectAccountFragment(arg0);
      }

      private AccountFragment injectAccountFragment(AccountFragment instance) {
        AccountFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side account info subcomponent.
     */
    private final class AccountInfoFragmentSubcomponentImpl implements AccountInfoFragmentSubcomponent {
      private AccountInfoFragmentSubcomponentImpl(AccountInfoFragment arg0) {

      }

      @Override
      public void inject(AccountInfoFragment arg0) {
        injectAccountInfoFragment(arg0);
      }

      private AccountInfoFragment injectAccountInfoFragment(AccountInfoFragment instance) {
        AccountInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side purchases subcomponent.
     */
    private final class AccountPurchasesFragmentSubcomponentImpl implements AccountPurchasesFragmentSubcomponent {
      private AccountPurchasesFragmentSubcomponentImpl(AccountPurchasesFragment arg0) {

      }

      @Override
      public void inject(AccountPurchasesFragment arg0) {
        injectAccountPurchasesFragment(arg0);
      }

      private AccountPurchasesFragment injectAccountPurchasesFragment(
          AccountPurchasesFragment instance) {
        AccountPurchasesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side subscriptions subcomponent.
     */
    private final class AccountSubscriptionsFragmentSubcomponentImpl implements AccountSubscriptionsFragmentSubcomponent {
      private AccountSubscriptionsFragmentSubcomponentImpl(AccountSubscriptionsFragment arg0) {

      }

      @Override
      public void inject(AccountSubscriptionsFragment arg0) {
        injectAccountSubscriptionsFragment(arg0);
      }

      private AccountSubscriptionsFragment injectAccountSubscriptionsFragment(
          AccountSubscriptionsFragment instance) {
        AccountSubscriptionsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side password subcomponent.
     */
    private final class AccountPasswordFragmentSubcomponentImpl implements AccountPasswordFragmentSubcomponent {
      private AccountPasswordFragmentSubcomponentImpl(AccountPasswordFragment arg0) {

      }

      @Override
      public void inject(AccountPasswordFragment arg0) {
        injectAccountPasswordFragment(arg0);
      }

      private AccountPasswordFragment injectAccountPasswordFragment(
          AccountPasswordFragment instance) {
        AccountPasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side notification subcomponent.
     */
    private final class AccountNotificationFragmentSubcomponentImpl implements AccountNotificationFragmentSubcomponent {
      private AccountNotificationFragmentSubcomponentImpl(AccountNotificationFragment arg0) {

      }

      @Override
      public void inject(AccountNotificationFragment arg0) {
        injectAccountNotificationFragment(arg0);
      }

      private AccountNotificationFragment injectAccountNotificationFragment(
          AccountNotificationFragment instance) {
        AccountNotificationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Empty constructor and empty inject: a HomePageRows injected from the TV activity receives
     * nothing either.
     */
    private final class HomePageRowsSubcomponentImpl implements HomePageRowsSubcomponent {
      private HomePageRowsSubcomponentImpl(HomePageRows arg0) {

      }

      @Override
      public void inject(HomePageRows arg0) {

      }
    }

    /**
     * TV-side PIN detail subcomponent.
     */
    private final class PinDetailFragmentSubcomponentImpl implements PinDetailFragmentSubcomponent {
      private PinDetailFragmentSubcomponentImpl(PinDetailFragment arg0) {

      }

      @Override
      public void inject(PinDetailFragment arg0) {
        injectPinDetailFragment(arg0);
      }

      private PinDetailFragment injectPinDetailFragment(PinDetailFragment instance) {
        PinDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side settings subcomponent.
     */
    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment arg0) {

      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side change-PIN subcomponent.
     */
    private final class ChangePinFragmentSubcomponentImpl implements ChangePinFragmentSubcomponent {
      private ChangePinFragmentSubcomponentImpl(ChangePinFragment arg0) {

      }

      @Override
      public void inject(ChangePinFragment arg0) {
        injectChangePinFragment(arg0);
      }

      private ChangePinFragment injectChangePinFragment(ChangePinFragment instance) {
        ChangePinFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side enter-PIN subcomponent.
     */
    private final class EnterPinFragmentSubcomponentImpl implements EnterPinFragmentSubcomponent {
      private EnterPinFragmentSubcomponentImpl(EnterPinFragment arg0) {

      }

      @Override
      public void inject(EnterPinFragment arg0) {
        injectEnterPinFragment(arg0);
      }

      private EnterPinFragment injectEnterPinFragment(EnterPinFragment instance) {
        EnterPinFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side change-player subcomponent.
     */
    private final class ChangePlayerFragmentSubcomponentImpl implements ChangePlayerFragmentSubcomponent {
      private ChangePlayerFragmentSubcomponentImpl(ChangePlayerFragment arg0) {

      }

      @Override
      public void inject(ChangePlayerFragment arg0) {
        injectChangePlayerFragment(arg0);
      }

      private ChangePlayerFragment injectChangePlayerFragment(ChangePlayerFragment instance) {
        ChangePlayerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * TV-side guided-step fragment subcomponent; inject leaves the fragment as it is.
     */
    private final class GuidedStepPersonalFragmentSubcomponentImpl implements GuidedStepPersonalFragmentSubcomponent {
      private GuidedStepPersonalFragmentSubcomponentImpl(GuidedStepPersonalFragment arg0) {

      }

      @Override
      public void inject(GuidedStepPersonalFragment arg0) {

      }
    }
  }

  // Has no fragment map and no providers of its own, and its inject is empty, so the guided-step
  // activity gets no DispatchingAndroidInjector or ViewModelFactory from this component.
  private final class GuidedStepPersonalActivitySubcomponentImpl implements GuidedStepPersonalActivitySubcomponent {
    private GuidedStepPersonalActivitySubcomponentImpl(GuidedStepPersonalActivity arg0) {

    }

    @Override
    public void inject(GuidedStepPersonalActivity arg0) {

    }
  }
}
