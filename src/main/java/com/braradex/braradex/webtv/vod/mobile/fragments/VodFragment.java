/*
 * Shows one VOD section as a vertical list of category rows, one row per available carousel of the
 * VodItem passed in the arguments. getCategories requests page 1 of every available carousel at
 * once. Each reply either adds a row tagged with its carousel or drops that carousel from the
 * expected set. showVodCategories sorts the rows by carousel order and refreshes the list once
 * every remaining carousel has answered. Adult items are gated by PinActivity, which this fragment
 * starts with request code 2.
 */
package com.braradex.braradex.webtv.vod.mobile.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Carousel;
import com.braradex.braradex.webtv.network.mvvm.models.VodItem;
import com.braradex.braradex.webtv.network.mvvm.models.VodListObject;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.OnVodItemAdultListener;
import com.braradex.braradex.webtv.vod.mobile.adapters.VodCategoriesAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VodFragment extends Fragment implements OnVodItemAdultListener {

    @BindView(R.id.vod_fragment_recycler)
    RecyclerView recyclerView;

    private VodCategoriesAdapter vodCategoriesAdapter;
    private BraradexViewModel braradexViewModel;
    private ArrayList<VodListObject> allMovies;

    private VodItem VodCategories;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.vod_fragment, container, false);
        ButterKnife.bind(this, view);

        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);

        // The fragment must be created with arguments holding a VodItem under "vodItemList".
        // Without them, this line or the getId call below throws.
        Bundle intentExtras = getArguments();
        VodCategories = intentExtras.getParcelable("vodItemList");
        allMovies = new ArrayList<>();

        vodCategoriesAdapter = new VodCategoriesAdapter(allMovies, VodCategories.getId(), getActivity());
        vodCategoriesAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(vodCategoriesAdapter);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(verticalLayoutManager);

        getCategories();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 matches the request code used in OnVodItemAdultListener. Because the fragment itself
        // started PinActivity, the result is delivered here, and only RESULT_OK lets the adapter
        // continue via intentVodDetail.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                vodCategoriesAdapter.intentVodDetail();
            }
        }
    }

    //Called by listener when an Adult vod is pressed
    @Override
    public void OnVodItemAdultListener() {

        Intent intent = new Intent(getActivity(), PinActivity.class);
        startActivityForResult(intent, 2);

    }

    private void getCategories() {
        // Only carousels marked available are requested. If none are, no request is made and the
        // list stays empty.
        final List<Carousel> carouselList = new ArrayList<>();
        for (int i = 0; i < VodCategories.getCarouselList().size(); i++) {
            if (VodCategories.getCarouselList().get(i).isAvailable()) {
                carouselList.add(VodCategories.getCarouselList().get(i));
            }
        }
        for (int i = 0; i < carouselList.size(); i++) {
            final Carousel carousel = carouselList.get(i);
            braradexViewModel.getVodCategoriesObservable(carouselList.get(i).getUrl(), 1).observe(this, response -> {
                if (response != null && response.getResponse_object() != null) {
                    VodListObject response_object = response.response_object;
                    response_object.setCategory(carousel);
                    allMovies.add(response_object);
                } else {
                    // Removing a failed carousel lowers the count that showVodCategories waits
                    // for, so one failure does not hold back the rows that did load.
                    carouselList.remove(carousel);
                }
                showVodCategories(carouselList);
            });
        }
    }


    private void showVodCategories(List<Carousel> carouselList) {
        // Take three carousels where the second one fails. After the first reply there is 1 row
        // against 3 expected; after the failure, 1 against 2; after the third reply, 2 against 2.
        // Only then are the rows sorted by ascending getOrder and the adapter notified.
        if (carouselList.size() == allMovies.size()) {
            Collections.sort(allMovies, (object, object2) -> Integer.compare(object.getCarousel().getOrder(), object2.getCarousel().getOrder()));
            vodCategoriesAdapter.notifyDataSetChanged();
        }
    }

}
