/*
 * Builds the rows of a Leanback TV home screen from a server-supplied list of carousel types, one
 * row per recognised type in list order, followed by a settings row. getCarousels fetches that
 * list, clears all row state and calls addNextCarousel(0). Each type's observer appends its row on
 * its first SUCCESS (or an empty row on its first ERROR) and then calls addNextCarousel with the
 * current row count, so rows are loaded one at a time and each row index matches its list index.
 * Once the index passes the end of the list, the settings row is added, the host's worker is
 * started and the screen that was blocked at the start is unblocked. positionsOfUpdatingCarousels
 * is shared by every observer and maps a feed type to its row, so later data replaces that row in
 * place. Trending and coming-next refetch every 15 minutes on refreshHandler, paused movies
 * refetch through updatePausedMoviesList, and the settings row is rebuilt on each resume that
 * follows a pause.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.data.Resource;
import com.braradex.braradex.webtv.di.Injectable;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.HomeFeedBigBannerViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedBigBanners;
import com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data.HomeFeedSmallBanners;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarousel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui.HomeFeedViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg;
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.ui.HomeFeedChannelsTrendingViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels;
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui.HomeFeedComingChannelsViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.ui.HomeFeedMovieViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.ui.HomeFeedMoviePausedViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui.HomeFeedMovieNewViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.small_banners.HomeFeedSmallBannerViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui.HomeFeedTvChannelsViewModel;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShows;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.ui.HomeFeedTvShowsViewModel;
import com.braradex.braradex.webtv.mobile_homepage.tv.big_banner_presenters.BigBannerPresenter;
import com.braradex.braradex.webtv.mobile_homepage.tv.coming_next_presenters.ComingNextPresenter;
import com.braradex.braradex.webtv.mobile_homepage.tv.movie_presenters.MovieDynamicView;
import com.braradex.braradex.webtv.mobile_homepage.tv.movie_presenters.MoviePresenter;
import com.braradex.braradex.webtv.mobile_homepage.tv.new_arrival_presenters.NewArrivalPresenter;
import com.braradex.braradex.webtv.mobile_homepage.tv.paused_movies_presenters.PausedMoviesPresenter;
import com.braradex.braradex.webtv.mobile_homepage.tv.settings_presenter.SettingsPresenter;
import com.braradex.braradex.webtv.mobile_homepage.tv.trending_presenters.TrendingPresenter;
import com.braradex.braradex.webtv.mobile_homepage.tv.tv_channels_presenters.TvChannelsPresenter;
import com.braradex.braradex.webtv.mobile_homepage.tv.tv_channels_presenters.TvChannelsView;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.CardRow;
import com.braradex.braradex.webtv.util.NetworkUtils;
import com.braradex.braradex.webtv.vod.bigscreen.utils.CardListRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The hosting context must implement TvHomeMiddleMan and be a TvHomePageActivity. Both casts are
 * unchecked, so any other host fails with ClassCastException in onAttach or onCreate.
 */
public class HomePageRows extends RowsSupportFragment implements Injectable {
    /**
     * Holds the home rows in display order; the indexes stored in positionsOfUpdatingCarousels
     * point into it. It is cleared and rebuilt on every SUCCESS of the carousel list.
     */
    private ArrayObjectAdapter mRowsAdapter;
    /**
     * Each view model below is fetched once in instantiateViewModels, scoped to this fragment, and
     * serves exactly one feed type whose URL is set there.
     */
    HomeFeedViewModel homeFeedViewModel;
    HomeFeedTvChannelsViewModel homeFeedTvChannelsViewModel;
    HomeFeedMovieViewModel homeFeedMovieViewModel;
    HomeFeedChannelsTrendingViewModel homeFeedChannelsTrendingViewModel;
    HomeFeedComingChannelsViewModel homeFeedComingChannelsViewModel;
    HomeFeedMovieNewViewModel homeFeedMovieNewViewModel;
    HomeFeedMoviePausedViewModel homeFeedMoviePausedViewModel;
    HomeFeedTvShowsViewModel homeFeedTvShowsViewModel;
    HomeFeedBigBannerViewModel homeFeedBigBannerViewModel;
    HomeFeedSmallBannerViewModel homeFeedSmallBannerViewModel;

    /**
     * The carousel list from the last SUCCESS, where entry i becomes row i. It stays null until
     * that first SUCCESS, which recreateSettingsCarousel checks for.
     */
    List<HomeFeedCarousel> homeFeedCarouselList;

    //Map to keep the index position of each carousel to recreate it when needed, by setting the new item as same type/row as the old one
    private HashMap<String, Integer> positionsOfUpdatingCarousels = new HashMap<>();

    //Set on pause so the settings carousel gets recreated on resume
    private boolean shouldRecreateSettingsCarousel = false;

    private final Handler carouselHandler = new Handler(Looper.getMainLooper());

    /**
     * Carries the 15-minute self re-posts of the trending and coming-next rows. It is emptied
     * before each rebuild and in onDestroyView, so a rebuild starts those loops afresh instead of
     * stacking new loops on old ones.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());

    /**
     * The LiveData obtained on the last trending run. It is kept so that its observers can be
     * detached before the next run obtains another one.
     */
    private LiveData<Resource<List<HomeFeedChannelsWithEpg>>> trendingChannels;

    /**
     * The LiveData obtained on the last paused-movies run. It is kept for the same
     * detach-then-replace step as trendingChannels.
     */
    private LiveData<Resource<List<HomeFeedMoviesPaused>>> pausedMovies;

    /**
     * The host context seen through TvHomeMiddleMan. It blocks and unblocks the screen around the
     * row chain and starts the Android channels worker.
     */
    private TvHomeMiddleMan middleMan;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unchecked cast: a host that does not implement TvHomeMiddleMan throws ClassCastException
        // here.
        middleMan = (TvHomeMiddleMan) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created in onCreate, not with the view, so the same instance outlives a
        // recreated view. Each carousel SUCCESS clears it before rows are added again.
        mRowsAdapter = new ArrayObjectAdapter(new NoShadowPresenterSelector());
        setAdapter(mRowsAdapter);

        // Item clicks go to the host activity. requireActivity throws if the fragment is detached,
        // and the cast requires the host to be a TvHomePageActivity.
        setOnItemViewClickedListener(((TvHomePageActivity) requireActivity()));
        // View models must exist before onViewCreated, because getCarousels reads
        // homeFeedViewModel straight away.
        instantiateViewModels();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observers here are bound to the view lifecycle, so LiveData drops them when the view is
        // destroyed. A recreated view observes again through this call.
        getCarousels();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but does nothing until onPause has set the flag and the chain has
        // appended the settings row.
        recreateSettingsCarousel();
    }

    private void instantiateViewModels() {
        // ViewModelProvider scoped to this fragment returns the same instance for the fragment's
        // lifetime, so setUrl below runs again on that instance whenever onCreate runs.
        homeFeedViewModel = new ViewModelProvider(this, ((TvHomePageActivity) requireActivity()).viewModelFactory).get(HomeFeedViewModel.class);
        // The authorised or guest path is chosen when onCreate runs. A later change in
        // NetworkUtils.isAuthorized() does not alter URLs that have already been set here.
        homeFeedViewModel.setUrl(NetworkUtils.isAuthorized() ? "apiv3/feeds/carousels" : "apiv3/guest/feeds/carousels");

        homeFeedTvChannelsViewModel = new ViewModelProvider(this, ((TvHomePageActivity) requireActivity()).viewModelFactory).get(HomeFeedTvChannelsViewModel.class);
        homeFeedTvChannelsViewModel.setUrl(NetworkUtils.isAuthorized() ? "apiv3/feeds/tv/channels" : "apiv3/guest/feeds/tv/channels");

        homeFeedMovieViewModel = new ViewModelProvider(this, ((TvHomePageActivity) requireActivity()).viewModelFactory).get(HomeFeedMovieViewModel.class);
        homeFeedMovieViewModel.setUrl(NetworkUtils.isAuthorized() ? "apiv3/feeds/movies" : "apiv3/guest/feeds/movies");

        homeFeedChannelsTrendingViewModel = new ViewModelProvider(this, ((TvHomePageActivity) requireActivity()).viewModelFactory).get(HomeFeedChannelsTrendingViewModel.class);
        homeFeedChannelsTrendingViewModel.setUrl(NetworkUtils.isAuthorized() ? "apiv3/feeds/tv/trending" : "apiv3/guest/feeds/tv/trending");

        homeFeedComingChannelsViewModel = new ViewModelProvider(this, ((TvHomePageActivity) requireActivity()).viewModelFactory).get(HomeFeedComingChannelsViewModel.class);
        homeFeedComingChannelsViewModel.setUrl(NetworkUtils.isAuthorized() ? "apiv3/feeds/tv/coming" : "apiv3/guest/feeds/tv/coming");

        homeFeedMovieNewViewModel = new ViewModelProvider(this, ((TvHomePageActivity) requireActivity()).viewModelFactory).get(HomeFeedMovieNewViewModel.class);
        homeFeedMovieNewViewModel.setUrl(NetworkUtils.isAuthorized() ? "apiv3/feeds/movies/new" : "apiv3/guest/feeds/movies/new");

        homeFeedMoviePausedViewModel = new ViewModelProvider(this, ((TvHomePageActivity) requireActivity()).viewModelFactory).get(HomeFeedMoviePausedViewModel.class);
        homeFeedMoviePausedViewModel.setUrl(NetworkUtils.isAuthorized() ? "apiv3/feeds/movies/paused" : "apiv3/guest/feeds/movies/paused");

        homeFeedTvShowsViewModel = new ViewModelProvider(this, ((TvHomePageActivity) requireActivity()).viewModelFactory).get(HomeFeedTvShowsViewModel.class);
        homeFeedTvShowsViewModel.setUrl(NetworkUtils.isAuthorized() ? "apiv3/feeds/shows" : "apiv3/guest/feeds/shows");

        homeFeedBigBannerViewModel = new ViewModelProvider(this, ((TvHomePageActivity) requireActivity()).viewModelFactory).get(HomeFeedBigBannerViewModel.class);
        homeFeedBigBannerViewModel.setUrl(NetworkUtils.isAuthorized() ? "/apiv3/feeds/banners/big" : "/apiv3/guest/feeds/banners/big");

        homeFeedSmallBannerViewModel = new ViewModelProvider(this, ((TvHomePageActivity) requireActivity()).viewModelFactory).get(HomeFeedSmallBannerViewModel.class);
        homeFeedSmallBannerViewModel.setUrl(NetworkUtils.isAuthorized() ? "/apiv3/feeds/banners/small" : "/apiv3/guest/feeds/banners/small");
    }

    private void getCarousels() {
        // The observer can fire more than once, and each SUCCESS throws away every row and builds
        // the screen again from the new list.
        homeFeedViewModel.getHomeFeedCarousels().observe(getViewLifecycleOwner(), resource -> {
            if (homeFeedCarouselList != null) {
                carouselHandler.removeCallbacksAndMessages(null);
            }
            switch (resource.getStatus()) {
                case SUCCESS:
                    // addNextCarousel and recreateSettingsCarousel both read this list, so it must
                    // be assigned before the chain starts.
                    homeFeedCarouselList = resource.getData();
                    try {
                        // The screen is blocked before the rows are cleared. It is unblocked only
                        // in addNextCarousel, once the index passes the end of the list.
                        middleMan.blockScreen(true);
                        // Every run of initTrendingObserver or initComingNextObserver posts one
                        // more delayed run. Without this call, a second rebuild would leave the
                        // old 15-minute loops running beside the new ones.
                        refreshHandler.removeCallbacksAndMessages(null);
                        // The map and the rows are cleared together, so every observer's next
                        // SUCCESS appends instead of replacing, and the row count restarts at 0 to
                        // match index 0.
                        positionsOfUpdatingCarousels.clear();
                        mRowsAdapter.clear();
                        addNextCarousel(0);
                    } catch (IndexOutOfBoundsException e) {
                        // Only IndexOutOfBoundsException is caught here. After the trace is logged
                        // nothing advances the chain, and unBlockScreen is reached only from
                        // addNextCarousel.
                        e.printStackTrace();
                    }
                    break;
                case ERROR:
                    // A null message falls back to "Error". Existing rows are left as they are and
                    // no chain is started.
                    String message = resource.getMessage() != null ? resource.getMessage() : "Error";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /**
     * @param listIterator index of the next carousel to load from the list got in getCarousels();
     *                     once past the end, the settings carousel is added
     */
    private void addNextCarousel(int listIterator) {
        // Worked example: a list of [feed_big_banners, feed_movies]. addNextCarousel(0) starts the
        // banners observer, whose SUCCESS appends row 0 and calls addNextCarousel(1). The movies
        // SUCCESS appends row 1 and calls addNextCarousel(2), and since 2 equals the size, the
        // else branch runs.
        if (listIterator < homeFeedCarouselList.size()) {
            addCarousel(homeFeedCarouselList.get(listIterator));
        } else {
            // The settings row is added only after every list entry has a row, so it is always the
            // last row. recreateSettingsCarousel relies on that position.
            addSettingsCarousel();
            middleMan.initWorkerForAndroidChannels();
            middleMan.unBlockScreen();
        }
    }

    private void addCarousel(HomeFeedCarousel feed) {
        // Each case only registers an observer; its row appears, and the chain moves on, when that
        // observer receives SUCCESS or ERROR. A null type would throw NullPointerException,
        // because a String switch calls hashCode.
        switch (feed.getType()) {
            case "feed_big_banners":
                initBigBannersObserver();
                break;
            case "feed_small_banners":
                initSmallBannersObserver();
                break;
            case "feed_tv_trending":
                initTrendingObserver();
                break;
            case "feed_movies_new_arrivals":
                initNewArrivalsObserver();
                break;
            case "feed_tv_channels":
                initChannelsObserver();
                break;
            case "feed_tv_schedulable":
                initComingNextObserver();
                break;
            case "feed_movies_shows":
                initTvShowsObserver();
                break;
            case "feed_movies":
                initMoviesObserver();
                break;
            case "feed_movies_paused":
                initPausedMoviesObserver();
                break;
            default:
                // The entry is dropped so the next index still equals the number of rows added.
                homeFeedCarouselList = new ArrayList<>(homeFeedCarouselList);
                // The removal acts on the copy just made, leaving the list delivered by the
                // resource unchanged. Example: for [feed_movies, x, feed_tv_channels] with one row
                // added, x at index 1 is removed, the list becomes [feed_movies,
                // feed_tv_channels], and addNextCarousel(1) picks the channels entry.
                homeFeedCarouselList.remove(feed);
                addNextCarousel(mRowsAdapter.size());
                break;
        }
    }

    private void addSettingsCarousel() {
        // The settings row is never recorded in positionsOfUpdatingCarousels; it is found only by
        // being the last row.
        mRowsAdapter.add(createCardListRow(createSettingsCardRow(), new SettingsPresenter()));
    }

    private void addEmptyCarousel(String type, CardRow cardRow, Presenter presenter) {
        // When the type already has a row, an ERROR leaves that row untouched and does not advance
        // the chain. The calling observer still shows its toast.
        if (positionsOfUpdatingCarousels.containsKey(type)) {
            return;
        }
        mRowsAdapter.add(createCardListRow(cardRow, presenter));
        // The index is recorded before advancing, so a later SUCCESS for this type replaces the
        // empty row instead of appending a second one.
        positionsOfUpdatingCarousels.put(type, (mRowsAdapter.size() - 1));
        addNextCarousel(mRowsAdapter.size());
    }

    private void recreateSettingsCarousel() {
        //the settings carousel is the last row
        if (shouldRecreateSettingsCarousel && homeFeedCarouselList != null && mRowsAdapter.size() > homeFeedCarouselList.size()) {
            // Worked example: with 3 carousels the finished chain has 4 rows, and since 4 > 3 the
            // row at index 3 (settings) is rebuilt. While the chain is still running the size is
            // at most 3, so no carousel row is touched. Dropping unknown types in addCarousel
            // keeps this comparison valid. The flag is never reset, so every resume after the
            // first pause rebuilds the row with the current authorisation state.
            mRowsAdapter.replace(mRowsAdapter.size() - 1, createCardListRow(createSettingsCardRow(), new SettingsPresenter()));
        }
    }

    /**
     * Returns a row titled "SETTINGS" in every case. Its card list is empty when the fragment is
     * not attached, since getString needs the activity.
     */
    private CardRow createSettingsCardRow() {
        List<Card> cards = new ArrayList<>();
        CardRow cardRow = new CardRow();
        // Guards the getString calls below, which throw through requireActivity when the fragment
        // is detached.
        if (getActivity() != null && isAdded()) {
            Card card = new Card();
            card.setTitle(requireActivity().getString(R.string.personal));
            card.setType(Card.Type.SETTINGS);
            cards.add(card);

            Card cardSettings = new Card();
            cardSettings.setTitle(requireActivity().getString(R.string.settings));
            cardSettings.setType(Card.Type.SETTINGS);
            cards.add(cardSettings);

            Card cardApps = new Card();
            cardApps.setTitle(requireActivity().getString(R.string.applications));
            cardApps.setType(Card.Type.SETTINGS);
            cards.add(cardApps);

            Card cardLogout = new Card();
            cardLogout.setTitle(requireActivity().getString(R.string.logout_dynamic));
            cardLogout.setType(Card.Type.SETTINGS);
            cards.add(cardLogout);

            // For a guest, the four cards shrink to two: the personal and logout cards are
            // removed, leaving settings and applications in that order.
            if (!NetworkUtils.isAuthorized()) {
                cards.remove(card);
                cards.remove(cardLogout);
            }
        }
        cardRow.setCards(cards);
        cardRow.setTitle("SETTINGS");
        return cardRow;
    }

    private void initChannelsObserver() {
        if (getView() != null) {
            homeFeedTvChannelsViewModel.getHomeFeedTvChannels().observe(getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        // Pattern shared by every carousel observer: the first SUCCESS appends the
                        // row, records its index and advances the chain. Later SUCCESSes replace
                        // the row at the recorded index, which stays valid because rows are only
                        // ever appended. Keys are feed types, so one type maps to one row. An
                        // ERROR shows a toast, and a first ERROR adds an empty row and advances.
                        if (positionsOfUpdatingCarousels.containsKey("feed_tv_channels")) {
                            mRowsAdapter.replace(positionsOfUpdatingCarousels.get("feed_tv_channels"), createCardListRow(createTvChannelsCardRow(resource.getData()), new TvChannelsPresenter()));
                        } else {
                            mRowsAdapter.add(createCardListRow(createTvChannelsCardRow(resource.getData()), new TvChannelsPresenter()));
                            positionsOfUpdatingCarousels.put("feed_tv_channels", (mRowsAdapter.size() - 1));
                            addNextCarousel(mRowsAdapter.size());
                        }

                        break;
                    case ERROR:
                        addEmptyCarousel("feed_tv_channels", createTvChannelsCardRow(new ArrayList<>()), new TvChannelsPresenter());
                        String message = resource.getMessage() != null ? resource.getMessage() : "Error";
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        break;
                }
            });
        }
    }

    /**
     * A null list returns a bare CardRow with neither cards nor a title set; only a non-null list
     * goes through the card building below.
     */
    private CardRow createTvChannelsCardRow(List<HomeFeedTvChannels> homeFeedTvChannelsList) {
        List<Card> cards = new ArrayList<>();
        CardRow cardRow = new CardRow();
        if (homeFeedTvChannelsList == null) {
            return cardRow;
        }
        for (HomeFeedTvChannels channel : homeFeedTvChannelsList) {
            Card card = new Card();
            card.setId(channel.getId());
            card.setTitle(channel.getTitle());
            card.setChannelNumber(channel.getChannelNumber());
            card.setPosterPath(channel.getIconUrl());
            card.setType(Card.Type.TV_CHANNEL);
            cards.add(card);
        }

        // A trailing see-all card is always appended to a non-null list. Five channels give 6
        // cards, and the empty list passed on ERROR gives only the see-all card.
        Card card = new Card();
        card.setId(TvChannelsView.SEE_ALL_TV_CHANNEL);
        card.setType(Card.Type.TV_CHANNEL);
        cards.add(card);

        cardRow.setTitle("TV CHANNELS");
        cardRow.setCards(cards);
        return cardRow;
    }

    private void initMoviesObserver() {
        if (getView() != null) {
            homeFeedMovieViewModel.getHomeFeedMovies().observe(getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:

                        if (positionsOfUpdatingCarousels.containsKey("feed_movies")) {
                            mRowsAdapter.replace(positionsOfUpdatingCarousels.get("feed_movies"), createCardListRow(createMoviewCardRow(resource.getData()), new MoviePresenter()));
                        } else {
                            mRowsAdapter.add(createCardListRow(createMoviewCardRow(resource.getData()), new MoviePresenter()));
                            positionsOfUpdatingCarousels.put("feed_movies", (mRowsAdapter.size() - 1));
                            addNextCarousel(mRowsAdapter.size());
                        }
                        break;
                    case ERROR:
                        addEmptyCarousel("feed_movies", createMoviewCardRow(new ArrayList<>()), new MoviePresenter());
                        String message = resource.getMessage() != null ? resource.getMessage() : "Error";
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        break;
                }
            });
        }
    }

    /**
     * Same shape as the TV channels row: one MOVIE card per item plus a see-all card, or a bare
     * CardRow for null.
     */
    private CardRow createMoviewCardRow(List<HomeFeedMovies> homeFeedMoviesList) {
        List<Card> cards = new ArrayList<>();
        CardRow cardRow = new CardRow();
        if (homeFeedMoviesList == null) {
            return cardRow;
        }
        for (HomeFeedMovies movies : homeFeedMoviesList) {
            Card card = new Card();
            card.setId(movies.getId());
            card.setTitle(movies.getTitle());
            card.setPosterPath(movies.getPosterPath());
            card.setType(Card.Type.MOVIE);
            cards.add(card);
        }

        Card card = new Card();
        card.setId(MovieDynamicView.SEE_ALL_VOD_ID);
        // requireActivity throws IllegalStateException if this runs while the fragment is
        // detached.
        card.setTitle(requireActivity().getString(R.string.see_all));
        card.setType(Card.Type.MOVIE);
        cards.add(card);

        cardRow.setTitle("MOVIES");
        cardRow.setCards(cards);
        return cardRow;
    }

    /**
     * Re-posts itself after 15 * 60 * 1000 = 900,000 ms, until the view is destroyed. Each later
     * run observes anew in place of the last run and, since the key is already recorded, replaces
     * the row instead of appending one. The post uses refreshHandler, so clearing carouselHandler
     * does not cancel it.
     */
    private void initTrendingObserver() {
        if (getView() != null) {
            // Detaching from the previous LiveData stops it from writing into the row after it has
            // been replaced. On the first run there is nothing to detach.
            if (trendingChannels != null) trendingChannels.removeObservers(getViewLifecycleOwner());
            // The field is reassigned to whatever this call returns, so the next refresh detaches
            // exactly the LiveData observed now.
            trendingChannels = homeFeedChannelsTrendingViewModel.homeFeedChannelsTrending();
            trendingChannels.observe(getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (positionsOfUpdatingCarousels.containsKey("feed_tv_trending")) {
                            mRowsAdapter.replace(positionsOfUpdatingCarousels.get("feed_tv_trending"), createCardListRow(createTrendingCardRow(resource.getData()), new TrendingPresenter()));
                        } else {
                            mRowsAdapter.add(createCardListRow(createTrendingCardRow(resource.getData()), new TrendingPresenter()));
                            positionsOfUpdatingCarousels.put("feed_tv_trending", (mRowsAdapter.size() - 1));
                            addNextCarousel(mRowsAdapter.size());
                        }
                        break;
                    case ERROR:
                        addEmptyCarousel("feed_tv_trending", createTrendingCardRow(new ArrayList<>()), new TrendingPresenter());
                        String message = resource.getMessage() != null ? resource.getMessage() : "Error";
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        break;
                }
            });
            // Sets a 6-pixel top padding on the fragment's root view, and sets it again on every
            // refresh.
            getView().setPadding(0, 6, 0, 0);
        }
        //Refresh carousel every 15 minutes
        refreshHandler.postDelayed(this::initTrendingObserver, 15 * 60 * 1000);
    }

    /**
     * LIVE NOW carries one TRENDING card per channel together with its EPG data, and no see-all
     * card. A null list gives a bare CardRow.
     */
    private CardRow createTrendingCardRow(List<HomeFeedChannelsWithEpg> homeFeedChannelsTrendingList) {
        List<Card> cards = new ArrayList<>();
        CardRow cardRow = new CardRow();
        if (homeFeedChannelsTrendingList == null) {
            return cardRow;
        }
        for (HomeFeedChannelsWithEpg channels : homeFeedChannelsTrendingList) {
            Card card = new Card();
            card.setId(channels.getChannelId());
            card.setTitle(channels.getTitle());
            card.setChannelNumber(channels.getChannelNumber());
            card.setChannelDataList(channels.getChannelEpgData());
            card.setType(Card.Type.TRENDING);
            cards.add(card);
        }

        cardRow.setTitle("LIVE NOW");
        cardRow.setCards(cards);
        return cardRow;
    }

    /**
     * Same 15-minute (900,000 ms) self re-post as initTrendingObserver, on refreshHandler. Runs
     * after the first replace the recorded row rather than adding one.
     */
    private void initComingNextObserver() {
        if (getView() != null) {
            // Unlike initTrendingObserver, no reference is kept between runs; both the removal and
            // the observe go through getComingChannels().
            homeFeedComingChannelsViewModel.getComingChannels().removeObservers(getViewLifecycleOwner());
            homeFeedComingChannelsViewModel.getComingChannels().observe(getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (positionsOfUpdatingCarousels.containsKey("feed_tv_schedulable")) {
                            mRowsAdapter.replace(positionsOfUpdatingCarousels.get("feed_tv_schedulable"), createCardListRow(createComingNextCardRow(resource.getData()), new ComingNextPresenter()));
                        } else {
                            mRowsAdapter.add(createCardListRow(createComingNextCardRow(resource.getData()), new ComingNextPresenter()));
                            positionsOfUpdatingCarousels.put("feed_tv_schedulable", (mRowsAdapter.size() - 1));
                            addNextCarousel(mRowsAdapter.size());
                        }
                        break;
                    case ERROR:
                        // On ERROR the row is built directly, with a title and no cards, instead
                        // of through createComingNextCardRow, which would wait on
                        // syncScheduledList().
                        CardRow emptyComingNext = new CardRow();
                        emptyComingNext.setTitle("COMING NEXT");
                        addEmptyCarousel("feed_tv_schedulable", emptyComingNext, new ComingNextPresenter());
                        String message = resource.getMessage() != null ? resource.getMessage() : "Error";
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        break;
                }
            });
        }
        //Refresh carousel every 15 minutes
        refreshHandler.postDelayed(this::initComingNextObserver, 15 * 60 * 1000);
    }

    private CardRow createComingNextCardRow(List<HomeFeedComingChannels> homeFeedComingChannelsList) {
        List<Card> cards = new ArrayList<>();
        CardRow cardRow = new CardRow();
        // Starts empty, so a failed or empty sync leaves every programme unmarked.
        List<Integer> scheduledIds = new ArrayList<>();
        if (homeFeedComingChannelsList == null) {
            return cardRow;
        }
        try {
            // get() waits for the scheduled-id list on the calling thread, which is the main
            // thread when reached from an observer. If it fails or brings no list (a guest), the
            // list stays empty and no programme is marked scheduled.
            List<Integer> synced = ((TvHomePageActivity) requireActivity()).syncScheduledList().get();
            if (synced != null) scheduledIds = synced;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        // Worked example: with synced ids [7, 12], a channel whose first EPG entry has id 12 gets
        // that entry set to scheduled, and one with id 9 stays as it is. Only the first entry is
        // checked, and only ever set to true, on the delivered data itself. The labelled break
        // leaves just the inner loop. Whenever any ids were synced, every channel needs at least
        // one EPG entry, because get(0) throws otherwise.
        for (HomeFeedComingChannels channels : homeFeedComingChannelsList) {
            loop:
            for (Integer scheduleId : scheduledIds) {
                if (scheduleId == channels.getChannelEpgData().get(0).getId()) {
                    channels.getChannelEpgData().get(0).setScheduled(true);
                    break loop;
                }
            }
            Card card = new Card();
            card.setId(channels.getId());
            card.setTitle(channels.getTitle());
            card.setChannelNumber(channels.getChannelNumber());
            card.setChannelDataList(channels.getChannelEpgData());
            card.setType(Card.Type.COMING_NEXT);
            cards.add(card);
        }

        cardRow.setTitle("COMING NEXT");
        cardRow.setCards(cards);
        return cardRow;
    }

    private void initNewArrivalsObserver() {
        if (getView() != null) {
            homeFeedMovieNewViewModel.getHomeFeedMoviesNew().observe(getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (positionsOfUpdatingCarousels.containsKey("feed_movies_new_arrivals")) {
                            mRowsAdapter.replace(positionsOfUpdatingCarousels.get("feed_movies_new_arrivals"), createCardListRow(createNewArrivalsRow(resource.getData()), new NewArrivalPresenter()));
                        } else {
                            mRowsAdapter.add(createCardListRow(createNewArrivalsRow(resource.getData()), new NewArrivalPresenter()));
                            positionsOfUpdatingCarousels.put("feed_movies_new_arrivals", (mRowsAdapter.size() - 1));
                            addNextCarousel(mRowsAdapter.size());
                        }

                        break;
                    case ERROR:
                        addEmptyCarousel("feed_movies_new_arrivals", createNewArrivalsRow(new ArrayList<>()), new NewArrivalPresenter());
                        String message = resource.getMessage() != null ? resource.getMessage() : "Error";
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        break;
                }
            });
        }
    }

    /**
     * New arrivals use the backdrop image as the poster and add no see-all card; a null list gives
     * a bare CardRow.
     */
    private CardRow createNewArrivalsRow(List<HomeFeedMoviesNew> homeFeedMoviesNewList) {
        List<Card> cards = new ArrayList<>();
        CardRow cardRow = new CardRow();
        if (homeFeedMoviesNewList == null) {
            return cardRow;
        }
        for (HomeFeedMoviesNew movies : homeFeedMoviesNewList) {
            Card card = new Card();
            card.setId(movies.getId());
            card.setTitle(movies.getTitle());
            card.setPosterPath(movies.getBackdropPath());
            // Any nonzero watched value counts as watched: 1 or 2 give true, and 0 gives false.
            card.setWatched(movies.getWatched() != 0);
            card.setReleaseDate(movies.getReleaseDate());
            card.setType(Card.Type.NEW_ARRIVAL);
            cards.add(card);
        }

        cardRow.setTitle("NEW ARRIVALS");
        cardRow.setCards(cards);
        return cardRow;
    }

    private void initPausedMoviesObserver() {
        if (getView() != null) {
            // Same detach-then-replace step as in initTrendingObserver, so a re-run from
            // updatePausedMoviesList leaves only one observer updating the row.
            if (pausedMovies != null) pausedMovies.removeObservers(getViewLifecycleOwner());
            pausedMovies = homeFeedMoviePausedViewModel.homeFeedMoviesPaused();
            pausedMovies.observe(getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (positionsOfUpdatingCarousels.containsKey("feed_movies_paused")) {
                            mRowsAdapter.replace(positionsOfUpdatingCarousels.get("feed_movies_paused"), createCardListRow(createPausedMoviesCardRow(resource.getData()), new PausedMoviesPresenter()));
                        } else {
                            mRowsAdapter.add(createCardListRow(createPausedMoviesCardRow(resource.getData()), new PausedMoviesPresenter()));
                            positionsOfUpdatingCarousels.put("feed_movies_paused", (mRowsAdapter.size() - 1));
                            addNextCarousel(mRowsAdapter.size());
                        }
                        break;
                    case ERROR:
                        addEmptyCarousel("feed_movies_paused", createPausedMoviesCardRow(new ArrayList<>()), new PausedMoviesPresenter());
                        String message = resource.getMessage() != null ? resource.getMessage() : "Error";
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        break;
                }
            });
        }
    }

    /**
     * CONTINUE WATCHING copies the resume position and percentage exactly as received for each
     * PAUSED card, with no see-all card.
     */
    private CardRow createPausedMoviesCardRow(List<HomeFeedMoviesPaused> homeFeedMoviesPausedList) {
        List<Card> cards = new ArrayList<>();
        CardRow cardRow = new CardRow();
        if (homeFeedMoviesPausedList == null) {
            return cardRow;
        }
        for (HomeFeedMoviesPaused movies : homeFeedMoviesPausedList) {
            Card card = new Card();
            card.setId(movies.getId());
            card.setTitle(movies.getTitle());
            card.setPosterPath(movies.getBackdropPath());
            card.setResumePosition(movies.getResumePosition());
            card.setPercentagePosition(movies.getPercentagePosition());
            card.setType(Card.Type.PAUSED);
            cards.add(card);
        }

        cardRow.setTitle("CONTINUE WATCHING");
        cardRow.setCards(cards);
        return cardRow;
    }

    private void initTvShowsObserver() {
        if (getView() != null) {
            homeFeedTvShowsViewModel.getHomeFeedTvShows().observe(getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (positionsOfUpdatingCarousels.containsKey("feed_movies_shows")) {
                            // TV shows reuse MoviePresenter, and their cards are told apart from
                            // movies by Type TV_SHOW and VodType TV_SERIES.
                            mRowsAdapter.replace(positionsOfUpdatingCarousels.get("feed_movies_shows"), createCardListRow(createtvShowsCardRow(resource.getData()), new MoviePresenter()));
                        } else {
                            mRowsAdapter.add(createCardListRow(createtvShowsCardRow(resource.getData()), new MoviePresenter()));
                            positionsOfUpdatingCarousels.put("feed_movies_shows", (mRowsAdapter.size() - 1));
                            addNextCarousel(mRowsAdapter.size());
                        }
                        break;
                    case ERROR:
                        addEmptyCarousel("feed_movies_shows", createtvShowsCardRow(new ArrayList<>()), new MoviePresenter());
                        String message = resource.getMessage() != null ? resource.getMessage() : "Error";
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        break;
                }
            });
        }
    }

    private CardRow createtvShowsCardRow(List<HomeFeedTvShows> tvShowsList) {
        List<Card> cards = new ArrayList<>();
        CardRow cardRow = new CardRow();
        if (tvShowsList == null) {
            return cardRow;
        }
        for (HomeFeedTvShows tv : tvShowsList) {
            Card card = new Card();
            card.setId(tv.getId());
            card.setTitle(tv.getTitle());
            card.setPosterPath(tv.getPosterPath());
            card.setVodType(Card.VodType.TV_SERIES);
            card.setType(Card.Type.TV_SHOW);
            cards.add(card);
        }

        Card card = new Card();
        // The see-all card uses the same id as the movies row's see-all card; only its Type
        // TV_SHOW tells the two apart.
        card.setId(MovieDynamicView.SEE_ALL_VOD_ID);
        card.setTitle(requireActivity().getString(R.string.see_all));
        card.setType(Card.Type.TV_SHOW);
        cards.add(card);

        cardRow.setTitle("TV SHOWS");
        cardRow.setCards(cards);
        return cardRow;
    }

    private void initBigBannersObserver() {
        if (getView() != null) {
            homeFeedBigBannerViewModel.getHomeFeedBigBanners().observe(getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (positionsOfUpdatingCarousels.containsKey("feed_big_banners")) {
                            // Big banners are drawn with BigBannerPresenter, and each card carries
                            // an image URL and a web link instead of a poster.
                            mRowsAdapter.replace(positionsOfUpdatingCarousels.get("feed_big_banners"), createCardListRow(createBigBannersCardRow(resource.getData()), new BigBannerPresenter()));
                        } else {
                            mRowsAdapter.add(createCardListRow(createBigBannersCardRow(resource.getData()), new BigBannerPresenter()));
                            positionsOfUpdatingCarousels.put("feed_big_banners", (mRowsAdapter.size() - 1));
                            addNextCarousel(mRowsAdapter.size());
                        }
                        break;
                    case ERROR:
                        addEmptyCarousel("feed_big_banners", createBigBannersCardRow(new ArrayList<>()), new BigBannerPresenter());
                        String message = resource.getMessage() != null ? resource.getMessage() : "Error";
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        break;
                }
            });
        }
    }

    /**
     * One BIG_BANNER card per banner, with no see-all card; a null list gives a bare CardRow.
     */
    private CardRow createBigBannersCardRow(List<HomeFeedBigBanners> homeFeedBigBannersList) {
        ArrayList<Card> cards = new ArrayList<>();
        CardRow cardRow = new CardRow();
        if (homeFeedBigBannersList == null) {
            return cardRow;
        }
        for (HomeFeedBigBanners banners : homeFeedBigBannersList) {
            Card card = new Card();
            card.setId(banners.getId());
            card.setTitle(banners.getName());
            card.setImageUrl(banners.getImgUrl());
            card.setWebLink(banners.getLink());
            card.setType(Card.Type.BIG_BANNER);
            cards.add(card);
        }

        cardRow.setTitle("BIG BANNER");
        cardRow.setCards(cards);
        return cardRow;
    }

    private void initSmallBannersObserver() {
        if (getView() != null) {
            homeFeedSmallBannerViewModel.getHomeFeedSmallBanners().observe(getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (positionsOfUpdatingCarousels.containsKey("feed_small_banners")) {
                            // Small banners use the same presenter as big banners; only the data
                            // source and the row title differ.
                            mRowsAdapter.replace(positionsOfUpdatingCarousels.get("feed_small_banners"), createCardListRow(createSmallBannersCardRow(resource.getData()), new BigBannerPresenter()));
                        } else {
                            mRowsAdapter.add(createCardListRow(createSmallBannersCardRow(resource.getData()), new BigBannerPresenter()));
                            positionsOfUpdatingCarousels.put("feed_small_banners", (mRowsAdapter.size() - 1));
                            addNextCarousel(mRowsAdapter.size());
                        }
                        break;
                    case ERROR:
                        addEmptyCarousel("feed_small_banners", createSmallBannersCardRow(new ArrayList<>()), new BigBannerPresenter());
                        String message = resource.getMessage() != null ? resource.getMessage() : "Error";
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        break;
                }
            });
        }
    }

    private CardRow createSmallBannersCardRow(List<HomeFeedSmallBanners> homeFeedSmallBannersList) {
        ArrayList<Card> cards = new ArrayList<>();
        CardRow cardRow = new CardRow();
        if (homeFeedSmallBannersList == null) {
            return cardRow;
        }
        for (HomeFeedSmallBanners banners : homeFeedSmallBannersList) {
            Card card = new Card();
            card.setId(banners.getId());
            card.setTitle(banners.getName());
            card.setImageUrl(banners.getImgUrl());
            card.setWebLink(banners.getLink());
            // Small banner cards are also typed BIG_BANNER, so presenters and click handling
            // cannot tell them apart by type.
            card.setType(Card.Type.BIG_BANNER);
            cards.add(card);
        }

        cardRow.setTitle("SMALL BANNER");
        cardRow.setCards(cards);
        return cardRow;
    }

    private CardListRow createCardListRow(CardRow cardRow, Presenter cardPresenter) {
        // Every row gets its own card adapter, filled in the order of the CardRow's cards and
        // drawn by the given presenter.
        ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
        for (Card card : cardRow.getCards()) {
            cardRowAdapter.add(card);
        }
        HeaderItem header = new HeaderItem(cardRow.getTitle());
        // The header shows the CardRow title, and the CardListRow keeps the CardRow itself next to
        // the header and adapter.
        return new CardListRow(header, cardRowAdapter, cardRow);
    }

    /**
     * After 800 ms, re-observes paused movies only when the paused row is already recorded,
     * replacing that row in place, and restarts the channels worker.
     */
    protected void updatePausedMoviesList() {
        // Posted on a new Handler instead of refreshHandler, so onDestroyView does not cancel it.
        // If the view is gone, initPausedMoviesObserver's getView() check skips the observe step,
        // but the worker restart still runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Without the recorded index, a first SUCCESS would append the row and call
            // addNextCarousel out of turn. The paused row is therefore refetched only once the
            // chain has placed it.
            if (positionsOfUpdatingCarousels.containsKey("feed_movies_paused")) initPausedMoviesObserver();
            // The worker is restarted even when there is no paused row to refresh.
            middleMan.initWorkerForAndroidChannels();
        }, 800);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This flag is what lets onResume rebuild the settings row. It is never cleared, so it
        // stays set once the first pause has happened.
        shouldRecreateSettingsCarousel = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The 15-minute re-posts are scheduled whether or not a view exists, so this call is what
        // ends those loops once the view is gone.
        refreshHandler.removeCallbacksAndMessages(null);
    }
}
