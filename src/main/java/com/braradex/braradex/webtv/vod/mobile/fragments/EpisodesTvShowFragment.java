/*
 * Shows a TV show's episodes one season at a time, with a season spinner above a horizontal
 * episode list. onCreate reads the show's Card from the fragment arguments. Once the view exists,
 * setSeasons fills the spinner, preselects the last-watched season and asks the view model for
 * that season's episodes. Each later spinner choice repeats the request, and each reply replaces
 * the list's adapter.
 */
package com.braradex.braradex.webtv.vod.mobile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.TvShowSeasons;
import com.braradex.braradex.webtv.network.mvvm.models.VodListObject;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.vod.mobile.adapters.EpisodesAdapter;

import java.util.ArrayList;
import java.util.List;

public class EpisodesTvShowFragment extends Fragment {

    @BindView(R.id.episodes_recycler)
    RecyclerView episodes_recycler;

    @BindView(R.id.tv_show_seasons_spinner)
    Spinner tv_show_seasons_spinner;

    private Context context;

    private BraradexViewModel braradexViewModel;
    private final ArrayList<Card> episodeCards = new ArrayList<>();
    private Card vodCard;

    /**
     * Use this factory instead of the constructor. The card goes into the arguments Bundle under
     * "vod_card", which the framework keeps when it recreates the fragment, and getIntentData
     * reads it back under the same key.
     */
    public static EpisodesTvShowFragment newInstance(Card vodCard) {
        EpisodesTvShowFragment fragment = new EpisodesTvShowFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("vod_card", vodCard);
        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);
        getIntentData();

    }

    /**
     * vodCard stays null when there are no arguments, and onViewCreated then skips the season
     * setup, leaving both views empty.
     */
    private void getIntentData() {
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            this.vodCard = bundle.getParcelable("vod_card");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so the bound spinner and list already exist when
        // setSeasons uses them. A card without a seasons list shows nothing.
        if (vodCard != null && vodCard.getTvShowSeasons() != null) {
            setSeasons();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_episodes_tv_show, container, false);
        ButterKnife.bind(this, view);

        // context was stored in onAttach, which the fragment lifecycle calls before onCreateView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        episodes_recycler.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * seasonId is a season number, not a spinner index. The LiveData is observed with the view's
     * lifecycle owner, so callbacks stop when the view is destroyed. Each call adds another
     * observer, and each reply builds a new EpisodesAdapter from the reply's movie list and swaps
     * it in.
     */
    private void getTvShowEpisodes(int seasonId) {
        braradexViewModel.getVodTvShowEpisodesObservable(vodCard.getId(), seasonId).observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                VodListObject response_object = response.response_object;

                if (response_object != null) {
                    ArrayList<Card> moviesList = response_object.getMoviesList();
                    EpisodesAdapter adapter = new EpisodesAdapter(moviesList, context);
                    episodes_recycler.setAdapter(adapter);

                } else
                    Log.d("TAG", "getTvShowEpisodes: No Objects");
            }
        });
    }

    /**
     * Each label is the season string resource followed by the season number. The loop keeps the
     * index of the last season whose number equals the last-watched season. With seasons 1, 2, 3
     * and last watched 2, itemToSelect ends at 1 and season 2 loads. With no match it stays 0 and
     * the first season loads, which is also what a match at index 0 gives.
     */
    private void setSeasons() {
        List<String> seasons = new ArrayList<>();
        int itemToSelect = 0;
        ArrayList<TvShowSeasons> seasonsArrayList = vodCard.getTvShowSeasons();

        for (int i = 0; i < seasonsArrayList.size(); i++) {
            seasons.add(context.getString(R.string.season) + seasonsArrayList.get(i).getSeasonNumber());
            if (vodCard.getVodLastWatched().getSeasonNumber() == seasonsArrayList.get(i).getSeasonNumber()) {
                itemToSelect = i;
            }
        }

        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.season_adapter_item, seasons);
        adapter.setDropDownViewResource(R.layout.season_adapter_dropdown_item);
        // the adapter comes first: a spinner without one forgets the selection
        tv_show_seasons_spinner.setAdapter(adapter);
        if (itemToSelect != 0) {
            tv_show_seasons_spinner.setSelection(itemToSelect);
            getTvShowEpisodes(seasonsArrayList.get(itemToSelect).getSeasonNumber());
        } else {
            // An empty season list requests nothing, so the episode list stays empty.
            if (seasonsArrayList.size() != 0)
                getTvShowEpisodes(seasonsArrayList.get(0).getSeasonNumber());
        }


        tv_show_seasons_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the spinner position, which lines up with seasonsArrayList because the
                // labels were added in the same order.
                if (seasonsArrayList.size() != 0)
                    getTvShowEpisodes(seasonsArrayList.get(i).getSeasonNumber());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

}
