/*
 * Builds one leanback rows page of the VOD or assets menu from the arguments that onCreate reads.
 * A protected page first waits for PinActivity, and any other page loads at once. loadRows takes
 * the rows from the shared VodCategoryCarousels cache by header id, or else asks for page 1 of
 * each available carousel and shows them only when all have answered, sorted by carousel order. A
 * click opens the category grid, an asset dialog or DetailActivity, the last after a PIN when the
 * card needs one. The clicked card and its view are kept in fields across that PIN round trip.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.Carousel;
import com.braradex.braradex.webtv.network.mvvm.models.VodItem;
import com.braradex.braradex.webtv.network.mvvm.models.VodListObject;
import com.braradex.braradex.webtv.network.mvvm.models.VodListResponse;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.vod.bigscreen.ui.views.MovieCardView;
import com.braradex.braradex.webtv.vod.bigscreen.ui.views.MoviePresenter;
import com.braradex.braradex.webtv.vod.bigscreen.utils.GlideBackgroundManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of the VOD menu: a row per available carousel of the menu item "header_id", loaded from
 * the carousel's url (first page), in carousel order. A movie row ends with a see-more card that
 * opens the whole category in GridActivity. A PIN-protected page asks for the PIN first.
 */
public class RowsFragment extends RowsSupportFragment {

    /**
     * Request codes that tell onActivityResult which of the two PinActivity results has come back.
     */
    private static final int REQUEST_MOVIE_PIN = 2;
    private static final int REQUEST_PAGE_PIN = 3;

    private ArrayObjectAdapter mRowsAdapter;
    private GlideBackgroundManager mBackgroundManager;
    private BraradexViewModel braradexViewModel;

    /**
     * Matched against VodItem ids in the stored menu, and also the key of the shared carousel
     * cache.
     */
    private long headerId;
    private boolean isProtected;
    /**
     * Chooses the assets endpoint, the asset dialog on click and rows without a see-more card.
     */
    private boolean isAssetType;

    /**
     * Set on a movie click and read by openMovieDetails, possibly after the PIN activity has
     * returned.
     */
    private Card clickedCard;
    private Presenter.ViewHolder clickedItemViewHolder;

    public void setBackgroundManager(GlideBackgroundManager backgroundManager) {
        mBackgroundManager = backgroundManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: header 0, not protected, movie type.
        Bundle args = getArguments();
        if (args != null) {
            headerId = args.getLong("header_id");
            isProtected = args.getBoolean("header_protected");
            isAssetType = args.getBoolean("assets_type");
        }
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);

        mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        setAdapter(mRowsAdapter);
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
        // Called before any row has loaded, so the host fragment does not wait on the network.
        getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());

        // Rows load only after a RESULT_OK from the PIN screen, so a cancelled PIN leaves the page
        // empty.
        if (isProtected) {
            startActivityForResult(new Intent(getActivity(), PinActivity.class), REQUEST_PAGE_PIN);
        } else {
            loadRows();
        }
    }

    private void loadRows() {
        // A cache hit shows the rows with no requests; the cache is filled only when every
        // carousel succeeded.
        ArrayList<VodListObject> cached = VodCategoryCarousels.categoriesCarousels.get(headerId);
        if (cached != null) {
            showRows(cached);
            return;
        }

        VodItem vodItem = findMenuItem();
        // With no matching menu item or no carousel list the page stays empty. With zero available
        // carousels no request is made, so it also stays empty.
        if (vodItem == null || vodItem.getCarouselList() == null) {
            return;
        }
        final List<Carousel> carousels = new ArrayList<>();
        for (Carousel carousel : vodItem.getCarouselList()) {
            if (carousel.isAvailable()) {
                carousels.add(carousel);
            }
        }
        final ArrayList<VodListObject> loaded = new ArrayList<>();
        // Count taken before failures shrink carousels, so a later size mismatch marks a partial
        // result.
        final int requested = carousels.size();
        for (final Carousel carousel : carousels) {
            LiveData<VodListResponse> request = isAssetType
                    ? braradexViewModel.getAssetsMenuObservable(carousel.getUrl(), 1)
                    : braradexViewModel.getVodCategoriesObservable(carousel.getUrl(), 1);
            // The size check runs after a failure too, so a failing last carousel still triggers
            // the display.
            request.observe(this, response -> {
                if (response != null && response.getResponse_object() != null) {
                    VodListObject vodListObject = response.getResponse_object();
                    vodListObject.setCategory(carousel);
                    loaded.add(vodListObject);
                } else {
                    // a carousel that failed is not waited for
                    carousels.remove(carousel);
                }
                // rows are shown once every carousel has answered, in carousel order
                if (loaded.size() == carousels.size()) {
                    // Answers arrive in any order, so rows are sorted by carousel order, e.g.
                    // orders 3, 1, 2 become 1, 2, 3.
                    Collections.sort(loaded, (x, y) -> Integer.compare(x.getCarousel().getOrder(), y.getCarousel().getOrder()));
                    // With 3 carousels of which 1 fails, loaded reaches 2 and the rows are shown,
                    // but 2 ≠ 3, so the partial list is not cached and the next visit retries.
                    if (loaded.size() == requested) {
                        VodCategoryCarousels.categoriesCarousels.put(headerId, loaded);
                    }
                    showRows(loaded);
                }
            });
        }
    }

    /**
     * The menu item of this page, from the VOD (or assets) menu that PageAndListRowFragment stored.
     */
    private VodItem findMenuItem() {
        ServerResponseObject<VodItem> menu = PrefsHelper.getInstance().getVodMenuInformation();
        if (menu == null || menu.response_object == null) {
            return null;
        }
        for (VodItem vodItem : menu.response_object) {
            if (vodItem.getId() == headerId) {
                return vodItem;
            }
        }
        return null;
    }

    private void showRows(List<VodListObject> carousels) {
        // Cleared first so a second call replaces the rows instead of appending to them.
        mRowsAdapter.clear();
        for (VodListObject vodListObject : carousels) {
            ArrayList<Card> movies = vodListObject.getMoviesList();
            // A carousel with no movies gets no row at all.
            if (movies == null || movies.isEmpty()) {
                continue;
            }
            ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new MoviePresenter(isAssetType));
            listRowAdapter.addAll(0, movies);
            // The see-more card carries the carousel url that openCategoryGrid turns into a path.
            if (!isAssetType) {
                Card seeMore = new Card();
                seeMore.setSeeMoreItem(true);
                seeMore.setCategoryURL(vodListObject.getCarousel().getUrl());
                listRowAdapter.add(seeMore);
            }
            HeaderItem header = new HeaderItem(vodListObject.getCarousel().getDescription());
            mRowsAdapter.add(new ListRow(header, listRowAdapter));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled PIN does nothing: the page or the movie stays closed.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PAGE_PIN) {
            loadRows();
        } else if (requestCode == REQUEST_MOVIE_PIN) {
            openMovieDetails();
        }
    }

    private void openMovieDetails() {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra(DetailActivity.VIDEO, new Gson().toJson(clickedCard));
        // The clicked card's poster is the shared element of the transition; the cast needs the
        // clicked view to be a MovieCardView.
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                getActivity(),
                ((MovieCardView) clickedItemViewHolder.view).getPosterIV(),
                DetailActivity.SHARED_ELEMENT_NAME).toBundle();
        getActivity().startActivity(intent, bundle);
    }

    /**
     * GridActivity joins category_url, less its first character, to the server host, so the
     * carousel's absolute url is handed over as its path and query.
     */
    private void openCategoryGrid(String categoryUrl) {
        Uri uri = Uri.parse(categoryUrl);
        String path = uri.getEncodedPath() == null ? "/" : uri.getEncodedPath();
        // A leading slash is added when absent, so that the first character GridActivity drops is
        // the slash.
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        if (uri.getEncodedQuery() != null) {
            path = path + "?" + uri.getEncodedQuery();
        }
        Intent intent = new Intent(getActivity(), GridActivity.class);
        intent.putExtra("category_url", path);
        startActivity(intent);
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            // Anything other than a Card is ignored.
            if (!(item instanceof Card)) {
                return;
            }
            Card card = (Card) item;
            // See-more is tested first because those cards sit in movie rows alongside real
            // movies.
            if (card.isSeeMoreItem()) {
                openCategoryGrid(card.getCategoryURL());
            } else if (isAssetType) {
                AssetDetailsDialog dialog = new AssetDetailsDialog();
                Bundle args = new Bundle();
                args.putParcelable(AssetDetailsDialog.ASSET_CARD, card);
                dialog.setArguments(args);
                dialog.show(getChildFragmentManager(), "asset_details");
            } else {
                // Kept before the PIN check so that the result handler can open the same card.
                clickedCard = card;
                clickedItemViewHolder = itemViewHolder;
                // Adult and PIN-protected movies open only after PinActivity returns RESULT_OK
                // under REQUEST_MOVIE_PIN.
                if (card.isAdult() || card.isPinProtected()) {
                    startActivityForResult(new Intent(getActivity(), PinActivity.class), REQUEST_MOVIE_PIN);
                } else {
                    openMovieDetails();
                }
            }
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            // The background follows the selected card's backdrop, but only once a background
            // manager has been set.
            if (item instanceof Card && mBackgroundManager != null) {
                mBackgroundManager.loadImage(((Card) item).getBackdropPath());
            }
        }
    }
}
