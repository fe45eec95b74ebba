/*
 * Adapter for the dashboard's live TV row. Each ChannelCategoryObject becomes a text item showing
 * its name. A click starts ChannelActivity with the live TV URI as the intent data and the
 * category id as an extra. The dashboard activity is used both as the intent's context and to
 * start the screen.
 */
package com.braradex.braradex.webtv.homepage.dashboard.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.ChannelCategoryObject;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.util.Utils;

import java.util.ArrayList;

/**
 * Live TV genres of the dashboard; a click opens live TV on that genre.
 */
public class DashboardLiveTvAdapter extends RecyclerView.Adapter<DashboardLiveTvAdapter.ViewHolder> {

    private final ArrayList<ChannelCategoryObject> categories;
    private final DashboardActivity activity;

    public DashboardLiveTvAdapter(ArrayList<ChannelCategoryObject> categories, DashboardActivity activity) {
        this.categories = categories;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChannelCategoryObject category = categories.get(position);
        // The listener closes over this row's category and is set again on every bind, so a
        // recycled holder never opens a stale genre.
        holder.title.setText(category.name);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ChannelActivity.class);
            // The data URI and the category id travel on the same intent, so ChannelActivity
            // receives both together.
            intent.setData(Uri.parse(Utils.LIVE_TV));
            // Sent under the key Utils.CURRENT_CATEGORY_ID; the receiver must read it with the
            // same key and type as category.id.
            intent.putExtra(Utils.CURRENT_CATEGORY_ID, category.id);
            // FLAG_ACTIVITY_NEW_TASK lets the player start in the task of its own affinity instead
            // of stacking on the dashboard's task when the two affinities differ.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Finds the title view once per holder, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dashboard_item_title);
        }
    }
}
