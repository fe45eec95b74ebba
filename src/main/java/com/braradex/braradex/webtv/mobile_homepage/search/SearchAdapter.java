/*
 * Shows search results in a RecyclerView, with one kind of row per adapter: EPG programs, movies
 * or TV shows, chosen by the viewType given at construction. Every row inflates the same
 * genre_row_item layout, gets a colored label badge and a Glide-loaded image, and has its button
 * wired to an action. Movie and show buttons store the tapped Card and go through seeMovie, which
 * opens VodDetailsActivity or hands adult cards to the OnVodItemAdultListener. Live program
 * buttons go through goLive, which saves the channel in PrefsHelper and starts ChannelActivity.
 * The stored card lets intentVodDetail() reopen the last tapped item later without an id.
 */
package com.braradex.braradex.webtv.mobile_homepage.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.OnRecyclerItemClickListener;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.EpgEvent;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.mobile.activities.OnVodItemAdultListener;
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnRecyclerItemClickListener {

    /**
     * Holds EpgEvent objects for the program type and Card objects for the other two. The
     * constructor keeps the caller's list reference, so when the caller clears or refills that
     * list, the rows change after the next notify.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Card whose button was tapped last. It starts as a new Card, so seeMovie and
     * intentVodDetail() read that empty instance until a tap replaces it.
     */
    private Card card = new Card();
    private Context context;
    /**
     * Set through setOnItemClickListener. seeMovie calls it for adult cards, so it must be set
     * before such a card's button is tapped.
     */
    private OnVodItemAdultListener listener;

    /**
     * Fixed for the adapter's life. getItemViewType returns it for every row, and intentVodDetail
     * reads it to choose the extra key.
     */
    private int viewType;

    /**
     * Has no initializer, so it holds the static int default 0. With VOD at 1 and TV show at 2,
     * the three stay distinct, which onCreateViewHolder relies on.
     */
    public static int VIEW_TYPE_PROGRAM;
    public static int VIEW_TYPE_VOD = 1;
    public static int VIEW_TYPE_TV_SHOW = 2;

    public SearchAdapter(Context context, ArrayList<Object> list, int viewType) {
        this.context = context;
        this.items = list;
        this.viewType = viewType;
    }

    /**
     * Runs EpgEvent.parseTimeToDate on items in list order and returns at the first item that is
     * not an EpgEvent, so a list of Cards is left untouched after one check. An empty list does
     * nothing.
     */
    private void parseEpgEventsTime() {
        for (Object o : items) {
            if (o instanceof EpgEvent) {
                EpgEvent.parseTimeToDate((EpgEvent) o);
            } else {
                return;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The viewType argument comes from getItemViewType, which is always the adapter's own
        // type, so one adapter creates only one holder class. Any value other than 0 or 1 falls
        // through to TvShowViewHolder.
        if (viewType == VIEW_TYPE_PROGRAM) {
            // Runs on every program holder creation, before those holders are bound, so each item
            // has passed through parseTimeToDate before onBindViewHolder reads its start and end.
            // The whole list is reprocessed each time.
            parseEpgEventsTime();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre_row_item, parent, false);
            return new ProgramViewHolder(view);
        } else if (viewType == VIEW_TYPE_VOD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre_row_item, parent, false);
            return new VodViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre_row_item, parent, false);
            return new TvShowViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Branches on the holder's class, not on the item's, so the item at this position must
        // match the adapter's type: a Card for VOD and TV show holders, an EpgEvent for program
        // holders. Otherwise the cast throws ClassCastException.
        if (holder instanceof VodViewHolder) {

            VodViewHolder vodViewHolder = (VodViewHolder) holder;

            Card vodItem = (Card) items.get(position);

            vodViewHolder.genreText.setText(R.string.mobile_movie);

            // The cast that follows requires the genre_text background to be a GradientDrawable.
            // The badge color is what tells movie, TV show, live and upcoming rows apart.
            vodViewHolder.genreText.setTypeface(null, Typeface.BOLD);

            ((GradientDrawable) vodViewHolder.genreText.getBackground()).setColor(Color.parseColor("#68D2F2"));

            vodViewHolder.genreTitle.setText(vodItem.getTitle());

            vodViewHolder.genreChannelText.setText(R.string.mobile_vod);

            vodViewHolder.genreYear.setText(vodItem.getReleaseDate());

            // Crops to fill the view first and then rounds the corners with a 12-pixel radius. If
            // the corners were rounded first, the crop would cut them off.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(12)));

            Glide.with(context).load(vodItem.getPosterPath()).apply(requestOptions).into(vodViewHolder.genreImage);

            vodViewHolder.seeButton.setText(context.getString(R.string.view));

            vodViewHolder.seeButton.setOnClickListener(v -> {

                // Must come before seeMovie, which reads isAdult from this field rather than from
                // the id it is passed.
                card = vodItem;
                seeMovie(vodItem.getId());

            });

        } else if (holder instanceof TvShowViewHolder) {

            TvShowViewHolder tvShowViewHolder = (TvShowViewHolder) holder;

            Card tvShow = (Card) items.get(position);

            tvShowViewHolder.genreText.setText(R.string.mobile_tv_show);

            tvShowViewHolder.genreText.setTypeface(null, Typeface.BOLD);

            ((GradientDrawable) tvShowViewHolder.genreText.getBackground()).setColor(Color.parseColor("#F76565"));

            tvShowViewHolder.genreTitle.setText(tvShow.getTitle());

            // TV shows reuse the VOD channel label rather than having a label of their own.
            tvShowViewHolder.genreChannelText.setText(R.string.mobile_vod);

            tvShowViewHolder.genreYear.setText(tvShow.getReleaseDate());

            RequestOptions requestOptions = new RequestOptions()
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(12)));

            Glide.with(context).load(tvShow.getPosterPath()).apply(requestOptions).into(tvShowViewHolder.genreImage);

            tvShowViewHolder.seeButton.setText(context.getString(R.string.view));

            tvShowViewHolder.seeButton.setOnClickListener(v -> {

                // Same ordering as for movies: store the card first, then seeMovie checks it.
                card = tvShow;
                seeMovie(tvShow.getId());

            });


        } else {

            ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;
            EpgEvent selectedItem = (EpgEvent) items.get(position);
            // Resets visibility because a recycled holder may come from a row that the
            // ended-program branch below set to GONE.
            programViewHolder.itemView.setVisibility(View.VISIBLE);

            // A program counts as live when the current time lies within start and end inclusive.
            // Example: with start 1000 and end 2000, a time of 1500 or 2000 shows Live, 900 shows
            // coming soon, and 2001 hides the row.
            if (System.currentTimeMillis() >= selectedItem.getProgramStart() &&
                    System.currentTimeMillis() <= selectedItem.getProgramEnd()) {

                programViewHolder.genreText.setText(R.string.mobile_live);

                programViewHolder.genreText.setTypeface(null, Typeface.BOLD);

                ((GradientDrawable) programViewHolder.genreText.getBackground()).setColor(Color.parseColor("#41EB95"));

                programViewHolder.seeButton.setText(context.getString(R.string.go_live_label));

                programViewHolder.seeButton.setOnClickListener(v -> {

                    goLive(selectedItem);

                });

            } else if (System.currentTimeMillis() < selectedItem.getProgramStart()) {

                programViewHolder.genreText.setText(R.string.coming_soon_programs);

                programViewHolder.genreText.setTypeface(null, Typeface.BOLD);

                ((GradientDrawable) programViewHolder.genreText.getBackground()).setColor(Color.parseColor("#E5B54B"));

                programViewHolder.seeButton.setText(context.getString(R.string.schedule));

                // Only toggles the button label between schedule and unschedule by comparing its
                // current text. The next bind of this row sets it back to schedule.
                programViewHolder.seeButton.setOnClickListener(v -> {

                    if (programViewHolder.seeButton.getText().equals(context.getString(R.string.schedule))) {
                        programViewHolder.seeButton.setText(context.getString(R.string.unschedule));
                    } else {
                        programViewHolder.seeButton.setText(context.getString(R.string.schedule));
                    }

                });

            } else if (System.currentTimeMillis() > selectedItem.getProgramEnd()) {

                // Ended programs are hidden, not removed, so they still count in getItemCount and
                // keep their position. The title, date and image below are still set on the hidden
                // view.
                programViewHolder.itemView.setVisibility(View.GONE);

            }

            programViewHolder.genreTitle.setText(selectedItem.getEpgTitle());

            programViewHolder.genreYear.setText(selectedItem.getFormatDate());

            programViewHolder.genreChannelText.setText(selectedItem.getChannelTitle());

            RequestOptions requestOptions = new RequestOptions()
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(12)));

            // Only program rows show the poster placeholder while the icon loads.
            Glide.with(context)
                    .load(selectedItem.getIconUrl())
                    .placeholder(R.drawable.vod_poster_placeholder)
                    .apply(requestOptions)
                    .into(programViewHolder.genreImage);

        }

    }

    /**
     * Returns the same type for every position, so a single adapter never mixes movies, shows and
     * programs.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Required by OnRecyclerItemClickListener. Taps are handled by each row's button listener
     * instead.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    public void setOnItemClickListener(OnVodItemAdultListener listener) {
        this.listener = listener;
    }

    /**
     * Decides from the stored card, not from vodId, so callers must assign card first. A non-adult
     * card opens details with vodId right away. An adult card only notifies the listener and opens
     * nothing here.
     */
    public void seeMovie(Integer vodId) {

        if (!card.isAdult()) {

            intentVodDetail(vodId);

        } else {

            listener.OnVodItemAdultListener();

        }

    }

    /**
     * Saves the channel number and title as strings before switching to live TV. Concatenating
     * with "" turns a null title into the text "null".
     */
    public void goLive(EpgEvent selectedItem) {

        PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED, "" + selectedItem.getChannelNumber());
        PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, "" + selectedItem.getChannelTitle());

        Intent intent = new Intent();
        intent.setClass(context, ChannelActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse(Utils.LIVE_TV);
        intent.setData(uri);
        context.startActivity(intent);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null for a null list or for a position at or past the end. A negative position still
     * reaches items.get and throws.
     */
    public Object getItem(int position) {
        return items != null && position < items.size() ? items.get(position) : null;
    }

    /** Opens the details of the card last tapped. */
    public void intentVodDetail() {
        intentVodDetail(card.getId());
    }

    /**
     * The extra key follows the adapter's viewType, not the card: VIEW_TYPE_VOD sends vod_id, and
     * every other type sends tv_show_id.
     */
    public void intentVodDetail(Integer vodId) {

        Intent intent = new Intent(context, VodDetailsActivity.class);

        if (viewType == VIEW_TYPE_VOD) {

            intent.putExtra("vod_id", vodId);

        } else {

            intent.putExtra("tv_show_id", vodId);

        }

        context.startActivity(intent);

    }

    /**
     * All three holders look up the same genre_row_item views by the same ids. They differ only in
     * class, which onBindViewHolder uses to decide how to fill them.
     */
    public class ProgramViewHolder extends RecyclerView.ViewHolder {

        private TextView genreText;
        private TextView genreTitle;
        private TextView genreYear;
        private TextView genreChannelText;
        private ImageView genreImage;
        private Button seeButton;

        public ProgramViewHolder(View view) {
            super(view);

            genreText = view.findViewById(R.id.genre_text);
            genreTitle = view.findViewById(R.id.genre_title_text);
            genreChannelText = view.findViewById(R.id.genre_channel_text);
            genreYear = view.findViewById(R.id.genre_year_text);
            genreImage = view.findViewById(R.id.genre_image_view);
            seeButton = view.findViewById(R.id.see_button);

        }
    }

    public class VodViewHolder extends RecyclerView.ViewHolder {

        private TextView genreText;
        private TextView genreTitle;
        private TextView genreYear;
        private TextView genreChannelText;
        private ImageView genreImage;
        private Button seeButton;

        public VodViewHolder(View view) {
            super(view);

            genreText = view.findViewById(R.id.genre_text);
            genreTitle = view.findViewById(R.id.genre_title_text);
            genreChannelText = view.findViewById(R.id.genre_channel_text);
            genreYear = view.findViewById(R.id.genre_year_text);
            genreImage = view.findViewById(R.id.genre_image_view);
            seeButton = view.findViewById(R.id.see_button);

        }
    }

    public class TvShowViewHolder extends RecyclerView.ViewHolder {

        private TextView genreText;
        private TextView genreTitle;
        private TextView genreYear;
        private TextView genreChannelText;
        private ImageView genreImage;
        private Button seeButton;

        public TvShowViewHolder(View view) {
            super(view);

            genreText = view.findViewById(R.id.genre_text);
            genreTitle = view.findViewById(R.id.genre_title_text);
            genreChannelText = view.findViewById(R.id.genre_channel_text);
            genreYear = view.findViewById(R.id.genre_year_text);
            genreImage = view.findViewById(R.id.genre_image_view);
            seeButton = view.findViewById(R.id.see_button);

        }
    }

}
