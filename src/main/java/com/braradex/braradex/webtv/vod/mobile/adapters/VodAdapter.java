/*
 * Shows one horizontal row of poster cards, filling each item through bindPoster, which
 * SeeAllVodAdapter also calls with the same ViewHolder type. A tap sends the listener the row
 * index given to setOnItemClickListener, the item's current position and its card. Taps do nothing
 * until a listener is set.
 */
package com.braradex.braradex.webtv.vod.mobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.mobile.activities.OnVodItemClickListener;

import java.util.List;

/**
 * One horizontal carousel of posters. A click reports the carousel's row and the item's column to
 * the listener.
 */
public class VodAdapter extends RecyclerView.Adapter<VodAdapter.ViewHolder> {

    private final List<Card> movies;
    private OnVodItemClickListener listener;
    /**
     * This carousel's row within its parent list; stays 0 until setOnItemClickListener is called.
     */
    private int verticalPosition;

    public VodAdapter(List<Card> movies) {
        this.movies = movies;
    }

    public void setOnItemClickListener(OnVodItemClickListener listener, int verticalPosition) {
        this.listener = listener;
        this.verticalPosition = verticalPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Card card = movies.get(position);
        bindPoster(holder, card);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, not at bind time, so it follows moves since
                // binding; it is NO_POSITION (-1) while the item is being removed.
                listener.OnVodItemClickListener(verticalPosition, holder.getAdapterPosition(), card);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return movies == null ? 0 : movies.size();
    }

    /**
     * Title (or the name when there is none) and poster (or the icon when there is none).
     */
    static void bindPoster(ViewHolder holder, Card card) {
        // The title wins only when it is non-null and non-empty; for example title "" and name
        // "Show" displays "Show". The name itself may be null.
        String title = card.getTitle() != null && !card.getTitle().isEmpty() ? card.getTitle() : card.getName();
        holder.title.setText(title);
        // Only a null poster path falls back to the icon; unlike the title, an empty path is not
        // treated as missing.
        String poster = card.getPosterPath() != null ? card.getPosterPath() : card.getIcon();
        Glide.with(holder.itemView.getContext())
                .load(poster)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.card_image_dummy)
                        .error(R.drawable.card_image_dummy))
                .into(holder.poster);
    }

    /**
     * Every layout inflated for this holder needs both ids; otherwise findViewById returns null
     * and bindPoster throws a NullPointerException.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.thumbnail_Image_View);
            title = itemView.findViewById(R.id.vod_item_text);
        }
    }
}
