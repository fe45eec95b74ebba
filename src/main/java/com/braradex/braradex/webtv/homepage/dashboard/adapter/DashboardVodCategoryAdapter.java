/*
 * Adapter for the VOD categories row. Each VodItem shows its name, and a click opens a VOD screen
 * chosen by device type. Mobile gets MainVodActivityMobile with the row position as
 * "vod_position". Big screens get MainVodActivity with the item id, as a string, under
 * "category_id". The two screens therefore identify the category differently: by list index versus
 * by id.
 */
package com.braradex.braradex.webtv.homepage.dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.VodItem;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;

import java.util.List;

/**
 * VOD categories of the dashboard; a click opens the VOD screen on that category (the category
 * grid on big screens, the category tab on mobile).
 */
public class DashboardVodCategoryAdapter extends RecyclerView.Adapter<DashboardVodCategoryAdapter.ViewHolder> {

    private final List<VodItem> vodItems;

    public DashboardVodCategoryAdapter(List<VodItem> vodItems) {
        this.vodItems = vodItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VodItem item = vodItems.get(position);
        holder.title.setText(item.getName());
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent;
            // Utils.isMobile is checked at click time and picks both the screen and the extra that
            // is sent.
            if (Utils.isMobile()) {
                intent = new Intent(context, MainVodActivityMobile.class);
                // A position rather than an id is sent, so it points at the right category only
                // when the mobile screen orders its categories the same way as this list.
                intent.putExtra("vod_position", holder.getAdapterPosition());
            } else {
                intent = new Intent(context, MainVodActivity.class);
                // Example: an item with id 7 sends the string "7".
                intent.putExtra("category_id", String.valueOf(item.getId()));
            }
            // The context comes from the clicked view and may not be an activity; NEW_TASK lets
            // startActivity work from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return vodItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dashboard_item_title);
        }
    }
}
