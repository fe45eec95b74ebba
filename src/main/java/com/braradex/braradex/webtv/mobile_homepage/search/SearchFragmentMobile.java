/*
 * Search screen with a toolbar SearchView and three tabs for TV programs, movies and TV shows.
 * Query text, submits, tab changes and closing all call searchItems, which picks an endpoint for
 * the current tab and subscribes to a BraradexViewModel LiveData. replaceSearchSource detaches the
 * previous source first, so only the latest search writes into the shared objects list. Each
 * non-null response builds a new SearchAdapter of the matching type over that list. Adult taps
 * come back through OnVodItemAdultListener, which starts PinActivity, and a successful result
 * makes the adapter open the last tapped card.
 */
package com.braradex.braradex.webtv.mobile_homepage.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.OnVodItemAdultListener;

import java.util.ArrayList;

public class SearchFragmentMobile extends Fragment implements SearchView.OnQueryTextListener, OnVodItemAdultListener, SearchView.OnCloseListener {

    private static final String TAG = "VodType";
    /**
     * Same value as Activity.RESULT_OK, compared against the PIN screen's result code.
     */
    private static final int RESULT_OK = -1;

    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view_search)
    RecyclerView recyclerView;
    @BindView(R.id.no_results_text_view)
    TextView noResultText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private SearchAdapter searchAdapter;
    private BraradexViewModel braradexViewModel;
    /**
     * Shared by reference with every SearchAdapter this fragment creates, so clearing or filling
     * it changes the current adapter's rows once that adapter is notified.
     */
    private ArrayList<Object> objects = new ArrayList<>();
    /**
     * Set by the tab listener and read by searchItems to pick the endpoint and the LiveData
     * source. It is also read when a movie or show response arrives, to type the new adapter.
     */
    SearchType searchType = SearchType.TV_PROGRAM;
    private SearchView searchView;
    /**
     * Last SearchView text. The empty string still triggers a search from onActivityCreated and
     * onClose.
     */
    private String query = "";
    private boolean isKeyboardShown = true;
    /**
     * Only sets the type of the first, empty adapter. Later adapters take their type from
     * searchType.
     */
    private int viewType = SearchAdapter.VIEW_TYPE_PROGRAM;
    /**
     * LiveData currently observed by the view's lifecycle owner. The wildcard type lets it hold
     * either the program source or the movie and show source.
     */
    private LiveData<?> searchLiveData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs; that method is what creates searchView.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);

        // The progress bar stays visible until the first response hides it.
        setProgressBarVisibilityUIThread(View.VISIBLE);

        // Scoped to this fragment, so it is shared across view recreations but not with other
        // fragments.
        braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);
        ((AppCompatActivity) getActivity()).setSupportActionBar(searchToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.home_search);
        searchToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        searchToolbar.setNavigationIcon(R.drawable.baseline_arrow_back_24);

        // Tab order must match the positions 0, 1 and 2 handled in onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.mobile_tv_programs));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.mobile_movie));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.mobile_tv_show));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Starts empty with the program type. The first response replaces this adapter.
        searchAdapter = new SearchAdapter(getContext(), objects, viewType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(searchAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Maps the tab position to a search type and reruns the saved query. An unlisted
                // position leaves searchType unchanged.
                if (tab.isSelected()) {

                    switch (tab.getPosition()) {
                        case 0:
                            searchType = SearchType.TV_PROGRAM;
                            break;
                        case 1:
                            searchType = SearchType.MOVIE;
                            break;
                        case 2:
                            searchType = SearchType.TV_SHOW;
                            break;
                    }

                    // The progress bar is shown again here and only hidden when the new source
                    // delivers.
                    setProgressBarVisibilityUIThread(View.VISIBLE);

                    searchItems(query);
                    objects.clear();
                    searchAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        searchAdapter.notifyDataSetChanged();

        return view;
    }

    /**
     * The first search runs here rather than in onCreate because replaceSearchSource needs
     * getViewLifecycleOwner. That call throws until onCreateView has returned a view.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        searchType = SearchType.TV_PROGRAM;
        searchItems(query);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.menu_mobile_search, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.search_button_menu);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        // searchView is only assigned here, so initView and anything else that uses it work only
        // after the options menu is built.
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.setIconified(false);
        // Restores the saved query into the rebuilt field without submitting it.
        searchView.setQuery(query, false);

        searchMenuItem.expandActionView();

        // Returning false suppresses both expand and collapse, so the action view stays expanded
        // as set just above.
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return false;
            }
        });

        initView();

    }

    public void initView() {
        searchView.setQueryHint(getString(R.string.home_search));
        searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Masks out the action bits, which replaces the DONE action set in onCreateOptionsMenu
        // with SEARCH while keeping other flags. NO_EXTRACT_UI and NO_FULLSCREEN keep the keyboard
        // from taking over the screen in landscape.
        searchView.setImeOptions((searchView.getImeOptions() & ~EditorInfo.IME_MASK_ACTION) | EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Saves the query so tab switches and onClose reuse it. Returning false leaves
        // SearchView's default submit handling in place.
        this.query = query;
        searchItems(query);
        searchView.clearFocus();
        searchAdapter.notifyDataSetChanged();

        hideKeyboard(getActivity());
        return false;
    }

    private void hideKeyboard(FragmentActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        isKeyboardShown = false;
    }

    /**
     * Searches on every keystroke. An empty query only clears the list: it starts no search and
     * leaves the progress bar as it is.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        this.query = newText;
        if (!TextUtils.isEmpty(query)) {
            searchItems(query);
        } else {
            objects.clear();
            searchAdapter.notifyDataSetChanged();
        }

        return false;
    }

    /**
     * The url matters only for movies and shows. Programs are fetched by query alone through
     * getTvProgramsObservable.
     */
    private void searchItems(String query) {

        String url = "";

        switch (searchType) {

            case MOVIE:
                url = "apiv3/vod/vod_list";
                break;
            case TV_PROGRAM:
                url = "/apiv3/epg_data/epg_data_list";
                break;
            case TV_SHOW:
                url = "apiv3/tv_show/tv_show_list";
                break;

        }

        // The list is cleared and notified before the new source is observed, so old results
        // vanish at once instead of waiting for the response.
        if (searchType == SearchType.TV_PROGRAM) {

            objects.clear();
            searchAdapter.notifyDataSetChanged();

            getTvPrograms(query);

        } else {

            objects.clear();
            getVodAndTvShows(query, url);
            searchAdapter.notifyDataSetChanged();

        }

    }

    private void getVodAndTvShows(String search, String url) {

        replaceSearchSource(braradexViewModel.getVodSearchListObservable(url, search, 1, 30)).observe(getViewLifecycleOwner(), responseBraradex -> {

            // Cleared inside the observer as well, so each delivery replaces the list rather than
            // appending to it.
            objects.clear();
            // Any null along the response chain falls to the else branch. The list is already
            // empty there, so the no-results text shows.
            if (responseBraradex != null && responseBraradex.response_object != null && responseBraradex.response_object.getMoviesList() != null) {

                objects.addAll(responseBraradex.response_object.getMoviesList());

                setProgressBarVisibilityUIThread(View.INVISIBLE);

                // The type comes from searchType at the moment the response arrives, not when the
                // request was sent.
                searchAdapter = new SearchAdapter(getContext(), objects, searchType == SearchType.MOVIE ? SearchAdapter.VIEW_TYPE_VOD : SearchAdapter.VIEW_TYPE_TV_SHOW);
                // A new adapter starts without a listener, so it has to be registered again on
                // each new instance. Only movie and show adapters get one.
                searchAdapter.setOnItemClickListener(this);
                recyclerView.setAdapter(searchAdapter);

                checkIfListEmpty();

                searchAdapter.notifyDataSetChanged();

            } else {

                // The shared list is empty here, so notifying the existing adapter clears its
                // rows.
                setProgressBarVisibilityUIThread(View.INVISIBLE);
                checkIfListEmpty();
                searchAdapter.notifyDataSetChanged();

            }

        });

    }

    /**
     * Removes from the previous source only the observers tied to the view's lifecycle owner. Late
     * results from an older search then no longer reach objects.
     */
    private <T> LiveData<T> replaceSearchSource(LiveData<T> liveData) {
        if (searchLiveData != null) {
            searchLiveData.removeObservers(getViewLifecycleOwner());
        }
        searchLiveData = liveData;
        return liveData;
    }

    /**
     * Shows the results again only when the no-results text is visible. For example, an empty
     * result hides the list and shows the text; three items then swap them back; five items after
     * that change nothing.
     */
    private void checkIfListEmpty() {

        if (objects.size() == 0) {

            recyclerView.setVisibility(View.INVISIBLE);
            noResultText.setVisibility(View.VISIBLE);

        } else if (noResultText.getVisibility() == View.VISIBLE) {

            recyclerView.setVisibility(View.VISIBLE);
            noResultText.setVisibility(View.GONE);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the PIN request started in OnVodItemAdultListener. On RESULT_OK
        // the current adapter opens its stored card.
        if (requestCode == 2) {
            // make sure the request was successful
            if (resultCode == RESULT_OK) {
                searchAdapter.intentVodDetail();
            }
        }
    }

    /**
     * Called by the adapter when an adult card's button is tapped.
     */
    @Override
    public void OnVodItemAdultListener() {
        Intent pinActivity = new Intent(getActivity(), PinActivity.class);
        startActivityForResult(pinActivity, 2);
    }

    public void getTvPrograms(String query) {

        replaceSearchSource(braradexViewModel.getTvProgramsObservable(query)).observe(getViewLifecycleOwner(), it -> {

            objects.clear();
            // A null response leaves the list empty, and the no-results text shows.
            if (it != null) {

                objects.addAll(it);

                setProgressBarVisibilityUIThread(View.INVISIBLE);

                searchAdapter = new SearchAdapter(getContext(), objects, SearchAdapter.VIEW_TYPE_PROGRAM);
                recyclerView.setAdapter(searchAdapter);

                checkIfListEmpty();

                searchAdapter.notifyDataSetChanged();

            } else {

                setProgressBarVisibilityUIThread(View.INVISIBLE);
                checkIfListEmpty();
                searchAdapter.notifyDataSetChanged();

            }

        });

    }

    /**
     * Reruns the current tab's search with an empty query instead of just clearing the list.
     * Returning false lets SearchView also run its default close handling.
     */
    @Override
    public boolean onClose() {
        query = "";
        setProgressBarVisibilityUIThread(View.VISIBLE);
        searchItems(query);
        return false;
    }

    /**
     * Posts the change to the UI thread so callers on any thread can use it. It needs an attached
     * activity, because getActivity() is dereferenced.
     */
    private void setProgressBarVisibilityUIThread(int value) {
        getActivity().runOnUiThread(() -> progressBar.setVisibility(value));
    }

}
