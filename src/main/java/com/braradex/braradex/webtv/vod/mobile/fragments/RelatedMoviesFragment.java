/*
 * Lists movies related to one movie in a two-column grid, fetched by page, 30 items per page.
 * onCreateView wires up the grid, its spacing and an endless-scroll listener, then requests page
 * 1. Later page numbers come from the listener's onLoadMore, and each successful reply is appended
 * to relatedMovies and redrawn. Adult items go through a PIN screen: the adapter calls
 * OnVodItemAdultListener, the host activity starts PinActivity, and a RESULT_OK for REQUEST_PIN
 * lets the adapter carry on through intentVodDetail.
 */
package com.braradex.braradex.webtv.vod.mobile.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.EndlessScrollListener;
import com.braradex.braradex.webtv.util.SpacesItemDecoration;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.OnVodItemAdultListener;
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity;
import com.braradex.braradex.webtv.vod.mobile.adapters.SimilarMoviesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RelatedMoviesFragment extends Fragment implements OnVodItemAdultListener {

    @BindView(R.id.emptyList)
    TextView emptyList;

    @BindView(R.id.moviesRecycler)
    RecyclerView moviesRecycler;

    private int movieId;
    private Context context;

    private BraradexViewModel braradexViewModel;
    private SimilarMoviesAdapter similarMoviesAdapter;
    private List<Card> relatedMovies;

    /**
     * The id is stored in the arguments under "vod_id". onCreate reads it back and throws a
     * NullPointerException if the fragment was built without arguments.
     */
    public static RelatedMoviesFragment newInstance(int moviesId) {

        RelatedMoviesFragment fragment = new RelatedMoviesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("vod_id", moviesId);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        // The list is created once per fragment instance, but onCreateView can run again for the
        // same instance. The list can therefore outlive a view, which is why onCreateView clears
        // it before fetching page 1.
        relatedMovies = new ArrayList<>();
        movieId = Objects.requireNonNull(getArguments()).getInt("vod_id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_movie, container, false);
        ButterKnife.bind(this, view);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_12dp);
        moviesRecycler.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        moviesRecycler.setLayoutManager(layoutManager);

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getRelatedMovies(page);
            }
        };

        moviesRecycler.addOnScrollListener(endlessScrollListener);
        similarMoviesAdapter = new SimilarMoviesAdapter(relatedMovies);
        similarMoviesAdapter.setOnItemClickListener(this);
        moviesRecycler.setAdapter(similarMoviesAdapter);

        // Without this clear, a rebuilt view would append page 1 again onto the items kept from
        // the previous view.
        relatedMovies.clear();
        getRelatedMovies(1);

        return view;
    }

    private void getRelatedMovies(int pageNumber) {
        // Each call observes its own page's LiveData. Only a successful reply with status 200 is
        // appended; any other reply shows its extra_data as a long toast.
        braradexViewModel.getRelatedMoviesObservable(this.movieId, pageNumber, 30).observe(this, object -> {
            if (object != null) {
                if (object.isSuccessful() && object.status_code == 200) {
                    relatedMovies.addAll(object.response_object);
                    // The empty message depends on the running total, so it appears only when page
                    // 1 brings no items. A later empty page just redraws the grid unchanged.
                    if (relatedMovies.size() == 0) {
                        emptyList.setVisibility(View.VISIBLE);
                        emptyList.setText(R.string.without_similar_movies);
                    } else {
                        emptyList.setVisibility(View.GONE);
                        // Clearing the recycled view pool drops cached item views, so the redraw
                        // after notifyDataSetChanged uses new ones.
                        moviesRecycler.getRecycledViewPool().clear();
                        similarMoviesAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(getContext(), object.extra_data, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code used to start PinActivity below; on RESULT_OK the adapter continues to
        // the chosen item's details.
        if (requestCode == VodDetailsActivity.REQUEST_PIN) {
            if (resultCode == Activity.RESULT_OK) {
                similarMoviesAdapter.intentVodDetail();
            }
        }
    }

    //Called by listener when an Adult vod is pressed
    @Override
    public void OnVodItemAdultListener() {

        // The cast requires the host to be VodDetailsActivity and throws ClassCastException
        // otherwise. The PIN screen is started by that activity, not by this fragment, with
        // REQUEST_PIN as its request code.
        Intent intent = new Intent(context, PinActivity.class);
        ((VodDetailsActivity) context).startActivityForResult(intent, VodDetailsActivity.REQUEST_PIN);

    }


}
