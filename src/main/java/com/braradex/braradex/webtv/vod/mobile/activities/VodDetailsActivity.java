/*
 * onCreate binds the views, sets up the Cast button, reads the id and type from the intent and
 * keeps the start button disabled until details arrive. loadDetails fetches the title; showDetails
 * then fills the views, the reaction, the progress, the buttons and the tabs, and for a show loads
 * related shows, or for a movie its cast. The start button opens the episodes tab, the payment
 * page or a player. The payment result reloads the details, and a PIN result is passed on to the
 * related adapter and to every fragment.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.CurrentPlayer;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.visualon.VisualonPlayerVod;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;
import com.braradex.braradex.webtv.vod.mobile.adapters.CastMembersAdapter;
import com.braradex.braradex.webtv.vod.mobile.adapters.SimilarMoviesAdapter;
import com.braradex.braradex.webtv.vod.mobile.adapters.VodPagerAdapter;
import com.braradex.braradex.webtv.vod.mobile.fragments.MovieTrailerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Mobile details of a movie or a TV show. Opened with the card under "vod_card", or with only the
 * id under "vod_id" (movie) or "tv_show_id" (show); "vod_position" (ms) resumes a paused movie.
 * The full details are fetched by id. A movie shows its cast, a related-movies tab and a trailer
 * tab, and plays with the player the user chose. A show shows its seasons and episodes tab, a
 * trailer tab and the related shows.
 */
public class VodDetailsActivity extends AppCompatActivity implements OnVodItemAdultListener {

    /**
     * Request code for the PinActivity started by OnVodItemAdultListener; its result is also
     * handed to every fragment.
     */
    public static final int REQUEST_PIN = 2;
    /**
     * Any result from the payment page reloads the details.
     */
    private static final int REQUEST_BUY = 3;

    @BindView(R.id.aboutMovie)
    TextView aboutMovie;
    @BindView(R.id.movieTitle)
    TextView movieTitle;
    @BindView(R.id.movieReleaseDate)
    TextView movieReleaseDate;
    @BindView(R.id.toolbarVodDetails)
    Toolbar toolbarVodDetails;
    @BindView(R.id.posterWithBannerImageView)
    ImageView poster;
    @BindView(R.id.movieThumbUp)
    ImageView movieThumbUp;
    @BindView(R.id.movieThumbDown)
    ImageView movieThumbDown;
    @BindView(R.id.movieDirector)
    TextView movieDirector;
    @BindView(R.id.movieCast)
    TextView movieCast;
    @BindView(R.id.movieRate)
    TextView movieRate;
    @BindView(R.id.cast_member_recycler)
    RecyclerView cast_member_recycler;
    @BindView(R.id.vod_related_recycler)
    RecyclerView vod_related_recycler;
    @BindView(R.id.trailerButton)
    Button trailerButton;
    @BindView(R.id.startWatchingMovie)
    Button startWatchingMovie;
    @BindView(R.id.movieProgressBar)
    CircularProgressIndicator movieProgressBar;
    @BindView(R.id.movieProgressLabel)
    TextView movieProgressLabel;
    @BindView(R.id.related_vod_text)
    TextView relatedVodText;

    private BraradexViewModel braradexViewModel;
    private Card vodCard;
    /**
     * 0 when the intent carries none of the expected extras, since getIntExtra returns its
     * default.
     */
    private int vodId;
    private boolean isTvShow;
    /**
     * Milliseconds. A "vod_position" extra wins over the position in the details.
     */
    private int resumePosition;
    /**
     * 1 for thumb up, -1 for thumb down, 0 for none.
     */
    private int reaction;
    /**
     * Null when the details carry no stream.
     */
    private String streamUrl;
    private ViewPager detailsPager;
    private SimilarMoviesAdapter relatedAdapter;
    /**
     * Owned here and shared with relatedAdapter; it is cleared and refilled in place so that the
     * adapter sees every update.
     */
    private final List<Card> relatedShows = new ArrayList<>();
    /**
     * Null when Cast could not load; playMovie checks for null before asking for a session.
     */
    private CastContext castContext;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarVodDetails);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        detailsPager = findViewById(R.id.vod_details_pager);
        setUpCastButton();

        braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);

        Intent intent = getIntent();
        Card card = intent.getParcelableExtra("vod_card");
        // Precedence: a whole card first, then "tv_show_id" (which makes it a show), then "vod_id"
        // for a movie.
        if (card != null) {
            vodId = card.getId();
            isTvShow = card.isTvShow() || card.getVodTypeEnum() == Card.VodType.TV_SERIES;
        } else if (intent.hasExtra("tv_show_id")) {
            vodId = intent.getIntExtra("tv_show_id", 0);
            isTvShow = true;
        } else {
            vodId = intent.getIntExtra("vod_id", 0);
        }
        resumePosition = intent.getIntExtra("vod_position", 0);

        // Stays disabled until showDetails enables it, because its action reads vodCard.
        startWatchingMovie.setEnabled(false);
        startWatchingMovie.setOnClickListener(v -> startWatching());
        trailerButton.setOnClickListener(v -> openTrailer());
        loadDetails();
    }

    /**
     * Called from onCreate and again after the payment page. Each call observes a fresh request,
     * and a failure shows a toast.
     */
    private void loadDetails() {
        if (isTvShow) {
            braradexViewModel.getVodTvShowDetailsObservable(vodId).observe(this, information -> {
                if (information != null && information.isSuccessful() && !information.getVodItems().isEmpty()) {
                    showDetails(information.getVodItems().get(0));
                } else {
                    Utils.ToastMessage(getString(R.string.details_unavailable));
                }
            });
        } else {
            braradexViewModel.getVodDetailsObservable(String.valueOf(vodId)).observe(this, response -> {
                if (response != null && response.isSuccessful() && response.response_object != null && !response.response_object.isEmpty()) {
                    showDetails(response.response_object.get(0));
                } else {
                    // The server's message when there is one, otherwise the generic string.
                    Utils.ToastMessage(response != null && response.extra_data != null ? response.extra_data : getString(R.string.details_unavailable));
                }
            });
        }
    }

    private void showDetails(Card card) {
        vodCard = card;
        streamUrl = card.getVodStream() != null ? card.getVodStream().getUrl() : null;

        // Falls back to the name when the title is null or empty.
        String title = card.getTitle() != null && !card.getTitle().isEmpty() ? card.getTitle() : card.getName();
        movieTitle.setText(title);
        movieReleaseDate.setText(isTvShow ? card.getFirstAirDate() : card.getReleaseDate());
        // One decimal place, using the default locale's separator, e.g. 6.48 shows as "6.5".
        movieRate.setText(String.format(Locale.getDefault(), "%.1f", card.getVoteAverage()));
        if (card.getOverview() != null) {
            aboutMovie.setText(Html.fromHtml(card.getOverview()));
        }
        movieDirector.setText(card.getDirector());
        movieCast.setText(card.getCast() != null ? Html.fromHtml(card.getCast()) : null);

        // The backdrop is preferred, with the poster as fallback; the dummy image shows while
        // loading and on error.
        String image = card.getBackdropPath() != null ? card.getBackdropPath() : card.getPosterPath();
        Glide.with(this)
                .load(image)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.card_image_dummy)
                        .error(R.drawable.card_image_dummy))
                .into(poster);

        // Without a reaction in the details, reaction keeps its current value, which is 0 on first
        // load.
        if (card.getMovieReaction() != null) {
            reaction = card.getMovieReaction().getReaction();
            // opened without "vod_position" (the VOD menu, a search): the position the details carry
            if (!getIntent().hasExtra("vod_position")) resumePosition = card.getMovieReaction().getResumePosition();
        }
        showReaction();
        showProgress(card);

        // getTrailerUrl must not be null; an empty string hides the button.
        trailerButton.setVisibility(card.getTrailerUrl().isEmpty() ? View.GONE : View.VISIBLE);
        startWatchingMovie.setEnabled(true);
        // The label is Episodes for a show, Buy for an unpaid movie and Play otherwise, matching
        // the branches of startWatching.
        startWatchingMovie.setText(isTvShow ? R.string.episodes : needsPayment() ? R.string.buy : R.string.play);

        setupTabs(card);
        // Movies hide the related row because their related titles sit in the first tab; shows
        // hide the cast list.
        if (isTvShow) {
            loadRelatedShows();
        } else {
            relatedVodText.setVisibility(View.GONE);
            vod_related_recycler.setVisibility(View.GONE);
            loadCast();
        }
    }

    /**
     * The first tab is always Episodes or Related movies, so startWatching can rely on index 0;
     * the Trailer tab is added only when a trailer URL exists.
     */
    private void setupTabs(Card card) {
        String first = getString(isTvShow ? R.string.episodes : R.string.related_movies);
        String[] tabs = card.getTrailerUrl().isEmpty()
                ? new String[]{first}
                : new String[]{first, getString(R.string.trailer)};
        detailsPager.setAdapter(new VodPagerAdapter(getSupportFragmentManager(), tabs, card, !isTvShow));
        TabLayout tabLayout = findViewById(R.id.vod_details_tabs);
        tabLayout.setupWithViewPager(detailsPager);
    }

    /**
     * The share already watched, from the position the movie was paused at.
     */
    private void showProgress(Card card) {
        // Runtime in minutes converted to ms, e.g. 120 min gives 7,200,000 ms.
        int runtimeMs = card.getRunTimeOfMovie() * 60 * 1000;
        if (isTvShow || resumePosition <= 0 || runtimeMs <= 0) {
            movieProgressBar.setVisibility(View.GONE);
            movieProgressLabel.setVisibility(View.GONE);
            return;
        }
        // Multiplying by 100L keeps long positions from overflowing int. For example, 1,800,000 ms
        // of 7,200,000 gives 25, and a position past the runtime is capped at 100.
        int percent = Math.min(100, (int) (resumePosition * 100L / runtimeMs));
        movieProgressBar.setVisibility(View.VISIBLE);
        movieProgressLabel.setVisibility(View.VISIBLE);
        movieProgressBar.setProgress(percent);
        movieProgressLabel.setText(String.format(Locale.getDefault(), "%d%%", percent));
    }

    private void loadCast() {
        // The list is shown only when members arrive; a null or empty answer hides it.
        braradexViewModel.getCastMembers(String.valueOf(vodId)).observe(this, castMembers -> {
            if (castMembers != null && !castMembers.isEmpty()) {
                cast_member_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                cast_member_recycler.setAdapter(new CastMembersAdapter(castMembers));
                cast_member_recycler.setVisibility(View.VISIBLE);
            } else {
                cast_member_recycler.setVisibility(View.GONE);
            }
        });
    }

    private void loadRelatedShows() {
        // The adapter is attached before the data arrives, and each response refills relatedShows
        // and refreshes it. The heading and list are hidden while the list is empty.
        relatedAdapter = new SimilarMoviesAdapter(relatedShows);
        relatedAdapter.setOnItemClickListener(this);
        vod_related_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        vod_related_recycler.setAdapter(relatedAdapter);
        cast_member_recycler.setVisibility(View.GONE);
        braradexViewModel.getRelatedTvShowObservable(vodId, 1, 30).observe(this, response -> {
            relatedShows.clear();
            if (response != null && response.isSuccessful() && response.response_object != null) {
                relatedShows.addAll(response.response_object);
            }
            boolean empty = relatedShows.isEmpty();
            relatedVodText.setVisibility(empty ? View.GONE : View.VISIBLE);
            vod_related_recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
            relatedAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.movieThumbUp, R.id.movieThumbDown})
    public void onClick(View view) {
        if (vodCard == null) {
            return;
        }
        // Thumb up counts as 1 and thumb down as -1.
        int clicked = view.getId() == R.id.movieThumbUp ? 1 : -1;
        // a second click on the same thumb takes the reaction back
        int newReaction = reaction == clicked ? 0 : clicked;
        braradexViewModel.sendThumbReaction(vodId, newReaction, isTvShow).observe(this, movieReaction -> {
            if (movieReaction != null) {
                // The reaction the server returns is shown, not newReaction; a null answer leaves
                // the thumbs as they were.
                reaction = movieReaction.getReaction();
                showReaction();
            }
        });
    }

    private void showReaction() {
        // The active thumb is fully opaque and the other dimmed to 0.4; a reaction of 0 dims both.
        movieThumbUp.setAlpha(reaction == 1 ? 1f : 0.4f);
        movieThumbDown.setAlpha(reaction == -1 ? 1f : 0.4f);
    }

    private void openTrailer() {
        Intent intent = new Intent(this, MovieTrailerActivity.class);
        intent.putExtra("movieTrailer", vodCard.getTrailerUrl());
        startActivity(intent);
    }

    /**
     * A show's episodes are played from its episodes tab; a movie plays at once.
     */
    private void startWatching() {
        if (isTvShow) {
            // Index 0 is the episodes tab for a show (see setupTabs).
            detailsPager.setCurrentItem(0);
            return;
        }
        if (needsPayment()) {
            // the payment page; coming back loads the details again, paid or not
            Intent intent = new Intent(this, BuyMovieWebView.class);
            intent.putExtra("payment_url", vodCard.getPaymentUrl());
            intent.putExtra("movie_id", vodId);
            startActivityForResult(intent, REQUEST_BUY);
            return;
        }
        // Without a stream URL a dialog is shown and no player starts.
        if (streamUrl == null || streamUrl.isEmpty()) {
            new AlertDialog.Builder(this).setMessage(R.string.stream_missing).setCancelable(true).show();
            return;
        }
        // the details give a token stream's address with its token, as continue watching plays it
        playMovie();
    }

    /** A title the user has not paid for carries the address of its payment page. */
    private boolean needsPayment() {
        // Needs vodCard to be set; its callers run only after showDetails. Always false for shows.
        return !isTvShow && vodCard.getPaymentUrl() != null && !vodCard.getPaymentUrl().isEmpty();
    }

    /** The toolbar's Cast button, to pick a Cast device; it stays hidden where Cast can't load. */
    private void setUpCastButton() {
        // getSharedInstance throws when Cast cannot load. The button is made visible only after
        // setup succeeds, and castContext stays null otherwise.
        try {
            castContext = CastContext.getSharedInstance(this);
            MediaRouteButton castButton = findViewById(R.id.media_route_button);
            CastButtonFactory.setUpMediaRouteButton(this, castButton);
            castButton.setVisibility(View.VISIBLE);
        } catch (RuntimeException e) {
            castContext = null;
        }
    }

    /** With a Cast device picked, the movie plays in the player that casts (ExoPlayerVodCastActivity). */
    private void playMovie() {
        // Counts as casting only when a Cast session is current.
        boolean casting = castContext != null && castContext.getSessionManager().getCurrentCastSession() != null;
        Intent intent = new Intent(this, casting ? ExoPlayerVodCastActivity.class
                : Utils.isPlayer(CurrentPlayer.visualOn) ? VisualonPlayerVod.class : ExoPlayerVodActivity.class);
        intent.putExtra("movieJson", new Gson().toJson(vodCard));
        // Only a positive position is passed on, so 0 starts from the player's default.
        if (resumePosition > 0) {
            intent.putExtra("vod_position", resumePosition);
        }
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void OnVodItemAdultListener() {
        // The answer comes back in onActivityResult under REQUEST_PIN.
        startActivityForResult(new Intent(this, PinActivity.class), REQUEST_PIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads regardless of resultCode, so the button label and stream reflect the current
        // payment state.
        if (requestCode == REQUEST_BUY) {
            loadDetails();
        }
        if (requestCode == REQUEST_PIN && resultCode == RESULT_OK) {
            // relatedAdapter exists only for shows, once loadRelatedShows has run, so movies skip
            // this call.
            if (relatedAdapter != null) {
                relatedAdapter.intentVodDetail();
            }
            // RelatedMoviesFragment asks for the PIN through this activity: its result goes back to it
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Every fragment receives the result, including ones that did not ask, so each
                // must check the request code itself.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
