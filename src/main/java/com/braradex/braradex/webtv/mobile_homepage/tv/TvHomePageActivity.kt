/*
 * Runs the Android TV home screen. It shows a welcome line or login button and routes clicks on
 * Leanback row cards to player, detail, channel, settings or login screens, or to one shared
 * pop-up. The activity-scoped view models are created in onCreate before anything reads them.
 * Opening the pop-up calls blockScreen, which sets isKeyInputBlocked; onItemClicked and onKeyDown
 * read that flag until unBlockScreen clears it. Screens started with request code 201, or a new
 * intent carrying 201, make the HomePageRows fragment refresh its paused-movies list. It also
 * schedules the periodic TvMediaSynchronizer worker for the launcher's channels.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.braradex.braradex.webtv.MainActivity
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity
import com.braradex.braradex.webtv.api.ResponseObject
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.database.objects.ServerResponseObject
import com.braradex.braradex.webtv.deviceApps.AppsActivity
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data.AccountInfo
import com.braradex.braradex.webtv.mobile_homepage.account.settings.info.ui.AccountInfoViewModel
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data.HomeFeedComingChannels
import com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.ui.HomeFeedComingChannelsViewModel
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.ui.HomeFeedMovieNewViewModel
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.TvMediaSynchronizer
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models.TvMediaRepository
import com.braradex.braradex.webtv.mobile_homepage.tv.movie_presenters.MovieDynamicView
import com.braradex.braradex.webtv.mobile_homepage.tv.tv_channels_presenters.TvChannelsView
import com.braradex.braradex.webtv.mobile_homepage.utils.DateUtils
import com.braradex.braradex.webtv.network.mvvm.models.Card
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel
import com.braradex.braradex.webtv.players.ChannelActivity
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity
import com.braradex.braradex.webtv.util.AlertDialogFocusedButton
import com.braradex.braradex.webtv.util.BraradexCacheKey
import com.braradex.braradex.webtv.util.LocaleHelper
import com.braradex.braradex.webtv.util.NetworkUtils
import com.braradex.braradex.webtv.util.PrefsHelper
import com.braradex.braradex.webtv.util.Utils
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.DetailActivity
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

/**
 * Acts as the Leanback click listener for the home rows and as the TvHomeMiddleMan that other code
 * calls to dim the screen or start the channel worker.
 */
class TvHomePageActivity : FragmentActivity(), HasSupportFragmentInjector, OnItemViewClickedListener,
    TvHomeMiddleMan {
    /**
     * True from blockScreen until unBlockScreen. While it is set, card clicks are ignored and
     * onKeyDown keeps focus inside the pop-up.
     */
    var isKeyInputBlocked = false

    /**
     * Pattern for ISO-8601 UTC timestamps with milliseconds and a literal Z. Locale.US keeps the
     * digits ASCII whatever the app language is.
     */
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    override fun attachBaseContext(newBase: Context) {
        // in the language chosen in the account settings, as the app's other screens
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Supplies the injectors for fragments hosted here, returned through supportFragmentInjector.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Injected, so it is already set when onCreate calls truncateDatabaseInfo on it.
     */
    @Inject
    lateinit var mediaRepository: TvMediaRepository

    /**
     * Factory used for four of the five view models. BraradexViewModel is built with the default
     * provider instead.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * All five view models are scoped to this activity, so a recreated activity gets the same
     * instances back.
     */
    lateinit var homeFeedMovieNewViewModel: HomeFeedMovieNewViewModel
    lateinit var homeFeedComingChannelsViewModel: HomeFeedComingChannelsViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var braradexViewModel: BraradexViewModel
    lateinit var viewModel: AccountInfoViewModel
    /**
     * Full-screen overlay shown by blockScreen behind the pop-up.
     */
    lateinit var dimFilter: ImageView
    lateinit var progresbar: ProgressBar
    /**
     * A single pop-up layout shared by the trending, coming-next and new-arrival cards. Each
     * opener rewrites its texts, image and both button listeners.
     */
    lateinit var popUpLayout: View
    /**
     * Glide options set once in onCreate. Every pop-up image load reads this lateinit field.
     */
    lateinit var requestOptions: RequestOptions

    /**
     * Gives Dagger's fragment injection the injector that was injected into this activity.
     */
    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    /**
     * The order matters: view models must exist before getAccountInfo observes one, and findViews
     * must run before any pop-up or blocking code touches the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tv_home_page)
        injectViewModels()
        findViews()
        getAccountInfo()
        setLoginButton()

        // Both sides use the width dimension, so the image is requested as a square.
        // DiskCacheStrategy.ALL caches both the source data and the resized result.
        val options = RequestOptions()
            .override(
                resources.getDimension(R.dimen.dynamic_home_pop_up_image_width).toInt(),
                resources.getDimension(R.dimen.dynamic_home_pop_up_image_width).toInt()
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions = options

        // Runs on every creation of the activity, including recreation after a configuration
        // change.
        mediaRepository.truncateDatabaseInfo()
    }

    override fun onResume() {
        super.onResume()
        // A static flag on DashboardActivity is consumed here and reset right away, so live TV
        // opens only once each time it is set.
        if (DashboardActivity.fromGcminfoactivity) {
            DashboardActivity.fromGcminfoactivity = false
            val intent2 = Intent()
            intent2.setClass(this, ChannelActivity::class.java)
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent2.data = Uri.parse(Utils.LIVE_TV)
            startActivity(intent2)
        }
    }

    /**
     * ViewModelProviders.of is the older form of ViewModelProvider. Both return the existing
     * instance for this activity if one is already stored.
     */
    private fun injectViewModels() {
        accountViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        // No factory is passed here, so BraradexViewModel must be constructible by the default
        // factory.
        braradexViewModel = ViewModelProvider(this).get(BraradexViewModel::class.java)
        homeFeedMovieNewViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(HomeFeedMovieNewViewModel::class.java)
        homeFeedComingChannelsViewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(HomeFeedComingChannelsViewModel::class.java)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(AccountInfoViewModel::class.java)

    }

    /**
     * The observer is bound to this activity's lifecycle. Only SUCCESS changes the screen; loading
     * and error results leave the layout's welcome text unchanged.
     */
    private fun getAccountInfo() {
        viewModel.getAccountInfo().observe(this, {
            when (it.status) {
                ErrorHandling.Status.SUCCESS -> {
                    setWelcomeMessage(it.data)
                }
                else -> {}
            }
        })
    }

    private fun findViews() {
        popUpLayout = findViewById(R.id.dynamic_home_page_tv_pop_up)
        dimFilter = findViewById(R.id.dim_filter)
        progresbar = findViewById(R.id.tv_home_progress_bar)
    }

    /**
     * Null data is ignored. The text is "Welcome " plus the first name when authorized, else
     * "Guest". For example, a first name of Sam gives "Welcome Sam".
     */
    private fun setWelcomeMessage(accountInfo: AccountInfo?) {
        if (accountInfo != null) {
            findViewById<TextView>(R.id.welcome_text).text = String.format("Welcome %s", if (NetworkUtils.isAuthorized()) accountInfo.firstName else "Guest")
        }
    }


    /**
     * Authorized users get the welcome text in place of the login button. Otherwise the layout's
     * default visibility stays. The click listener is attached in both cases.
     */
    private fun setLoginButton() {
        if (NetworkUtils.isAuthorized()) {
            findViewById<Button>(R.id.login_btn).visibility = View.GONE
            findViewById<TextView>(R.id.welcome_text).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.login_btn).setOnClickListener {
            intentLogin()
        }
    }

    /**
     * Guards run in order. An open pop-up swallows the click, then an unauthorized user gets the
     * login prompt, and only then is the item read. Each item in these rows must be a Card, or the
     * cast throws. Types not listed do nothing.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder, item: Any,
        rowViewHolder: RowPresenter.ViewHolder, row: Row
    ) {
        if (isKeyInputBlocked) {
            return
        }

        if (!NetworkUtils.isAuthorized()) {
            pleaseLoginFirst()
            return
        }

        val card = item as Card

        when (card.type) {
            Card.Type.SETTINGS -> onSettingCardClicked(card)
            Card.Type.PAUSED -> continuePausedMovie(card)
            Card.Type.NEW_ARRIVAL -> openAddToMyList(card)
            Card.Type.TV_CHANNEL -> openChannel(card)
            Card.Type.TRENDING -> openTrendingPopUp(card)
            Card.Type.COMING_NEXT -> openSchedulePopUp(card)
            Card.Type.MOVIE -> openMovie(card)
            Card.Type.TV_SHOW -> openMovie(card)
            else -> {

            }
        }
    }

    /**
     * The boolean extra "open_login_fragment" is handed to MainActivity, which reads it.
     */
    private fun intentLogin() {
        val intent = Intent(this@TvHomePageActivity, MainActivity::class.java)
        intent.putExtra("open_login_fragment", true)
        startActivity(intent)
    }

    fun openTvShow(card: Card) {
    }

    /**
     * Both branches are started with request code 201, so onActivityResult refreshes the paused
     * row when the user comes back.
     */
    private fun openMovie(card: Card) {
        val intent: Intent
        // The see-all card (SEE_ALL_VOD_ID) opens the VOD browser. Any other movie or show opens its detail screen with
        // the card passed as JSON.
        if (card.id == MovieDynamicView.SEE_ALL_VOD_ID) {
            intent = Intent(this@TvHomePageActivity, MainVodActivity::class.java)
            // the shows row's card opens the VOD menu on its TV shows page
            if (card.type == Card.Type.TV_SHOW) intent.putExtra("tvShow", true)
        } else {
            intent = Intent(this@TvHomePageActivity, DetailActivity::class.java)
            val gson = Gson()
            val movieJson = gson.toJson(card)
            // The whole Card is serialized with Gson under the extra key "Video".
            intent.putExtra("Video", movieJson)
        }
        startActivityForResult(intent, 201)
    }

    /**
     * Fetches full VOD details by the card id as a string before playback. The paused card itself
     * only supplies the id and resumePosition.
     */
    private fun continuePausedMovie(card: Card) {
        var vodCard : Card? = null
        braradexViewModel.getVodDetailsObservable(card.id.toString())
            .observe(this, object : Observer<ServerResponseObject<Card>?> {
                override fun onChanged(cardData: ServerResponseObject<Card>?) {
                    // A null emission does nothing. A failed response or an empty list shows a
                    // toast. Otherwise the first returned Card is played.
                    if (cardData != null) {
                        if (cardData.isSuccessful() && !cardData.response_object.isEmpty()) {
                            vodCard = cardData.response_object.get(0)
                            val moviesIntent =
                                Intent(this@TvHomePageActivity, ExoPlayerVodActivity::class.java)
                            val gson = Gson()
                            val movieJson = gson.toJson(vodCard)
                            moviesIntent.putExtra("movieJson", movieJson)
                            // The player is handed the paused card's resumePosition under
                            // "vod_position" so it can resume there, and request 201 later
                            // refreshes the paused row.
                            moviesIntent.putExtra("vod_position", card.resumePosition)
                            this@TvHomePageActivity.startActivityForResult(moviesIntent, 201)
                        } else {
                            Toast.makeText(
                                this@TvHomePageActivity,
                                "Cannot open this movie",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            })
    }

    /**
     * blockScreen(false) dims the screen and blocks input without the progress bar. The card's
     * first channelDataList entry must be a HomeFeedChannelsTrendingEpgData; title, description,
     * times and icon all come from it.
     */
    private fun openTrendingPopUp(card: Card) {
        blockScreen(false)
        popUpLayout.visibility = View.VISIBLE
        popUpLayout.requestFocus()
        popUpLayout.findViewById<TextView>(R.id.main_title).text = card.title
        popUpLayout.findViewById<TextView>(R.id.title_of_program_clicked).text = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).title
        popUpLayout.findViewById<TextView>(R.id.scheduled_program_description).text = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).description
        // Shows the start and end times, each passed through DateUtils.getHourFromDate and joined
        // by " - ".
        popUpLayout.findViewById<TextView>(R.id.secondary_description).text = String.format("%s - %s", DateUtils.getHourFromDate((card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).programStart), DateUtils.getHourFromDate((card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).programEnd))
        downloadImageToPopUpImageView((card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).iconUrl)

        // The go-live button opens the channel and then hides the pop-up and restores input, the
        // same way as the back button.
        popUpLayout.findViewById<Button>(R.id.left_button).setOnClickListener {
            openChannel(card)
            popUpLayout.visibility = View.GONE
            unBlockScreen()
        }
        popUpLayout.findViewById<Button>(R.id.left_button).setText(R.string.pop_up_go_live)
        popUpLayout.findViewById<Button>(R.id.right_button).setOnClickListener {
            popUpLayout.visibility = View.GONE
            unBlockScreen()
        }
        popUpLayout.findViewById<Button>(R.id.right_button).setText(R.string.back)
    }

    /**
     * Stores the channel number and title in PrefsHelper before starting ChannelActivity on the
     * LIVE_TV URI, the same target onResume uses.
     */
    private fun openChannel(card: Card) {
        // The see-all card (SEE_ALL_TV_CHANNEL) does not change the stored last channel. For the rest, "" + value turns
        // a null into the text "null".
        if (card.id != TvChannelsView.SEE_ALL_TV_CHANNEL) {
            PrefsHelper.getInstance()
                .setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED, "" + card.channelNumber)
            PrefsHelper.getInstance()
                .setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, "" + card.title)
        }
        val intent = Intent(this@TvHomePageActivity, ChannelActivity::class.java)
        intent.data = Uri.parse(Utils.LIVE_TV)
        startActivity(intent)
    }

    /**
     * Uses the same pop-up fields as the trending pop-up. The left label starts from the first EPG
     * entry's scheduled flag: false shows Schedule and true shows Scheduled.
     */
    private fun openSchedulePopUp(card: Card) {
        blockScreen(false)
        popUpLayout.visibility = View.VISIBLE
        popUpLayout.requestFocus()
        popUpLayout.findViewById<TextView>(R.id.main_title).text = card.title
        popUpLayout.findViewById<TextView>(R.id.title_of_program_clicked).text = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).title
        popUpLayout.findViewById<TextView>(R.id.scheduled_program_description).text = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).description
        (popUpLayout.findViewById<TextView>(R.id.secondary_description)).text = String.format("%s - %s", DateUtils.getHourFromDate((card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).programStart), DateUtils.getHourFromDate((card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).programEnd))
        downloadImageToPopUpImageView((card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).iconUrl)
        popUpLayout.findViewById<Button>(R.id.left_button).setText(if (!((card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).scheduled)) R.string.schedule else R.string.scheduled)


        popUpLayout.findViewById<Button>(R.id.left_button).setOnClickListener {
            // The current button text is the only toggle state. The card's own scheduled flag is
            // not updated, so every press compares the label against the localized string.
            if (popUpLayout.findViewById<Button>(R.id.left_button).text == getString(R.string.schedule)) {
                popUpLayout.findViewById<Button>(R.id.left_button).setText(R.string.scheduled)

                // Sends a HomeFeedComingChannels built from the card, with one EPG entry copied
                // from the first. card.id, channelNumber and channelCreatorId must be non-null
                // here, because the !! operators throw on null.
                homeFeedComingChannelsViewModel.scheduleChannel(
                    HomeFeedComingChannels(
                        id = card.id!!,
                        channelNumber = card.channelNumber!!,
                        title = card.title,
                        channelEpgData = listOf(HomeFeedChannelsTrendingEpgData(
                            channelCreatorId = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).channelCreatorId!!,
                            id = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).id,
                            title = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).title,
                            description = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).description,
                            programStart = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).programStart,
                            programEnd = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).programEnd,
                            iconUrl = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).iconUrl,
                            scheduled = true,
                        ))
                    )
                )
            } else {
                // Same payload as the schedule branch except for the flag.
                popUpLayout.findViewById<Button>(R.id.left_button).setText(R.string.schedule)

                // The saved flag follows the label pressed: Schedule stores true, Scheduled false.
                homeFeedComingChannelsViewModel.scheduleChannel(
                    HomeFeedComingChannels(
                        id = card.id!!,
                        channelNumber = card.channelNumber!!,
                        title = card.title,
                        channelEpgData = listOf(HomeFeedChannelsTrendingEpgData(
                            channelCreatorId = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).channelCreatorId!!,
                            id = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).id,
                            title = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).title,
                            description = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).description,
                            programStart = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).programStart,
                            programEnd = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).programEnd,
                            iconUrl = (card.channelDataList[0] as HomeFeedChannelsTrendingEpgData).iconUrl,
                            scheduled = false,
                        ))
                    )
                )
            }
        }

        // Back only hides the pop-up and restores input; it does not undo any scheduling already
        // sent.
        popUpLayout.findViewById<Button>(R.id.right_button).setOnClickListener {
            popUpLayout.visibility = View.GONE
            unBlockScreen()
        }
        popUpLayout.findViewById<Button>(R.id.right_button).setText(R.string.back)
    }

    /**
     * Clears main_title and the description, because the shared pop-up would otherwise still show
     * text from the last trending or scheduled card.
     */
    private fun openAddToMyList(card: Card) {
        blockScreen(false)
        popUpLayout.visibility = View.VISIBLE
        popUpLayout.requestFocus()
        popUpLayout.findViewById<TextView>(R.id.main_title).text = ""
        popUpLayout.findViewById<TextView>(R.id.title_of_program_clicked).text = card.title
        popUpLayout.findViewById<TextView>(R.id.scheduled_program_description).text = ""
        popUpLayout.findViewById<TextView>(R.id.secondary_description).text = card.releaseDate
        val imageUrl: String = card.posterPath
        downloadImageToPopUpImageView(imageUrl)

        // isWatched picks the label: true offers removal, false offers adding.
        if (card.isWatched) {
            popUpLayout.findViewById<Button>(R.id.left_button).setText(R.string.remove_from_list)
        } else {
            popUpLayout.findViewById<Button>(R.id.left_button).setText(R.string.add_to_list)
        }
        popUpLayout.findViewById<Button>(R.id.right_button).setText(R.string.back)

        popUpLayout.findViewById<Button>(R.id.left_button).setOnClickListener {
            addOrRemoveFromList(card)
        }
        popUpLayout.findViewById<Button>(R.id.right_button).setOnClickListener {
            popUpLayout.visibility = View.GONE
            unBlockScreen()
        }
    }

    /**
     * Matches the card title against localized strings, so setting cards must be titled from the
     * same resources in the current locale. A title that matches none of them does nothing.
     */
    private fun onSettingCardClicked(card: Card) {
        when {
            (card.title == getString(R.string.logout_dynamic)) -> {
                logOut()
            }
            (card.title == getString(R.string.settings)) -> {
                intentSettings()
            }
            (card.title == getString(R.string.personal)) -> {
                intentPersonal()
            }
            (card.title == getString(R.string.applications)) -> {
                intentApplications()
            }
        }
    }

    /**
     * Shows a confirm dialog. Only the logout button calls accountViewModel.logOutTv, after the
     * dialog is closed. Cancel just closes it.
     */
    fun logOut() {
        val alert = AlertDialogFocusedButton(this)
        val customDialogView = layoutInflater.inflate(R.layout.dynamic_custom_dialog, null)
        customDialogView.findViewById<TextView>(R.id.title).setText(R.string.areyousure)
        val right_button = customDialogView.findViewById<TextView>(R.id.right_button)
        val left_button = customDialogView.findViewById<TextView>(R.id.left_button)
        right_button.setText(R.string.logout_dynamic)
        left_button.setText(R.string.cancel)
        alert.setView(customDialogView)
        // alert.show() is typed as nullable here, so the safe calls below do nothing when no
        // dialog is returned.
        val dialogView: AlertDialog? = alert.show()

        right_button.setOnClickListener {
            dialogView?.cancel()
            accountViewModel.logOutTv(this)
        }

        left_button.setOnClickListener {
            dialogView?.cancel()
        }
    }

    private fun intentPersonal() {
        val intent: Intent = Intent(this, GuidedStepPersonalActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intent)
    }

    /**
     * Opens the system settings screen through the standard Settings intent, not an app screen.
     */
    private fun intentSettings() {
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    private fun intentApplications() {
        val intent: Intent =
            Intent(this, AppsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * The pre-toggle isWatched value drives the label, the favorite flag and the stored watched
     * value, and only then is it flipped. For example, false gives the label remove_from_list,
     * favorite=1 and watched=1, and isWatched becomes true. Because the Card object itself
     * changes, reopening the pop-up shows the new state.
     */
    private fun addOrRemoveFromList(card: Card) {

        popUpLayout.findViewById<Button>(R.id.left_button).setText(if (card.isWatched) R.string.add_to_list else R.string.remove_from_list)
        homeFeedMovieNewViewModel.setVodFavorite(
            vodId = card.id!!,
            favorite = if (!card.isWatched) 1 else 0,
            HomeFeedMoviesNew(
                id = card.id!!,
                backdropPath = card.posterPath,
                title = card.title,
                releaseDate = card.releaseDate,
                watched = if (!card.isWatched) 1 else 0
            )
        )
        card.isWatched = !card.isWatched
    }

    /**
     * Same custom dialog layout as logOut. The login button starts MainActivity with the login
     * extra, then closes the dialog.
     */
    private fun pleaseLoginFirst() {
        val alert = AlertDialogFocusedButton(this)
        val customDialogView = layoutInflater.inflate(R.layout.dynamic_custom_dialog, null)
        customDialogView.findViewById<TextView>(R.id.title).setText(R.string.login_first)
        val right_button = customDialogView.findViewById<TextView>(R.id.right_button)
        val left_button = customDialogView.findViewById<TextView>(R.id.left_button)
        right_button.setText(R.string.login_dynamic)
        left_button.setText(R.string.cancel)
        alert.setView(customDialogView)
        val dialogView: AlertDialog? = alert.show()
        right_button.setOnClickListener {
            intentLogin()
            dialogView?.cancel()
        }
        left_button.setOnClickListener {
            dialogView?.cancel()
        }
    }

    /**
     * Glide ties the request to this activity's lifecycle and sizes the image by requestOptions,
     * so onCreate must have set that field first.
     */
    private fun downloadImageToPopUpImageView(url: String) {
        Glide.with(this)
            .load(url)
            .apply(requestOptions)
            .into(popUpLayout.findViewById(R.id.image_of_clicked_program))
    }

    /**
     * Called here for pop-ups and through TvHomeMiddleMan by other code. Passing true also shows
     * the progress bar.
     */
    override fun blockScreen(showProgressDialog: Boolean) {
        dimFilter.visibility = View.VISIBLE
        isKeyInputBlocked = true
        if (showProgressDialog) {
            progresbar.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both the overlay and the progress bar whether or not the bar was shown.
     */
    override fun unBlockScreen() {
        dimFilter.visibility = View.GONE
        progresbar.visibility = View.GONE
        isKeyInputBlocked = false
    }

    /**
     * The coroutine runs in GlobalScope, not tied to this activity. The future completes with the
     * response's Int list, or null when the result carries no data. An exception thrown by
     * syncScheduledChannels completes it exceptionally.
     */
    fun syncScheduledList(): CompletableFuture<List<Int>?> {
        return GlobalScope.future {
            val result: ErrorHandling<ResponseObject<Int>> =
                homeFeedComingChannelsViewModel.syncScheduledChannels()
            result.data?.response_object
        }
    }

    override fun initWorkerForAndroidChannels() {
        // Returns before scheduling when Utils.isBox() is true.
        if (Utils.isBox()) {
            return
        }

        // Fifteen minutes is WorkManager's minimum periodic interval. A zero initial delay lets
        // the first run start as soon as it is enqueued, and NOT_REQUIRED lets it run without a
        // network.
        val workRequest = PeriodicWorkRequest.Builder(
            TvMediaSynchronizer::class.java,
            15,
            TimeUnit.MINUTES
        )
            .setInitialDelay(0, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
            .build()
        // REPLACE cancels any periodic work already queued under this unique name and enqueues
        // this request, so each call restarts the schedule.
        WorkManager.getInstance(baseContext).enqueueUniquePeriodicWork(
            "requstBuilderID",
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }

    /**
     * Returning true consumes the key. While blocked, keys other than the permitted ones keep the
     * default true, so focus cannot leave the pop-up.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var continueOnCase = true
        if (isKeyInputBlocked) {
            // While the pop-up is open only back and moving between its two buttons are let through
            if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
                // If blockScreen was called without the pop-up, for example with the progress bar,
                // back is consumed and the screen stays blocked.
                if (popUpLayout.visibility == View.VISIBLE) {
                    popUpLayout.visibility = View.GONE
                    unBlockScreen()
                }
            } else if (popUpLayout.findViewById<Button>(R.id.right_button).hasFocus() && event?.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                continueOnCase = super.onKeyDown(keyCode, event)
            } else if (popUpLayout.findViewById<Button>(R.id.left_button).hasFocus() && event?.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                continueOnCase = super.onKeyDown(keyCode, event)
            }
        } else {
            continueOnCase = super.onKeyDown(keyCode, event)
        }
        return continueOnCase
    }

    /**
     * Request 201 comes from openMovie and continuePausedMovie. The paused list is refreshed
     * whatever resultCode is returned, and the fragment tagged "HomePageRows" must be present
     * because of the !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201) {
            val fragment =
                supportFragmentManager.findFragmentByTag("HomePageRows") as HomePageRows?
            fragment!!.updatePausedMoviesList()
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The extra's key is the text "201" and a missing key gives 0. For example, an int extra
        // "201" set to 201 refreshes the paused list, and an intent without it does not.
        val requestCode = intent?.extras?.getInt(201.toString(), 0)
        if (requestCode == 201) {
            val fragment =
                supportFragmentManager.findFragmentByTag("HomePageRows") as HomePageRows?
            fragment!!.updatePausedMoviesList()
        }
    }


}
