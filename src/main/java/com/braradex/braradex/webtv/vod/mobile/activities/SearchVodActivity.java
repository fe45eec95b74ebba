/*
 * Lets the user search either movies or TV shows and shows the matches in a two-column grid. The
 * mode comes from the "vod_type" extra read in onCreate. The SearchView is built in
 * onCreateOptionsMenu and expanded at once, and collapsing it closes the activity. Each non-empty
 * text change asks the view model for page 1 with 20 items, and the newest response replaces the
 * list the adapter shows. Tapping an adult item opens a PIN screen with request code 2, and an OK
 * result tells the adapter to open that item's details.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.custom_views.MagoTextView;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.VodListResponse;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.SpacesItemDecoration;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;
import com.braradex.braradex.webtv.vod.mobile.adapters.SearchVodAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class SearchVodActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, OnVodItemAdultListener {

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter's
     * reference stays valid across queries.
     */
    ArrayList<Card> vodSearchedList;
    SearchVodAdapter searchVodAdapter;
    @BindView(R.id.search_results)
    RecyclerView searchResults;
    @BindView(R.id.vod_search_toolbar)
    Toolbar vod_search_toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progress;
    @BindView(R.id.no_results_text_view)
    MagoTextView noResultsTextView;
    private SearchView searchView;
    private BraradexViewModel braradexViewModel;
    /**
     * LiveData of the most recent query, kept so its observer can be removed before the next query
     * starts.
     */
    private LiveData<VodListResponse> vodSearchLiveData;
    /**
     * Decides both the endpoint path in searchFor and the hint text in initView.
     */
    private boolean isVodMovie = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources and strings for this activity come from the context that LocaleHelper.onAttach
        // returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_vod_search);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(vod_search_toolbar);
        // Hides the toolbar title so the expanded search field has the bar to itself.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        // A "vod_type" of "movie" keeps movie mode; any other value switches to TV shows.
        if (getIntent() != null)
            isVodMovie = getIntent().getStringExtra("vod_type").equals("movie");


        braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);
        vodSearchedList = new ArrayList<>();
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_24dp);
        searchResults.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        // The adapter gets the same list instance that searchFor fills.
        searchVodAdapter = new SearchVodAdapter(vodSearchedList, this);
        searchVodAdapter.setOnItemClickListener(this);
        searchResults.setAdapter(searchVodAdapter);
        searchResults.setLayoutManager(new GridLayoutManager(this, 2));
        searchResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state takes focus away from the search field.
                searchView.clearFocus();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vod_search, menu);
        final MenuItem item = menu.findItem(R.id.search);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView =
                (SearchView) item.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // initView, called at the end of this method, masks out this action and sets SEARCH
        // instead.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(this);
        // Expanding at once puts the user straight into the text field.
        item.expandActionView();

        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {

                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search field ends the activity, since the screen shows nothing
                // without a query.
                finish();
                return false;
            }
        });
        // initView configures searchView, so it can only run after searchView is assigned above.
        initView();

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            intent.getStringExtra(SearchManager.QUERY);
        }
    }

    private void searchFor(String query) {
        String url;
        url = isVodMovie ? "apiv3/vod/vod_list" : "apiv3/tv_show/tv_show_list";
        // Each call drops the observer of the previous query, so only the latest response
        // replaces the whole list.
        if (vodSearchLiveData != null) vodSearchLiveData.removeObservers(this);
        // Always asks for page 1 with 20 results; no further pages are requested on this screen.
        vodSearchLiveData = braradexViewModel.getVodSearchListObservable(url, query, 1, 20);
        vodSearchLiveData.observe(this, response -> {
            // Clearing first drops the previous query's results, even when the new response
            // carries no list.
            vodSearchedList.clear();
            if (response != null && response.response_object != null && response.response_object.getMoviesList() != null) {
                vodSearchedList.addAll(response.response_object.getMoviesList());
            }
            checkIfListEmpty();
            // Dropping cached item views before the full refresh keeps old rows from being reused.
            searchResults.getRecycledViewPool().clear();
            searchVodAdapter.notifyDataSetChanged();

        });
    }

    private void initView() {
        if (isVodMovie) {
            searchView.setQueryHint(getString(R.string.search_movies));
        } else {
            searchView.setQueryHint(getString(R.string.search_tv_show));
        }
        searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Clears the IME_MASK_ACTION bits, which removes the DONE action, then ORs in the SEARCH
        // action and the flags that keep the keyboard from switching to a fullscreen extract view.
        searchView.setImeOptions((searchView.getImeOptions() & ~EditorInfo.IME_MASK_ACTION) | EditorInfo.IME_ACTION_SEARCH
 | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Searching already happens on each text change, so submit only drops focus; returning
        // false leaves the SearchView's default submit handling in place.
        searchView.clearFocus();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Each keystroke with text sends a request. Typing "abc" sends three requests, but only
        // the one for "abc" keeps an observer.
        if (!TextUtils.isEmpty(query)) {
            searchFor(query);
        } else {
            // Empty text clears the grid without sending a request.
            vodSearchedList.clear();
            searchVodAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the PIN launch below; only an OK result goes on to the details.
        if (requestCode == 2 && resultCode == RESULT_OK) searchVodAdapter.intentVodDetail();
    }

    @Override
    public void OnVodItemAdultListener() {
        Intent it = new Intent(SearchVodActivity.this, PinActivity.class);
        startActivityForResult(it, 2);
    }

    private void checkIfListEmpty() {
        if (vodSearchedList.size() == 0) {
            searchResults.setVisibility(View.INVISIBLE);
            noResultsTextView.setVisibility(View.VISIBLE);
        } else {
            // The grid is shown again only while the no-results text is visible, that is, after an
            // earlier empty result.
            if (noResultsTextView.getVisibility() == View.VISIBLE) {
                searchResults.setVisibility(View.VISIBLE);
                noResultsTextView.setVisibility(View.INVISIBLE);
            }

        }
    }

}
