/*
 * Shows every item of one carousel in a two-column grid and loads more pages as the user scrolls.
 * The Carousel comes from the "carousel" intent extra and supplies both the request URL and the
 * screen title. loadData appends each successful page to the list shared with the adapter. A
 * failed response shows a toast with its status code and extra data. Adult items pass through a
 * PIN screen with request code 2 before the adapter opens their details.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.Carousel;
import com.braradex.braradex.webtv.network.mvvm.models.VodListObject;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.EndlessScrollListener;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.SpacesItemDecoration;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;
import com.braradex.braradex.webtv.vod.mobile.adapters.SeeAllVodAdapter;

import java.util.ArrayList;

public class SeeAllMoviesActivity extends AppCompatActivity implements OnVodItemAdultListener {

    @BindView(R.id.seeAllMoviesRecycler)
    RecyclerView recyclerView;
    SeeAllVodAdapter seeAllVodAdapter;
    private BraradexViewModel braradexViewModel;
    /**
     * Only ever appended to, so pages pile up in the order their responses arrive.
     */
    private ArrayList<Card> moviesList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Carousel carousel;
    private String movieUrl;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.see_all_movies);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Shows the up arrow, which onSupportNavigateUp turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);

        // The slide-in from the bottom is set only on API 21 and later, where window transitions
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide(Gravity.BOTTOM);
            getWindow().setEnterTransition(slide);
            getWindow().setAllowEnterTransitionOverlap(true);
        }

        initView();
    }

    private void initView() {

        // The carousel extra must be present, because its URL and description drive the rest of
        // the setup.
        carousel = getIntent().getParcelableExtra("carousel");

        movieUrl = carousel.getUrl();
        setTitle(carousel.getDescription());
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_24dp);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        moviesList = new ArrayList<>();

        // Page 1 is requested before the adapter exists. LiveData calls observers only once the
        // activity is started, which is after onCreate has set seeAllVodAdapter.
        loadData(1);

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(gridLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Passes whatever page number the endless scroll listener reports straight on to
                // the request.
                loadData(page);
            }
        };

        seeAllVodAdapter = new SeeAllVodAdapter(moviesList);
        seeAllVodAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(seeAllVodAdapter);
        recyclerView.addOnScrollListener(endlessScrollListener);

    }

    private void loadData(int page) {
        // Each call adds a new observer to the LiveData returned for that page.
        braradexViewModel.getVodCategoriesObservable(movieUrl, page).observe(this, response -> {
            if (response != null) {
                if (response.isSuccessful()) {
                    VodListObject vodListObject = response.response_object;

                    // Tags the page with the carousel it belongs to.
                    vodListObject.setCategory(carousel);
                    // An empty page adds nothing, but the adapter is still refreshed.
                    if (!vodListObject.getMoviesList().isEmpty()) {
                        moviesList.addAll(vodListObject.getMoviesList());
                        recyclerView.getRecycledViewPool().clear();
                    }
                    seeAllVodAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, response.status_code + " " + response.extra_data, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like back.
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the PIN launch below; only an OK result opens the stored item's
        // details.
        if (requestCode == 2 && resultCode == RESULT_OK)
            seeAllVodAdapter.intentVodDetail();
    }

    @Override
    public void OnVodItemAdultListener() {
        Intent it = new Intent(this, PinActivity.class);
        startActivityForResult(it, 2);
    }
}
