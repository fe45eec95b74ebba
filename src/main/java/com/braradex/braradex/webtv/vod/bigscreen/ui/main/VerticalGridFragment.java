/*
 * Shows a five-column grid of cards for one category, loaded page by page from a URL built from
 * the launching intent's extras. loadMovies appends each page, and the selection listener asks for
 * the next page when focus nears the end. The loading and lastPageReached flags keep requests to
 * one at a time and stop them after an empty page. Clicks store the card and its view holder, go
 * through the PIN screen for protected cards, and open the detail screen; the card survives
 * recreation through the saved instance state.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.Server;
import com.braradex.braradex.webtv.vod.bigscreen.ui.views.MovieCardView;
import com.braradex.braradex.webtv.vod.bigscreen.ui.views.MoviePresenter;

public class VerticalGridFragment extends VerticalGridSupportFragment {
    private static final int NUM_COLUMNS = 5;
    private static final int ALL_VIDEOS_LOADER = 1;
    private ArrayObjectAdapter adapter;
    private BraradexViewModel braradexViewModel;
    private String url = "";
    private Presenter.ViewHolder clickedItemViewHolder;
    private Card card;
    private int page = 1;
    private boolean loading = false;
    private boolean lastPageReached = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            card = new Gson().fromJson(savedInstanceState.getString("clicked_card"), Card.class);
        }
        // The URL is the host plus either a category_id query for shortcut launches or the
        // category_url extra without its first character. With host "h/" and category_url "/x" the
        // result is "h/x"; with host "h" it is also "h/x". A missing extra gives "-", which
        // becomes empty. The intent must carry extras, since b is used without a null check.
        url = Server.AppHost;

        Bundle b = getActivity().getIntent().getExtras();
        boolean fromRecommended = b.getBoolean("from_shortcut", false);
        if (fromRecommended) {
            String category_id = b.getString("category_id", "");
            url = url + "/apiv3/vod/vod_list?category_id=" + category_id;
        } else {
            if (url.endsWith("/")) {
                url = url + getActivity().getIntent().getExtras().getString("category_url", "-").substring(1);
            } else {
                url = url + "/" + getActivity().getIntent().getExtras().getString("category_url", "-").substring(1);
            }
        }


        // MoviePresenter(false) renders each card, and every later page is appended to this same
        // adapter.
        adapter = new ArrayObjectAdapter(new MoviePresenter(false));
        setAdapter(adapter);

        // The entrance transition is prepared only on first creation; setupFragment starts it.
        if (savedInstanceState == null) {
            prepareEntranceTransition();
        }

        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        setupFragment();
    }

    private void setupFragment() {
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter();
        gridPresenter.setNumberOfColumns(NUM_COLUMNS);
        setGridPresenter(gridPresenter);
        startEntranceTransition();


        setOnSearchClickedListener(view -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            startActivity(intent);
        });

        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
        // Requests the first page; later pages come from the selection listener.
        loadMovies(page);
    }

    /**
     * Marks a request in flight until its answer arrives. A null answer or null list only clears
     * loading, so more pages can still be requested. Pages with cards are appended after the
     * existing items.
     */
    private void loadMovies(int page) {
        loading = true;
        braradexViewModel.getSeeMoreObservable(url, page).observe(this, cardVodListResponse -> {
            loading = false;
            if (cardVodListResponse != null && cardVodListResponse.response_object != null && cardVodListResponse.response_object.getMoviesList() != null) {

                // An empty page adds nothing and marks the end of the list.
                if (cardVodListResponse.response_object.getMoviesList().size() == 0) {
                    lastPageReached = true;
                    return;
                }

                adapter.addAll(adapter.size(), cardVodListResponse.response_object.getMoviesList());
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the card is saved; the view holder is not, so after recreation the details open
        // without the shared-element animation.
        if (card != null) {
            outState.putString("clicked_card", new Gson().toJson(card));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the PIN screen started on click. card holds the clicked item;
        // clickedItemViewHolder may be null after recreation.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            //then this is the result of the movie protection
            loadMovieDetails();
        }
    }

    /**
     * Sends the stored card as JSON under "Video"; with no view holder the options bundle is null,
     * and the screen opens without the "hero" transition.
     */
    private void loadMovieDetails() {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        String json = new Gson().toJson(card);
        intent.putExtra("Video", json);

        Bundle bundle = clickedItemViewHolder == null ? null : ActivityOptionsCompat.makeSceneTransitionAnimation(
                getActivity(),
                ((MovieCardView) clickedItemViewHolder.view).getPosterIV(),
                "hero").toBundle();
        getActivity().startActivity(intent, bundle);
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(
                Presenter.ViewHolder itemViewHolder, Object item,
                RowPresenter.ViewHolder rowViewHolder, Row row) {

            // Load the next page when the selection nears the end of the grid
            if (adapter.indexOf(item) > (adapter.size() - 6) && !loading && !lastPageReached) {
                // This fires when the selected index is within the last five items. With 20 cards,
                // size minus 6 is 14, so indexes 15 to 19 trigger it. Only one page is requested
                // at a time, and none after an empty page.
                page = page + 1;

                loadMovies(page);
            }

        }
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            // Items that are not Cards are ignored.
            if (item instanceof Card) {
                card = (Card) item;
                // Kept for onActivityResult, which opens the same card once the PIN screen returns
                // RESULT_OK.
                clickedItemViewHolder = itemViewHolder;

                if (card.isAdult() || card.isPinProtected()) {
                    Intent intent = new Intent(getActivity(), PinActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    loadMovieDetails();
                }
            }
        }
    }
}
