/*
 * Provides a RecyclerView adapter for the dashboard menu: each MenuObject becomes a menu_item row
 * whose icon is loaded with Glide, and a tap passes the row's current position to
 * DashboardActivity.menuRecyclerListener. Holder views are filled through ButterKnife, and on
 * non-mobile devices a focus listener changes padding to mark the focused row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.MenuObject;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.util.Utils;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.menuViewHolder> {

    private ArrayList<MenuObject> menuObjects;
    /**
     * Must be a DashboardActivity, because the click handler casts it; the constructor does not
     * check this.
     */
    private Context context;

    public MenuAdapter(Context context, ArrayList<MenuObject> menuObjects) {
        this.menuObjects = menuObjects;
        this.context = context;
    }

    @NonNull
    @Override
    public menuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_item, viewGroup, false);
        return new menuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final menuViewHolder menuViewHolder, final int i) {
        String menuIcon = menuObjects.get(i).icon;

        Glide.with(context).load(menuIcon).into(menuViewHolder.menu_image);

        // The position is read when the row is tapped, not when it is bound, so later moves are
        // taken into account.
        menuViewHolder.menu_layout.setOnClickListener(view -> ((DashboardActivity) context).menuRecyclerListener(menuViewHolder.getAdapterPosition()));

        // Attached again on every bind, replacing the earlier listener on the same layout.
        if(!Utils.isMobile()) showFocus(menuViewHolder);


    }

    @Override
    public int getItemCount() {
        return menuObjects.size();
    }

    public class menuViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields must not be private, because the binding class assigns them directly.
         */
        @BindView(R.id.menu_layout)
        ConstraintLayout menu_layout;

        @BindView(R.id.menu_image)
        ImageView menu_image;

        @BindView(R.id.menu_title)
        TextView menu_title;

        public menuViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }

    private void showFocus(menuViewHolder holder2) {

        holder2.menu_layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (view instanceof ConstraintLayout) {
                    if (b) {
                        // A focused row drops its 8-pixel padding so its content fills the whole
                        // cell, and an unfocused row gets the padding back; until the first focus
                        // change, the padding comes from the layout.
                        view.setPadding(0, 0, 0, 0);
                    } else {
                        view.setPadding(8, 8, 8, 8);
                    }
                }
            }
        });


    }
}
