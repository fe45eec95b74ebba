/*
 * Builds the home screen as a vertical stack of horizontal carousels, with separate endpoints for
 * guests and signed-in users. onCreateView gets one view model per carousel kind plus the
 * account-info model, then asks for account info. When that succeeds, subscribeUi sets up the
 * toolbar and calls getCarousel. getCarousel observes the carousel list and inflates one row per
 * entry, passing each row to an init method chosen by its type string; each init method wires an
 * adapter to its own view model. isGuestUser, set before any row is built, picks every endpoint
 * and decides whether "see all" opens the login dialog. Pull-to-refresh rebuilds all rows after a
 * one-second delay.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.braradex.braradex.webtv.MainActivity
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.data.Resource
import com.braradex.braradex.webtv.data.Status
import com.braradex.braradex.webtv.databinding.FragmentHomeFeedBinding
import com.braradex.braradex.webtv.di.Injectable
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity
import com.braradex.braradex.webtv.mobile_homepage.hide
import com.braradex.braradex.webtv.mobile_homepage.show
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfo
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui.AccountInfoViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarousel
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.LoginDialogListener
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsWithEpg
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.ui.HomeFeedChannelsTrendingAdapter
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.ui.HomeFeedChannelsTrendingViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui.HomeFeedComingChannelsAdapter
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui.HomeFeedComingChannelsViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.ui.HomeFeedMovieViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.ui.HomeFeedMoviesAdapter
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.MoviePausedListener
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.ui.HomeFeedMoviePausedViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.ui.HomeFeedMoviesPausedAdapter
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui.HomeFeedMovieNewViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui.HomeFeedMoviesNewAdapter
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui.HomeFeedTvChannelsAdapter
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui.HomeFeedTvChannelsViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShows
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.ui.HomeFeedTvShowsAdapter
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.ui.HomeFeedTvShowsViewModel
import com.braradex.braradex.webtv.players.ChannelActivity
import com.braradex.braradex.webtv.util.NetworkUtils
import com.braradex.braradex.webtv.util.Utils
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Passes itself to every adapter as the click listener, so adapters reach showLoginDialog and
 * moviePaused through the LoginDialogListener and MoviePausedListener roles.
 */
class HomeFeedFragment : Fragment(), Injectable, LoginDialogListener, SwipeRefreshLayout.OnRefreshListener, MoviePausedListener {

    /**
     * Filled by injection through the Injectable marker; it is read at the start of onCreateView,
     * and reading an unset lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var homeFeedViewModel: HomeFeedViewModel
    private lateinit var homeFeedTvChannelsViewModel: HomeFeedTvChannelsViewModel
    private lateinit var homeFeedChannelsTrendingViewModel: HomeFeedChannelsTrendingViewModel
    private lateinit var homeFeedComingChannelsViewModel: HomeFeedComingChannelsViewModel
    private lateinit var homeFeedMovieViewModel: HomeFeedMovieViewModel
    private lateinit var homeFeedMovieNewViewModel: HomeFeedMovieNewViewModel
    private lateinit var homeFeedTvShowsViewModel: HomeFeedTvShowsViewModel
    private lateinit var homeFeedMoviePausedViewModel: HomeFeedMoviePausedViewModel
    private lateinit var binding: FragmentHomeFeedBinding
    private lateinit var guestLoginDialog: AlertDialog

    /**
     * Defaults to guest and is recomputed in subscribeUi before getCarousel runs, so every
     * endpoint choice and "see all" branch uses the recomputed value.
     */
    private var isGuestUser = true
    /**
     * Reusable buffer for the coming-channels carousel; it is cleared on each successful emission
     * before it is refilled.
     */
    private var comingChannelList: MutableList<HomeFeedComingChannels> = ArrayList()
    /**
     * IDs from syncScheduledChannels, matched against the first EPG entry of each coming channel;
     * it stays empty until that sync returns a non-empty list.
     */
    private var scheduleChannelsList: List<Int> = ArrayList()
    private var tvChannelPosterHeight: Int = 0
    private var layoutSquareHeight: Int = 0
    private var layoutRectagnleHeight: Int = 0
    /**
     * Bound to the main looper so the delayed refresh touches views on the UI thread;
     * onDestroyView clears its pending callbacks.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Keeps the LiveData last returned by homeFeedMoviesPaused() so its observers can be removed
     * before the next one is observed.
     */
    private var moviesPausedData: LiveData<*>? = null
    /**
     * Plays the same role as moviesPausedData for the trending carousel.
     */
    private var trendingData: LiveData<*>? = null
    /**
     * Assigned only in initMoviesPausedAdapter; getMoviesPaused reads it, so that method may run
     * only after a paused row has been built.
     */
    lateinit var pausedAdapter: HomeFeedMoviesPausedAdapter

    lateinit var viewModel: AccountInfoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Every model is scoped to this fragment through the injected factory, so repeated calls
        // return the same instance and its LiveData.
        homeFeedViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeFeedViewModel::class.java)
        homeFeedTvChannelsViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeFeedTvChannelsViewModel::class.java)
        homeFeedChannelsTrendingViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeFeedChannelsTrendingViewModel::class.java)
        homeFeedComingChannelsViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeFeedComingChannelsViewModel::class.java)
        homeFeedMovieViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeFeedMovieViewModel::class.java)
        homeFeedMovieNewViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeFeedMovieNewViewModel::class.java)
        homeFeedMoviePausedViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeFeedMoviePausedViewModel::class.java)
        homeFeedTvShowsViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeFeedTvShowsViewModel::class.java)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountInfoViewModel::class.java)
        binding = FragmentHomeFeedBinding.inflate(inflater, container, false)
        // Skips the account request when the fragment has no context; in that case the view is
        // returned with no carousels loaded.
        if(context != null) {
            getAccountInfo()
        }
        return binding.root
    }

    /**
     * Only SUCCESS drives the screen, so loading and error results leave the feed empty. Every
     * later SUCCESS emission calls subscribeUi again, which reloads the carousels.
     */
    private fun getAccountInfo() {
        viewModel.getAccountInfo().observe(viewLifecycleOwner, androidx.lifecycle.Observer { response ->
            when(response.status){
                ErrorHandling.Status.SUCCESS ->{
                    subscribeUi(response.data)
                }
                else -> {}
            }
        })
    }


    /**
     * Guest status comes from NetworkUtils.isAuthorized(), not from accountInfo. A null
     * accountInfo for a signed-in user leaves the toolbar text as it was and keeps only the click
     * target.
     */
    private fun subscribeUi(accountInfo: AccountInfo?) {
        isGuestUser = !NetworkUtils.isAuthorized()
        if (isGuestUser) {
            binding.loginToolbarTitle.text = getString(R.string.login)
            binding.loginToolbarTitle.setOnClickListener { intentLogin() }
        } else {
            accountInfo?.let { binding.loginToolbarTitle.text = it.firstName }
            // This cast requires the host activity to be HomePageActivity.
            binding.loginToolbarTitle.setOnClickListener { (activity as HomePageActivity).intentMore() }
        }
        getCarousel()
        binding.homeFeedSwipeRefresh.setOnRefreshListener(this)
        // Both heights come from the same dimension resource.
        layoutSquareHeight = resources.getDimension(R.dimen.feed_tvchannel_poster_height).toInt()
        tvChannelPosterHeight = resources.getDimension(R.dimen.feed_tvchannel_poster_height).toInt()
    }

    /**
     * Each call adds a new observer to homeFeedCarousels; onRefresh removes the old ones first so
     * repeated loads don't stack handlers. The cast below also needs a HomePageActivity host.
     */
    fun getCarousel() {
        val activity = activity as HomePageActivity
        activity.setRefresh()
        binding.progressBar.show()
        homeFeedViewModel.setUrl(if (isGuestUser) "apiv3/guest/feeds/carousels" else "apiv3/feeds/carousels")
        homeFeedViewModel.homeFeedCarousels.observe(viewLifecycleOwner, Observer { listResource: Resource<List<HomeFeedCarousel>> ->
            when (listResource.status) {
                Status.SUCCESS -> {
                    binding.progressBar.hide()
                    val carousels = listResource.data
                    // A null payload keeps the rows already shown. A non-null list, even an empty
                    // one, clears the container before rebuilding.
                    if (carousels != null) {
                        binding.homeFeedLinear.removeAllViews()
                        initAdapters(carousels)
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.hide()
                    Snackbar.make(binding.root, listResource.message!!, Snackbar.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }

    /**
     * Rows are added in the order the server sends them. A type that matches no branch still gets
     * a titled row, but with no adapter and no data. If two carousels share a type, the second
     * init call removes the first row's observer on the shared LiveData. For example, two
     * "feed_movies" entries leave only the second row receiving updates, and the first keeps
     * whatever it already showed.
     */
    private fun initAdapters(carousels: List<HomeFeedCarousel>) {
        for (i in carousels.indices) {
            val carousel = carousels[i]
            val carouselLinear = LayoutInflater.from(context).inflate(R.layout.list_item_carousel, null)
            val titleView = carouselLinear.findViewById<TextView>(R.id.feed_carousel_title)
            titleView.text = carousel.title
            binding.homeFeedLinear.addView(carouselLinear)
            when (carousel.type) {
                "feed_tv_channels" -> initTvChannelsAdapter(carouselLinear)
                "feed_tv_trending" -> initTvTrendingAdapter(carouselLinear)
                "feed_tv_schedulable" -> initComingChannelsAdapter(carouselLinear)
                "feed_movies_shows" -> initTvShowsAdapter(carouselLinear)
                "feed_movies_new_arrivals" -> initMoviesNewAdapter(carouselLinear)
                "feed_movies" -> initMoviesAdapter(carouselLinear)
                "feed_movies_paused" -> initMoviesPausedAdapter(carouselLinear)
            }
        }
    }

    /**
     * The row is INVISIBLE, so it keeps its space while loading. It becomes visible on SUCCESS or
     * ERROR, and the recycler is fixed to the poster height.
     */
    private fun initTvChannelsAdapter(carouselLinear: View) {
        val adapter = HomeFeedTvChannelsAdapter()
        adapter.setOnClickListener(this)
        carouselLinear.visibility = View.INVISIBLE
        carouselLinear.findViewById<RecyclerView>(R.id.feed_carousel_recycler).layoutParams.height = resources.getDimension(R.dimen.feed_tvchannel_poster_height).toInt()
        carouselLinear.findViewById<RecyclerView>(R.id.feed_carousel_recycler).adapter = adapter
        // Guests get the login dialog from "see all"; signed-in users open the live-TV player.
        carouselLinear.findViewById<TextView>(R.id.feed_carousel_see_all).visibility = View.VISIBLE
        carouselLinear.findViewById<TextView>(R.id.feed_carousel_see_all).setOnClickListener {
            if (isGuestUser) {
                showLoginDialog()
            } else {
                intentTvChannels()
            }
        }

        homeFeedTvChannelsViewModel.setUrl(if (isGuestUser) "apiv3/guest/feeds/tv/channels" else "apiv3/feeds/tv/channels")
        // Removes earlier observers on the same LiveData, so a refresh or a repeated carousel type
        // doesn't submit data to a stale adapter.
        homeFeedTvChannelsViewModel.homeFeedTvChannels.removeObservers(viewLifecycleOwner)
        homeFeedTvChannelsViewModel.homeFeedTvChannels.observe(viewLifecycleOwner, Observer { homeFeedTvChannelsResource: Resource<List<HomeFeedTvChannels>> ->
            when (homeFeedTvChannelsResource.status) {
                Status.SUCCESS -> {
                    adapter.submitList(homeFeedTvChannelsResource.data)
                    carouselLinear.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    carouselLinear.visibility = View.VISIBLE
                    Snackbar.make(binding.root, homeFeedTvChannelsResource.message!!, Snackbar.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }

    /**
     * Unlike the other carousels, the data comes from a method call, so the LiveData it returns is
     * stored in trendingData. The next build can then detach observers from the one observed last
     * time.
     */
    private fun initTvTrendingAdapter(carouselLinear: View) {
        val adapter = HomeFeedChannelsTrendingAdapter()
        adapter.setOnClickListener(this)
        carouselLinear.visibility = View.INVISIBLE
        carouselLinear.findViewById<RecyclerView>(R.id.feed_carousel_recycler).adapter = adapter
        homeFeedChannelsTrendingViewModel.setUrl(if (isGuestUser) "apiv3/guest/feeds/tv/trending" else "apiv3/feeds/tv/trending")
        trendingData?.removeObservers(viewLifecycleOwner)
        homeFeedChannelsTrendingViewModel.homeFeedChannelsTrending().also { trendingData = it }.observe(viewLifecycleOwner, Observer { homeFeedChannelsWithEpgTrendingResource: Resource<List<HomeFeedChannelsWithEpg>> ->
            when (homeFeedChannelsWithEpgTrendingResource.status) {
                Status.SUCCESS -> {
                    adapter.submitList(homeFeedChannelsWithEpgTrendingResource.data)
                    carouselLinear.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    carouselLinear.visibility = View.VISIBLE
                    Snackbar.make(binding.root, homeFeedChannelsWithEpgTrendingResource.message!!, Snackbar.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }

    /**
     * The adapter is bound to the coming-channels view model. The observer is registered before
     * syncScheduledChannels starts, so scheduled flags apply only to emissions handled after the
     * sync has stored its IDs.
     */
    private fun initComingChannelsAdapter(carouselLinear: View) {
        val adapter = HomeFeedComingChannelsAdapter()
        adapter.setOnClickListener(this)
        carouselLinear.visibility = View.INVISIBLE
        adapter.bind(homeFeedComingChannelsViewModel)
        carouselLinear.findViewById<RecyclerView>(R.id.feed_carousel_recycler).adapter = adapter
        homeFeedComingChannelsViewModel.setUrl(if (isGuestUser) "apiv3/guest/feeds/tv/coming" else "apiv3/feeds/tv/coming")
        homeFeedComingChannelsViewModel.comingChannels.removeObservers(viewLifecycleOwner)
        homeFeedComingChannelsViewModel.comingChannels.observe(viewLifecycleOwner, Observer { homeFeedComingChannelsResource: Resource<List<HomeFeedComingChannels>> ->
            when (homeFeedComingChannelsResource.status) {
                Status.SUCCESS -> {
                    val list = homeFeedComingChannelsResource.data
                    if (list != null) {
                        comingChannelList.clear()
                        // Each channel's first EPG entry is compared with every scheduled ID and
                        // flagged on a match. With scheduled IDs [7, 9], a channel whose
                        // channelEpgData[0].id is 9 gets scheduled = true, and the rest pass
                        // unchanged. All channels are collected in order either way.
                        if (scheduleChannelsList.isNotEmpty()) {
                            // Mark channels whose first EPG entry is already scheduled
                            for (channels in list) {
                                for (channelId in scheduleChannelsList) {
                                    if ((channels.channelEpgData!![0] as HomeFeedChannelsTrendingEpgData?)!!.id == channelId) (channels.channelEpgData!![0] as HomeFeedChannelsTrendingEpgData?)!!.scheduled = true
                                }
                                comingChannelList.add(channels)
                            }
                            // A fresh copy is submitted so the adapter never holds the buffer that
                            // the next emission clears.
                            adapter.submitList(ArrayList(comingChannelList))
                        } else adapter.submitList(list)
                    }
                    // The row is shown even when the payload is null.
                    carouselLinear.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    carouselLinear.visibility = View.VISIBLE
                    Snackbar.make(binding.root, homeFeedComingChannelsResource.message!!, Snackbar.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
        syncScheduledChannels()
    }

    /**
     * Fetches the IDs of already scheduled channels on Dispatchers.Default. The scope is created
     * here and is not tied to the fragment's lifecycle. A null or empty response keeps the
     * previous list, so a failed sync never clears known schedules.
     */
    private fun syncScheduledChannels() {
        CoroutineScope(Dispatchers.Default).launch {
            val responseObjectResource = homeFeedComingChannelsViewModel.syncScheduledChannels()
            val responseObject = responseObjectResource.data as ResponseObject<*>?
            val responseList = responseObject?.response_object
            if (!responseList.isNullOrEmpty()) {
                @Suppress("UNCHECKED_CAST")
                scheduleChannelsList = responseList as List<Int>
            }
        }
    }

    /**
     * Follows the same hide, bind, observe and reveal pattern as the coming-channels row, without
     * the scheduled-flag step.
     */
    private fun initMoviesNewAdapter(carouselLinear: View) {
        val adapter = HomeFeedMoviesNewAdapter()
        adapter.setOnClickListener(this)
        carouselLinear.visibility = View.INVISIBLE
        adapter.bind(homeFeedMovieNewViewModel)
        carouselLinear.findViewById<RecyclerView>(R.id.feed_carousel_recycler).adapter = adapter
        homeFeedMovieNewViewModel.setUrl(if (isGuestUser) "apiv3/guest/feeds/movies/new" else "apiv3/feeds/movies/new")
        homeFeedMovieNewViewModel.homeFeedMoviesNew.removeObservers(viewLifecycleOwner)
        homeFeedMovieNewViewModel.homeFeedMoviesNew.observe(viewLifecycleOwner, Observer { homeFeedMoviesNewResource: Resource<List<HomeFeedMoviesNew>> ->
            when (homeFeedMoviesNewResource.status) {
                Status.SUCCESS -> {
                    adapter.submitList(homeFeedMoviesNewResource.data)
                    carouselLinear.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    carouselLinear.visibility = View.VISIBLE
                    Snackbar.make(binding.root, homeFeedMoviesNewResource.message!!, Snackbar.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }

    /**
     * The row never changes visibility, and the fragment fills both listener parameters of the
     * adapter. Loading is split into getMoviesPaused so it can be repeated on its own after
     * returning from the details screen.
     */
    private fun initMoviesPausedAdapter(carouselLinear: View) {
        pausedAdapter = HomeFeedMoviesPausedAdapter()
        pausedAdapter.setOnClickListener(this, this)
        carouselLinear.findViewById<RecyclerView>(R.id.feed_carousel_recycler).adapter = pausedAdapter
        getMoviesPaused()
    }

    /**
     * Errors only show a snackbar, so the adapter keeps its last list.
     */
    private fun getMoviesPaused() {
        homeFeedMoviePausedViewModel.setUrl(if (isGuestUser) "apiv3/guest/feeds/movies/paused" else "apiv3/feeds/movies/paused")
        moviesPausedData?.removeObservers(viewLifecycleOwner)
        homeFeedMoviePausedViewModel.homeFeedMoviesPaused().also { moviesPausedData = it }.observe(viewLifecycleOwner, Observer { homeFeedMoviesPausedResource: Resource<List<HomeFeedMoviesPaused>> ->
            when (homeFeedMoviesPausedResource.status) {
                Status.SUCCESS -> pausedAdapter.submitList(homeFeedMoviesPausedResource.data)
                Status.ERROR -> Snackbar.make(binding.root, homeFeedMoviesPausedResource.message!!, Snackbar.LENGTH_LONG).show()
                else -> {}
            }
        })
    }

    /**
     * "See all" opens the VOD catalogue for signed-in users and the login dialog for guests.
     */
    private fun initMoviesAdapter(carouselLinear: View) {
        val adapter = HomeFeedMoviesAdapter()
        adapter.setOnClickListener(this)
        carouselLinear.visibility = View.INVISIBLE
        carouselLinear.findViewById<RecyclerView>(R.id.feed_carousel_recycler).adapter = adapter
        carouselLinear.findViewById<TextView>(R.id.feed_carousel_see_all).visibility = View.VISIBLE
        carouselLinear.findViewById<TextView>(R.id.feed_carousel_see_all).setOnClickListener {
            if (isGuestUser) {
                showLoginDialog()
            } else {
                startActivity(Intent(context, MainVodActivityMobile::class.java))
            }
        }

        homeFeedMovieViewModel.setUrl(if (isGuestUser) "apiv3/guest/feeds/movies" else "apiv3/feeds/movies")
        homeFeedMovieViewModel.homeFeedMovies.removeObservers(viewLifecycleOwner)
        homeFeedMovieViewModel.homeFeedMovies.observe(viewLifecycleOwner, Observer { homeFeedMoviesResource: Resource<List<HomeFeedMovies>> ->
            when (homeFeedMoviesResource.status) {
                Status.SUCCESS -> {
                    adapter.submitList(homeFeedMoviesResource.data)
                    carouselLinear.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    carouselLinear.visibility = View.VISIBLE
                    Snackbar.make(binding.root, homeFeedMoviesResource.message!!, Snackbar.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }

    /**
     * This row is never hidden, so it shows empty while loading. An error only shows a snackbar
     * and leaves visibility unchanged.
     */
    private fun initTvShowsAdapter(carouselLinear: View) {
        val adapter = HomeFeedTvShowsAdapter()
        adapter.setOnClickListener(this)
        carouselLinear.findViewById<RecyclerView>(R.id.feed_carousel_recycler).adapter = adapter
        carouselLinear.findViewById<TextView>(R.id.feed_carousel_see_all).visibility = View.VISIBLE
        carouselLinear.findViewById<TextView>(R.id.feed_carousel_see_all).setOnClickListener{
            if (isGuestUser) {
                showLoginDialog()
            } else {
                startActivity(Intent(context, MainVodActivityMobile::class.java))
            }
        }

        homeFeedTvShowsViewModel.setUrl(if (isGuestUser) "apiv3/guest/feeds/shows" else "apiv3/feeds/shows")
        homeFeedTvShowsViewModel.homeFeedTvShows.removeObservers(viewLifecycleOwner)
        homeFeedTvShowsViewModel.homeFeedTvShows.observe(viewLifecycleOwner, Observer { homeFeedTvShowsResource: Resource<List<HomeFeedTvShows>> ->
            when (homeFeedTvShowsResource.status) {
                Status.SUCCESS -> {
                    adapter.submitList(homeFeedTvShowsResource.data)
                    carouselLinear.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    Snackbar.make(binding.root, homeFeedTvShowsResource.message!!, Snackbar.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }

    /**
     * Sends the user to MainActivity with first_open_homepage set to false.
     */
    private fun intentLogin() {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("first_open_homepage", false)
        startActivity(intent)
    }

    /**
     * Opens the channel player on the URI in Utils.LIVE_TV.
     */
    private fun intentTvChannels() {
        val intent = Intent(context, ChannelActivity::class.java).setData(Uri.parse(Utils.LIVE_TV))
        startActivity(intent)
    }

    /**
     * Builds a new dialog on each call and replaces guestLoginDialog. The button lambdas read the
     * field when clicked, so assigning it after they are set still dismisses the dialog just
     * shown.
     */
    override fun showLoginDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.RoundDialogStyle)
        val customLayout = layoutInflater.inflate(R.layout.guest_login_dialog, null)
        customLayout.findViewById<Button>(R.id.guest_cancel_dialog_btn).setOnClickListener { guestLoginDialog.dismiss() }
        customLayout.findViewById<Button>(R.id.guest_login_dialog_btn).setOnClickListener {
            guestLoginDialog.dismiss()
            intentLogin()
        }
        alertDialogBuilder.setView(customLayout)
        guestLoginDialog = alertDialogBuilder.create()
        guestLoginDialog.show()
    }

    /**
     * Detaches the carousel observer before getCarousel re-observes. After 1000 ms it rebuilds the
     * rows and stops the spinner right away, without waiting for the data.
     */
    override fun onRefresh() {
        homeFeedViewModel.homeFeedCarousels.removeObservers(viewLifecycleOwner)
        refreshHandler.postDelayed({
            getCarousel()
            binding.homeFeedSwipeRefresh.isRefreshing = false
        }, 1000)
    }

    /**
     * Drops any pending delayed refresh, so getCarousel cannot run against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        refreshHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Opens details for the chosen movie at its saved position; request code 201 is the one
     * onActivityResult watches.
     */
    override fun moviePaused(movieId: Int, moviePosition: Int) {
        val intent = Intent(context, VodDetailsActivity::class.java)
        intent.putExtra("vod_id", movieId)
        intent.putExtra("vod_position", moviePosition)
        startActivityForResult(intent, 201)
    }

    /**
     * Any result for request 201 reloads the paused carousel, whatever its resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 201) {
            getMoviesPaused()
        }
    }
}
