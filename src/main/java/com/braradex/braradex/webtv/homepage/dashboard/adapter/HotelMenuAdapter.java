/*
 * Provides a RecyclerView adapter that shows each MenuObject's title and icon in a hotel_menu_item
 * row and reports taps, by position, to the hosting DashboardActivity. The context taken in
 * onCreateViewHolder is reused for the Glide load and for the click cast, so the list must be
 * shown inside a DashboardActivity.
 */
package com.braradex.braradex.webtv.homepage.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.MenuObject;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;

import java.util.ArrayList;

public class HotelMenuAdapter extends RecyclerView.Adapter<HotelMenuAdapter.ViewHolder> {

    /**
     * Kept as the caller passed it; getItemCount and binding read it live, so its size must match
     * what the RecyclerView was last told.
     */
    private ArrayList<MenuObject> menuObjects;
    private Context mContext;

    public HotelMenuAdapter(ArrayList<MenuObject> menuObjects) {
        this.menuObjects = menuObjects;
    }


    @NonNull
    @Override
    public HotelMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Captured here rather than in the constructor; onBindViewHolder relies on it being set,
        // which holds because RecyclerView creates a holder before binding it.
        mContext = viewGroup.getContext();

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.hotel_menu_item, viewGroup, false);

        return new HotelMenuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotelMenuAdapter.ViewHolder viewHolder, int position) {
        String menuTitle = menuObjects.get(position).title;
        viewHolder.hotel_menu_title.setText(menuTitle);

        Glide.with(mContext)
                .load(menuObjects.get(position).icon)
                .into(viewHolder.hotel_menu_icon);

        viewHolder.hotel_linear_layout.setOnClickListener(v -> {
            DashboardActivity dashboardActivity = (DashboardActivity) mContext;
            // The position is read at tap time, so it reflects moves made since binding; it is
            // RecyclerView.NO_POSITION (-1) for a holder no longer in the data set, and that value
            // is passed on unchanged.
            dashboardActivity.menuRecyclerListener(viewHolder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return menuObjects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView hotel_menu_title;
        ImageView hotel_menu_icon;
        ConstraintLayout hotel_linear_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            hotel_linear_layout = itemView.findViewById(R.id.hotel_linear_layout);
            hotel_menu_title = itemView.findViewById(R.id.hotel_menu_title);
            hotel_menu_icon = itemView.findViewById(R.id.hotel_menu_icon);
        }
    }
}
