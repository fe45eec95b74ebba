/*
 * Runs a two-step search: each query first fetches up to 20 movies, and only when that answer
 * arrives fetches up to 20 TV shows. It then shows both as one row of at most 18 cards in the
 * leanback results adapter. The field latestQuery links the two steps, so an answer for an older
 * query is dropped once a newer search has started. Clicking a card opens the detail screen with
 * the card as Gson JSON; adult or PIN-protected cards go through a PIN screen first, and the
 * detail screen opens when it returns. Keyboard visibility is tracked in a flag that other code
 * can read.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityOptionsCompat;
import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.AlertDialogFocusedButton;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.views.CardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app search over movies and TV shows.
 */
public class SearchFragment extends SearchSupportFragment
        implements SearchSupportFragment.SearchResultProvider, OnItemViewClickedListener {
    private static final String TAG = "SearchFragment";
    private static final int NUM_ROWS = 1;
    /**
     * Holds the single results row. It is cleared before each search, replaced when the answer
     * arrives, and handed to the framework through getResultsAdapter.
     */
    private ArrayObjectAdapter mRowsAdapter;
    /**
     * The card clicked last and its view, kept across the PIN screen so onActivityResult can open
     * the same card with the same shared-element view.
     */
    private Card protectedMovie;
    private ImageCardView movieIV;
    /**
     * Starts true and is kept current by the dismiss and focus listeners and by hideKeyboard;
     * other code reads it through isKeyboardOpen.
     */
    private boolean isKeyboardShown = true;
    /**
     * Set by the choice dialog in onViewCreated: true when the first entry is picked.
     */
    private boolean isVodMovie = true;
    private BraradexViewModel braradexViewModel;
    private List<Card> moviesList = new ArrayList<>();
    private List<Card> tvShowsList = new ArrayList<>();
    /**
     * The query of the newest search; answers for any other query are ignored, so a slow reply for
     * "abc" cannot overwrite the row for "abcd".
     */
    private String latestQuery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        ((ListRowPresenter) mRowsAdapter.getPresenter(null)).setNumRows(NUM_ROWS);
        setSearchResultProvider(this);
        setOnItemViewClickedListener(this);
        braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SearchBar searchBar = view.findViewById(R.id.lb_search_bar);

        // On devices where the Utils device check is false, an empty listener is registered, so a
        // permission request from the search bar does nothing.
        if (!Utils.isAmazonFireTv()) {
            searchBar.setPermissionListener(() -> {

            });
        }

        ((SearchEditText) view.findViewById(R.id.lb_search_text_editor)).setOnKeyboardDismissListener(() -> {
            isKeyboardShown = false;
        });

        ((SearchEditText) view.findViewById(R.id.lb_search_text_editor)).setOnFocusChangeListener((view1, isKeyboardShown) -> {
            this.isKeyboardShown = isKeyboardShown;
        });

        // From API 23, for the two listed clients, the text box takes focus at once and the speech
        // orb is hidden, so typing is the only input.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isClient(Client.YESNET) || Utils.isClient(Client.GOTV)) {
                view.findViewById(R.id.lb_search_text_editor).requestFocus();
                view.findViewById(R.id.lb_search_bar_speech_orb).setVisibility(View.GONE);
            }
        }

        // For these clients a list dialog asks whether to search movies or TV shows; index 0 sets
        // isVodMovie true, any other index sets it false.
        if (Utils.isClient(Client.GOTV) || Utils.isClient(Client.BRARADEX)) {
            String[] items = new String[]{getString(R.string.search_movies), getString(R.string.search_tv_show)};
            AlertDialogFocusedButton dialog = new AlertDialogFocusedButton(getContext());
            dialog.setItems(items, (dialogInterface, i) -> {
                isVodMovie = i == 0;
            }).show();
        }
    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        return mRowsAdapter;
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        // Typing searches from the third character on: "ab" does nothing, "abc" runs a search.
        // Returning false leaves the event to the default handling.
        if (newQuery.length() > 2) {
            runSearchQuery(newQuery);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit searches whatever the query length, after hiding the keyboard.
        hideKeyboard(getActivity());
        runSearchQuery(query);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the PIN screen started in onItemClicked; only a RESULT_OK answer opens
        // the stored card.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            openMovieDetails(protectedMovie, movieIV);
        }
    }

    private void runSearchQuery(String query) {
        // Empties the row at once, so results of the previous query are not shown while the new
        // requests run.
        mRowsAdapter.clear();
        generateMovies("apiv3/vod/vod_list", "apiv3/tv_show/tv_show_list", query);
    }

    /**
     * First step of the chain: requests page 1 of 20 movies and records the query as latestQuery.
     * On a matching non-null answer it replaces moviesList and starts generateSerials with the
     * same query. A null or stale answer ends the chain, so no row is built.
     */
    public void generateMovies(String vodEndpoint, String tvShowEndpoint, String query) {
        int page = 1;
        int limit = 20;
        latestQuery = query;
        braradexViewModel.getVodSearchListObservable(vodEndpoint, query, page, limit).observe(this, cardVodListResponse -> {
            if (query.equals(latestQuery) && cardVodListResponse != null && cardVodListResponse.response_object != null && cardVodListResponse.response_object.getMoviesList() != null) {
                moviesList.clear();
                moviesList.addAll(cardVodListResponse.response_object.getMoviesList());
                generateSerials(tvShowEndpoint, query);
            }
        });
    }

    /**
     * Second step: requests page 1 of 20 shows and, on a matching answer, replaces tvShowsList and
     * builds the row. A null latestQuery lets a direct call through. Passing a copy of moviesList
     * keeps the field free of the shows appended in concatOnAdapter.
     */
    public void generateSerials(String vodEndpoint, String query) {
        int page = 1;
        int limit = 20;
        braradexViewModel.getVodSearchListObservable(vodEndpoint, query, page, limit).observe(this, cardVodListResponse -> {
            if ((latestQuery == null || query.equals(latestQuery)) && cardVodListResponse != null && cardVodListResponse.response_object != null && cardVodListResponse.response_object.getMoviesList() != null) {
                tvShowsList.clear();
                tvShowsList.addAll(cardVodListResponse.response_object.getMoviesList());
                concatOnAdapter(new ArrayList<>(moviesList), tvShowsList);
            }
        });
    }

    /**
     * Merges movies, then shows, toasts when both lists are empty, and replaces the results row
     * with at most the first 18 cards. With 15 movies and 10 shows, the row holds the 15 movies
     * and the first 3 shows.
     */
    public void concatOnAdapter(List<Card> moviesList, List<Card> tvShowsList) {
        if (!moviesList.isEmpty() || !tvShowsList.isEmpty()) {
            // This appends into the list passed in, a copy of the moviesList field, so answers of
            // overlapping queries (typing, then submitting) do not add shows twice.
            moviesList.addAll(tvShowsList);
        }

        if (moviesList.size() == 0) {
            Utils.ToastMessage(getActivity().getString(R.string.NoResultFound));
        }

        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new CardPresenter());

        if (moviesList.size() > 18) {
            listRowAdapter.addAll(0, moviesList.subList(0, 18));
        } else {
            listRowAdapter.addAll(0, moviesList);
        }

        HeaderItem header = new HeaderItem("Search results");
        // the answer of each query (typed or submitted) replaces the row of the one before
        mRowsAdapter.clear();
        mRowsAdapter.add(new ListRow(header, listRowAdapter));
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        Card card = (Card) item;

        // Stored before branching so onActivityResult can reuse them after the PIN screen returns.
        this.protectedMovie = card;
        movieIV = (ImageCardView) itemViewHolder.view;
        if (card.isAdult() || card.isPinProtected()) {
            Intent intent = new Intent(getActivity(), PinActivity.class);
            startActivityForResult(intent, 2);

        } else {
            openMovieDetails(card, movieIV);
        }
    }

    /**
     * Sends the card as JSON under "Video" and animates its image into the detail screen through
     * the shared element name "hero".
     */
    private void openMovieDetails(Card clickedMovie, ImageCardView movieIV) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        String json = new Gson().toJson(clickedMovie);
        intent.putExtra("Video", json);

        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                getActivity(),
                movieIV.getMainImageView(),
                "hero").toBundle();
        getActivity().startActivity(intent, bundle);
    }

    /**
     * A new, unattached View stands in when nothing has focus, so getWindowToken is never called
     * on null. The flag is cleared whatever the input manager does.
     */
    private void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        isKeyboardShown = false;
    }

    public boolean isKeyboardOpen() {
        return isKeyboardShown;
    }

    public void hideKeyboard() {
        hideKeyboard(getActivity());
    }

    @Override
    public void startRecognition() {
        // Voice recognition runs only when the Utils device check is true; on other devices the
        // call does nothing.
        if (Utils.isAmazonFireTv()) {
            super.startRecognition();
        }
    }
}
