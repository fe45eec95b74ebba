/*
 * Renders VOD categories as vertical rows, one per carousel, each with a title, a "see all" link
 * and a horizontal movie list from VodAdapter. The adapter registers itself as each row's click
 * listener, so a tapped movie comes back with its row and column positions. Non-adult cards open
 * VodDetailsActivity, while adult cards go to the OnVodItemAdultListener set from outside. "See
 * all" opens SeeAllMoviesActivity with the row's carousel and the main category id.
 */
package com.braradex.braradex.webtv.vod.mobile.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.VodListObject;
import com.braradex.braradex.webtv.vod.mobile.activities.OnVodItemAdultListener;
import com.braradex.braradex.webtv.vod.mobile.activities.OnVodItemClickListener;
import com.braradex.braradex.webtv.vod.mobile.activities.SeeAllMoviesActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity;

import java.util.ArrayList;

public class VodCategoriesAdapter extends RecyclerView.Adapter<VodCategoriesAdapter.ViewHolder> implements OnVodItemClickListener {

    private VodAdapter vodAdapter;
    private Context context;
    /**
     * Card picked by the last click; intentVodDetail sends it, so a click must set it first.
     */
    private Card vodCardSelected;
    private OnVodItemAdultListener listener;
    private ArrayList<VodListObject> moviesCategories;
    private int mMainCategoryId;


    public VodCategoriesAdapter(ArrayList<VodListObject> vodListObjects, int mMainCategoryId, Context context) {
        moviesCategories = vodListObjects;
        this.mMainCategoryId = mMainCategoryId;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_categories_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.movieType.setText(moviesCategories.get(position).getCarousel().getDescription());

        holder.seeAlltextView.setText(context.getString(R.string.see_all));
        holder.seeAlltextView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SeeAllMoviesActivity.class);
            intent.putExtra("carousel", moviesCategories.get(position).getCarousel());
            intent.putExtra("mainCategoryId", mMainCategoryId);
            context.startActivity(intent);
        });

        // A new VodAdapter and LinearLayoutManager are made on every bind, so a recycled row gets
        // a fresh inner list; the vodAdapter field keeps only the most recent one.
        vodAdapter = new VodAdapter(moviesCategories.get(position).getMoviesList());
        holder.horizontalRecyclerView.setAdapter(vodAdapter);
        // Passing the row position lets the inner adapter report it back as VerticalPosition in
        // OnVodItemClickListener.
        vodAdapter.setOnItemClickListener(this, position);
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.horizontalRecyclerView.setLayoutManager(horizontalLayoutManagaer);
    }


    @Override
    public int getItemCount() {
        return moviesCategories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView movieType;
        TextView seeAlltextView;
        RecyclerView horizontalRecyclerView;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);

            movieType = itemView.findViewById(R.id.vodCategory);
            seeAlltextView = itemView.findViewById(R.id.seeMore);
            horizontalRecyclerView = itemView.findViewById(R.id.vod_categories_recycler);
            divider = itemView.findViewById(R.id.activityMainDivider);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Types cycle 0 to 3 (row 5 gets type 1), but onCreateViewHolder ignores viewType, so
        // every row inflates the same layout; holders are only recycled among rows with the same
        // remainder.
        return position % 4;
    }


    @Override
    public void OnVodItemClickListener(int VerticalPosition, int HorizontalPosition, Card card) {
        // The selected card is looked up by both positions, while the adult check uses the card
        // argument; setOnItemClickListener must be called before an adult card is tapped, because
        // listener is used without a null check.
        vodCardSelected = moviesCategories.get(VerticalPosition).getMoviesList().get(HorizontalPosition);
        if (!card.isAdult()) {
            intentVodDetail();

        } else {
            listener.OnVodItemAdultListener();
        }
    }

    public void intentVodDetail() {
        // Sends vodCardSelected as a Parcelable under "vod_card"; it is null if no item has been
        // clicked yet.
        Intent intent = new Intent(context, VodDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("vod_card", vodCardSelected);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public void setOnItemClickListener(OnVodItemAdultListener listener) {
        this.listener = listener;
    }
}
