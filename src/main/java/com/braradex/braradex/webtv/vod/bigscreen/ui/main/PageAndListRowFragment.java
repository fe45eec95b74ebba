/*
 * Builds the VOD browse screen as a leanback BrowseSupportFragment whose headers are page rows
 * taken from a menu response. onCreate reads the assets_type flag from the host intent, sets up
 * the UI and, after a half-second delay, observes either the assets menu or the VOD menu. Each
 * accepted response becomes sorted page rows for the available items, and intent extras can pick a
 * starting row. A registered PageRowFragmentFactory builds each row's content. A static timer
 * clears the category carousel cache thirty minutes after the latest fragment creation.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.PageRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.lifecycle.ViewModelProviders;

import com.framework.utilityframe.log.log;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.network.mvvm.models.IconHeaderItem;
import com.braradex.braradex.webtv.network.mvvm.models.VodItem;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.utils.GlideBackgroundManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * PageAndListRowFragment shows the VOD menu as page rows; each page row is filled by a
 * {@link RowsFragment} created through {@link PageRowFragmentFactory}.
 */
public class PageAndListRowFragment extends BrowseSupportFragment implements
        OnItemViewSelectedListener,
        OnItemViewClickedListener {
    private static final String TAG = "PageAndListRowFragment";
    private static final long HALF_SECOND = 500L;

    private MainVodActivity mainVodActivity;
    private ArrayObjectAdapter mRowsAdapter;
    private BraradexViewModel braradexViewModel;

    /**
     * Read from the host intent in onCreate; true switches to the assets menu, registers no search
     * listener and is passed to every row fragment.
     */
    private boolean isAssetType = false;

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, that is thirty minutes.
     */
    private static final int MILLIS_TO_EMPTY_CAROUSELS_LIST = 30 * 60 * 1000;
    /**
     * Static, so one handler and runnable serve all instances of this fragment, and a pending
     * clear still runs after the fragment is destroyed.
     */
    private static Handler carouselListClearerHandler = new Handler();
    private static Runnable carouselListClearerRunnable = new Runnable() {
        @Override
        public void run() {
            VodCategoryCarousels.categoriesCarousels.clear();
            log.i(" categoriesCarouselscategoriesCarouselscategoriesCarousels");
        }
    };

    @Override
    public void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);


        // mainVodActivity is set in onAttach, which the fragment lifecycle runs before onCreate.
        Bundle extras = mainVodActivity.getIntent().getExtras();
        if (extras != null) {
            isAssetType = extras.containsKey("assets_type") && extras.getBoolean("assets_type");
        }
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        // isAssetType must be read before setupUi and loadData, as both branch on it and the
        // factory below copies it.
        setupUi();
        loadData();

        GlideBackgroundManager mBackgroundManager = new GlideBackgroundManager(getActivity());
        getMainFragmentRegistry().registerFragment(PageRow.class,
                new PageRowFragmentFactory(mBackgroundManager, isAssetType));

        initCarouselListClearer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is hosted by any other activity type.
        mainVodActivity = (MainVodActivity) context;
    }

    private void setupUi() {
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);

        if (!isAssetType) {
            setOnSearchClickedListener(view -> {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            });
        }

        // Paired with startEntranceTransition in the delayed task of loadData.
        prepareEntranceTransition();
    }

    private void loadData() {
        mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        setAdapter(mRowsAdapter);
        setOnItemViewSelectedListener(this);
        setOnItemViewClickedListener(this);
        // Created during onCreate on the main thread, so the delayed task runs there and may touch
        // views and observe LiveData.
        new Handler().postDelayed(() -> {

            if (isAssetType) {
                fetchAssetsInformation();
            } else {
                fetchVodInformation();
            }

            startEntranceTransition();
        }, HALF_SECOND);
    }

    private void fetchVodInformation() {
        braradexViewModel.getVodMenuObservable().observe(this, serverResponse -> {
            if (serverResponse != null) {
                // A VOD menu response is used only when it is successful and either has status 200
                // or came from cache; any other non-null response shows its extra_data as a toast.
                if (serverResponse.isSuccessful() && ((serverResponse.status_code == 200) || serverResponse.isFromCache())) {
                    createVodRows(serverResponse);
                } else {
                    Utils.ToastMessage(serverResponse.extra_data);
                }
            }
        });
    }

    private void fetchAssetsInformation() {
        braradexViewModel.getAssetsMenuObservable().observe(this, serverResponse -> {
            if (serverResponse != null) {
                // The assets menu needs only isSuccessful; no status code or cache check applies
                // here.
                if (serverResponse.isSuccessful()) {
                    createVodRows(serverResponse);
                } else {
                    Utils.ToastMessage(serverResponse.extra_data);
                }
            }
        });
    }

    private void createVodRows(ServerResponseObject<VodItem> vodItemList) {

        // The whole response is cached in preferences before sorting and filtering.
        PrefsHelper.getInstance().setVodInformation(vodItemList);

        // Sorted in place by ascending order value; items with equal values keep their response
        // order because Collections.sort is stable.
        Collections.sort(vodItemList.response_object, (x, y) -> Integer.compare(x.getOrder(), y.getOrder()));

        // An empty menu gets one placeholder row and a toast, so the adapter still holds a row;
        // the loop below then adds nothing.
        if (vodItemList.response_object.size() == 0) {
            addEmptyRow();
        }

        for (int i = 0; i < vodItemList.response_object.size(); i++) {
            // Unavailable items get no row, so adapter positions count available items only, the
            // same way getTvShowPosition counts.
            if (vodItemList.response_object.get(i).isAvailable()) {
                VodItem vodItem = vodItemList.response_object.get(i);
                IconHeaderItem header = new IconHeaderItem(vodItem.getId(), vodItem.getName(), null, vodItem.isPinProtected());
                PageRow pageRow = new PageRow(header);
                mRowsAdapter.add(pageRow);
            }
        }

        //handles opening specific tab when activity starts
        int index = 0;
        Bundle extras = mainVodActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("vod_position")) {
                // vod_position must be a numeric string; a non-numeric value makes parseInt throw.
                index = Integer.parseInt(Objects.requireNonNull(extras.getString("vod_position")));
            } else if (extras.containsKey("tvShow")) {
                index = getTvShowPosition(vodItemList.response_object);
            }

            // An index past the last row selects nothing; for example, index 5 with 3 rows leaves
            // the selection untouched.
            if (index < mRowsAdapter.size()) {
                setSelectedPosition(index, true);
            }
        }

    }

    /**
     * Returns the row position, counting only available items, of the first available item whose
     * name contains "tv show" or "tvshow", in any case ("TV Shows"). Returns 0 if none match.
     */
    private int getTvShowPosition(ArrayList<VodItem> items) {
        int row = 0;
        for (int i = 0; i < items.size(); i++) {
            VodItem vodItem = items.get(i);
            if (vodItem.isAvailable()) {
                // Locale.ROOT keeps lowercasing independent of the device language. Example:
                // Movies (available), Kids (unavailable), TV Shows (available) returns 1.
                String name = vodItem.getName().toLowerCase(java.util.Locale.ROOT);
                if (name.contains("tv show") || name.contains("tvshow")) {
                    return row;
                }
                row++;
            }
        }
        return 0;
    }


    private void addEmptyRow() {
        // Placeholder header with id 0 and an empty name; when this row is shown, the factory
        // still builds a row fragment from these values.
        IconHeaderItem header = new IconHeaderItem(0L, "", null, false);
        PageRow pageRow = new PageRow(header);
        mRowsAdapter.add(pageRow);
        Toast.makeText(getContext(), getString(R.string.empty_vod_list), Toast.LENGTH_LONG)
                .show();
    }

    private void initCarouselListClearer() {
        // Removing first restarts the thirty-minute countdown instead of queuing a second clear.
        carouselListClearerHandler.removeCallbacks(carouselListClearerRunnable);
        carouselListClearerHandler.postDelayed(carouselListClearerRunnable, MILLIS_TO_EMPTY_CAROUSELS_LIST);
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                               RowPresenter.ViewHolder rowViewHolder, Row row) {

    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                              RowPresenter.ViewHolder rowViewHolder, Row row) {

    }


}
