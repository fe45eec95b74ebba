/*
 * onCreate decodes the handed-over card, builds a presenter selector (details row versus list
 * rows) and at once shows whatever the card already holds. loadDetails then fetches the full title
 * and replaces row 0; the season, similar and related rows are appended after it from their own
 * observers. Action clicks go through onActionClicked and row clicks through onItemClicked. Both
 * either act at once or start PinActivity with a request code that onActivityResult matches to
 * resume the waiting step. Playback passes through play, which may fetch a stream token, and then
 * startPlayer.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.AlertDialog;
import androidx.leanback.app.DetailsSupportFragment;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.CurrentPlayer;
import com.braradex.braradex.webtv.network.mvvm.models.TvShowSeasons;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.visualon.VisualonPlayerVod;
import com.braradex.braradex.webtv.vod.bigscreen.ui.views.MovieDetailsViewHolder;
import com.braradex.braradex.webtv.vod.bigscreen.ui.views.MoviePresenter;
import com.braradex.braradex.webtv.vod.bigscreen.ui.views.TvShowEpisodePresenter;
import com.braradex.braradex.webtv.vod.mobile.fragments.MovieTrailerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of DetailActivity: the card under "Video" (Gson) is fetched again by id for its full
 * details. A movie gets Play and Trailer actions and a row of similar movies; a TV show gets a row
 * of episodes per season and a row of related shows. Adult or PIN-protected titles of the rows ask
 * for the PIN before they open.
 */
public class VideoDetailsFragment extends DetailsSupportFragment implements OnItemViewClickedListener {

    /**
     * Action ids; onActionClicked compares against them to pick Play or Trailer.
     */
    private static final long ACTION_PLAY = 1;
    private static final long ACTION_TRAILER = 2;
    /**
     * Request codes for PinActivity. onActivityResult maps each one back to the step that was
     * waiting: opening another title's details, playing this movie, or playing an episode.
     */
    private static final int REQUEST_PIN = 2;
    private static final int REQUEST_PLAY_PIN = 3;
    private static final int REQUEST_EPISODE_PIN = 4;

    private BraradexViewModel braradexViewModel;
    /**
     * Row 0 holds the details row once showDetails has run; list rows are appended after it.
     */
    private ArrayObjectAdapter mAdapter;
    private FullWidthDetailsOverviewRowPresenter mDetailsPresenter;
    /**
     * The season rows, kept so that onItemClicked can tell an episode click from a click on a
     * related title.
     */
    private final List<Row> episodeRows = new ArrayList<>();

    /**
     * Starts as the handed-over card and is replaced by showDetails with the fetched details, so
     * later actions and loads use the full data.
     */
    private Card card;
    /**
     * Decided once in onCreate; showDetails and loadDetails rely on it even after card is
     * replaced.
     */
    private boolean isTvShow;
    /**
     * The clicked card kept across the PinActivity round trip, since the result arrives in
     * onActivityResult without it.
     */
    private Card protectedCard;
    /** The VOD screens ask the PIN before they open a title they know as protected, and hand that card over. */
    private boolean pinAsked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        card = new Gson().fromJson(getActivity().getIntent().getStringExtra(DetailActivity.VIDEO), Card.class);
        // A title counts as a show if either its flag says so or its VOD type is TV_SERIES.
        isTvShow = card.isTvShow() || card.getVodTypeEnum() == Card.VodType.TV_SERIES;
        pinAsked = card.isAdult() || card.isPinProtected();
        braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);

        // The selector picks a presenter by row class: DetailsOverviewRow uses the full-width
        // details presenter with DescriptionPresenter for the text, and ListRow uses a plain
        // ListRowPresenter. A row of any other class would have no presenter.
        mDetailsPresenter = new FullWidthDetailsOverviewRowPresenter(new DescriptionPresenter());
        mDetailsPresenter.setOnActionClickedListener(this::onActionClicked);
        ClassPresenterSelector selector = new ClassPresenterSelector();
        selector.addClassPresenter(DetailsOverviewRow.class, mDetailsPresenter);
        selector.addClassPresenter(ListRow.class, new ListRowPresenter());
        mAdapter = new ArrayObjectAdapter(selector);
        setAdapter(mAdapter);
        // Clicks on row items come back to onItemClicked; action buttons are routed separately to
        // onActionClicked above.
        setOnItemViewClickedListener(this);

        // a card handed over with only its id and title waits for the full details
        if (card.getOverview() != null) {
            showDetails(card);
        }
        // Runs even when details were already shown, so the row is replaced with the server's full
        // data.
        loadDetails();
    }

    private void loadDetails() {
        // A show's details lead to its seasons and related shows; a movie's details lead to
        // similar movies. In both cases showDetails runs first, so card already holds the fetched
        // data when the row loaders read it.
        if (isTvShow) {
            braradexViewModel.getVodTvShowDetailsObservable(card.getId()).observe(this, information -> {
                if (information != null && information.isSuccessful() && !information.getVodItems().isEmpty()) {
                    showDetails(information.getVodItems().get(0));
                    // loadSeasons reads card.getTvShowSeasons(), which only the fetched details
                    // set here are relied on to carry.
                    loadSeasons();
                    loadRelatedShows();
                }
            });
        } else {
            braradexViewModel.getVodDetailsObservable(String.valueOf(card.getId())).observe(this, response -> {
                if (response != null && response.isSuccessful() && response.response_object != null && !response.response_object.isEmpty()) {
                    showDetails(response.response_object.get(0));
                    loadSimilarMovies();
                } else if (response != null) {
                    // On a failed movie fetch the server's extra_data is shown as a toast; for
                    // shows a failure is silent.
                    Utils.ToastMessage(response.extra_data);
                }
            });
        }
    }

    /**
     * Builds a new details row on every call. Play is offered only for movies, and Trailer only
     * when a trailer URL is present. The poster is used as the image, or the icon when the poster
     * is null.
     */
    private void showDetails(Card details) {
        card = details;
        DetailsOverviewRow detailsRow = new DetailsOverviewRow(details);
        ArrayObjectAdapter actions = new ArrayObjectAdapter();
        if (!isTvShow) {
            actions.add(new Action(ACTION_PLAY, getString(R.string.play)));
        }
        // getTrailerUrl must not be null here; an empty string leaves out the Trailer action.
        if (!details.getTrailerUrl().isEmpty()) {
            actions.add(new Action(ACTION_TRAILER, getString(R.string.trailer)));
        }
        detailsRow.setActionsAdapter(actions);
        String image = details.getPosterPath() != null ? details.getPosterPath() : details.getIcon();
        // A CustomTarget is used because the image goes to the row model, not to a view. The row
        // keeps the drawable, so onLoadCleared has nothing to undo.
        Glide.with(this).load(image).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                detailsRow.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        // The first call adds the row and a later call replaces it in place, so showing the card
        // early and then the fetched details never yields two details rows.
        if (mAdapter.size() == 0) {
            mAdapter.add(detailsRow);
        } else {
            mAdapter.replace(0, detailsRow);
        }
    }

    /**
     * Adds one row per season at once with an empty adapter, and fills it when that season's
     * episodes arrive.
     */
    private void loadSeasons() {
        if (card.getTvShowSeasons() == null) {
            return;
        }
        for (TvShowSeasons season : card.getTvShowSeasons()) {
            ArrayObjectAdapter episodes = new ArrayObjectAdapter(new TvShowEpisodePresenter());
            // The header is the season string followed directly by the season number; the code
            // adds no separator.
            ListRow row = new ListRow(new HeaderItem(getString(R.string.season) + season.getSeasonNumber()), episodes);
            episodeRows.add(row);
            mAdapter.add(row);
            // Each observer owns its own episodes adapter. It clears before adding, so a repeated
            // emission replaces the episodes instead of doubling them.
            braradexViewModel.getVodTvShowEpisodesObservable(card.getId(), season.getSeasonNumber()).observe(this, response -> {
                if (response != null && response.response_object != null && response.response_object.getMoviesList() != null) {
                    episodes.clear();
                    episodes.addAll(0, response.response_object.getMoviesList());
                }
            });
        }
    }

    private void loadSimilarMovies() {
        ArrayObjectAdapter similar = new ArrayObjectAdapter(new MoviePresenter(false));
        // The row is appended only when the list is non-empty, so a movie with no similar titles
        // shows no empty row.
        braradexViewModel.getVodRelatedObservable(card.getId()).observe(this, response -> {
            if (response != null && response.response_object != null && response.response_object.getMoviesList() != null
                    && !response.response_object.getMoviesList().isEmpty()) {
                similar.addAll(0, response.response_object.getMoviesList());
                mAdapter.add(new ListRow(new HeaderItem(getString(R.string.related_movies)), similar));
            }
        });
    }

    private void loadRelatedShows() {
        ArrayObjectAdapter related = new ArrayObjectAdapter(new MoviePresenter(false));
        braradexViewModel.getRelatedTvShowObservable(card.getId(), 1, 30).observe(this, response -> {
            if (response != null && response.isSuccessful() && response.response_object != null && !response.response_object.isEmpty()) {
                related.addAll(0, response.response_object);
                mAdapter.add(new ListRow(new HeaderItem(getString(R.string.related_shows)), related));
            }
        });
    }

    /**
     * Play on a protected title that was not unlocked when handed over goes through PinActivity
     * first. Otherwise Play plays the current card, and Trailer opens MovieTrailerActivity with
     * the URL under "movieTrailer".
     */
    private void onActionClicked(Action action) {
        if (action.getId() == ACTION_PLAY && !pinAsked && (card.isAdult() || card.isPinProtected())) {
            // opened from a card that did not know the title is protected (a home row, a launcher link)
            startActivityForResult(new Intent(getActivity(), PinActivity.class), REQUEST_PLAY_PIN);
        } else if (action.getId() == ACTION_PLAY) {
            play(card);
        } else if (action.getId() == ACTION_TRAILER) {
            Intent intent = new Intent(getActivity(), MovieTrailerActivity.class);
            intent.putExtra("movieTrailer", card.getTrailerUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        if (!(item instanceof Card)) {
            return;
        }
        Card clicked = (Card) item;
        if (episodeRows.contains(row) && !pinAsked && (card.isAdult() || card.isPinProtected())) {
            protectedCard = clicked;
            startActivityForResult(new Intent(getActivity(), PinActivity.class), REQUEST_EPISODE_PIN);
        } else if (episodeRows.contains(row)) {
            // Only the episode's id is used; playEpisode fetches the episode's full details before
            // playing.
            playEpisode(clicked.getId());
        } else if (clicked.isAdult() || clicked.isPinProtected()) {
            protectedCard = clicked;
            startActivityForResult(new Intent(getActivity(), PinActivity.class), REQUEST_PIN);
        } else {
            openDetails(clicked);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PIN && resultCode == Activity.RESULT_OK && protectedCard != null) {
            openDetails(protectedCard);
        } else if (requestCode == REQUEST_PLAY_PIN && resultCode == Activity.RESULT_OK) {
            pinAsked = true;
            play(card);
        } else if (requestCode == REQUEST_EPISODE_PIN && resultCode == Activity.RESULT_OK && protectedCard != null) {
            pinAsked = true;
            playEpisode(protectedCard.getId());
        }
    }

    /**
     * Serializes the card as JSON under DetailActivity.VIDEO, the same key onCreate reads, and
     * opens a new details screen for it.
     */
    private void openDetails(Card other) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra(DetailActivity.VIDEO, new Gson().toJson(other));
        startActivity(intent);
    }

    private void playEpisode(int episodeId) {
        // The first item of a successful response is played; an empty or failed response does
        // nothing.
        braradexViewModel.getVodTvShowEpisodeDetail(episodeId).observe(this, information -> {
            if (information != null && information.isSuccessful() && !information.getVodItems().isEmpty()) {
                play(information.getVodItems().get(0));
            }
        });
    }

    /**
     * Plays the title's stream. A movie's details give its address with the token; an episode with a
     * token gets the token appended to its url first, as the phone's episode screens do.
     */
    private void play(Card playable) {
        // Without a stream URL a dialog is shown and no player starts.
        if (playable.getVodStream() == null || playable.getVodStream().getUrl() == null || playable.getVodStream().getUrl().isEmpty()) {
            new AlertDialog.Builder(requireActivity()).setMessage(R.string.stream_missing).setCancelable(true).show();
            return;
        }
        // Only episodes whose stream carries a token fetch it first; every other title goes
        // straight to the player.
        if (playable.getVodTypeEnum() == Card.VodType.TV_EPISODE && playable.getVodStream().hasToken()) {
            braradexViewModel.getStreamToken(playable.getVodStream().getTokenUrl()).observe(this, tokenResponse -> {
                if (tokenResponse != null && tokenResponse.getExtraData() != null) {
                    // The Gson round trip makes a separate copy, including its stream, so setting
                    // the URL below leaves the card passed in unchanged.
                    Card withToken = new Gson().fromJson(new Gson().toJson(playable), Card.class);
                    // The token text is trimmed of surrounding whitespace and appended directly to
                    // the URL, with no separator added.
                    withToken.getVodStream().setUrl(playable.getVodStream().getUrl() + tokenResponse.getExtraData().trim());
                    startPlayer(withToken);
                }
            });
        } else {
            startPlayer(playable);
        }
    }

    private void startPlayer(Card playable) {
        // Utils.isPlayer(CurrentPlayer.visualOn) selects the VisualOn player; otherwise ExoPlayer
        // is used. Both receive the card as JSON under "movieJson".
        Intent intent = new Intent(getActivity(), Utils.isPlayer(CurrentPlayer.visualOn) ? VisualonPlayerVod.class : ExoPlayerVodActivity.class);
        intent.putExtra("movieJson", new Gson().toJson(playable));
        // a title paused earlier resumes where it stopped, as the mobile details and the home do
        if (playable.getResumePosition() > 0) {
            // The position is put only when positive, so a title with no stored position starts
            // wherever the player starts by default.
            intent.putExtra("vod_position", playable.getResumePosition());
        }
        startActivity(intent);
    }

    /**
     * Title, year, runtime, rating, overview, director and cast of the card (MovieDetailsViewHolder).
     */
    private static class DescriptionPresenter extends Presenter {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_details_description, parent, false);
            return new MovieDetailsViewHolder(view);
        }

        /**
         * The full-width details presenter passes the row's item, which showDetails always sets to
         * a Card.
         */
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            ((MovieDetailsViewHolder) viewHolder).bind((Card) item);
        }

        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
        }
    }
}
