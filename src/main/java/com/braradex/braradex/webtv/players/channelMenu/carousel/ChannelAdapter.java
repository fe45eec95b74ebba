/*
 * Supplies channel rows to a RecyclerView carousel and can make the list appear to repeat without
 * end. onBindViewHolder turns the adapter position into a list index, wrapping it in endless mode.
 * It then loads the icon with Glide, shows "number-title", records the holder in allHolders and
 * sets a click handler. A click stores the index as selected_position and posts a
 * ChannelClickEvent on the default EventBus. setFocusOnPosition later looks through the recorded
 * holders and focuses those whose last bound title matches.
 */
package com.braradex.braradex.webtv.players.channelMenu.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.players.exoplayer.ChannelClickEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.MyViewHolder> {

    private List<TVChannelObject> channelList;
    private Context mContext;
    /**
     * Holds a list index, not an adapter position; -1 means nothing has been clicked or set yet.
     */
    private int selected_position = -1;
    private boolean endlessScroll = false;
    /**
     * Copied unchanged into every ChannelClickEvent this adapter posts.
     */
    private int temporary_id;

    /**
     * Every bound holder is kept here once, even when it is recycled and bound again;
     * setFocusOnPosition searches this list by title.
     */
    ArrayList<MyViewHolder> allHolders = new ArrayList<>();

    /**
     * Keeps the root view so focus can be requested on it, and keeps the title of the channel last
     * bound to it, which setFocusOnPosition compares against.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView channelIcon;
        private TextView channelName;
        private String title;
        private View view;
        private ConstraintLayout mChannelItem;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;

            channelIcon =  view.findViewById(com.braradex.kbtreasures.mobile.R.id.channel_icon);
            channelName = view.findViewById(com.braradex.kbtreasures.mobile.R.id.channel_name);
            mChannelItem = view.findViewById(R.id.new_channel_item);
        }

        public View getView() {
            return view;
        }
    }

    /**
     * The list is stored as given, so later changes to it show up only at the next bind.
     */
    public ChannelAdapter(Context mContext, List<TVChannelObject> channelList, boolean endlessScroll, int temporary_id) {
        this.channelList = channelList;
        this.mContext = mContext;
        this.endlessScroll = endlessScroll;
        this.temporary_id = temporary_id;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        int pos = position;

        // wrap the adapter position so the channel list repeats endlessly
        if(endlessScroll == true)
        {
            // In endless mode the list must not be empty, or the modulo throws
            // ArithmeticException; with 5 channels, position 12 gives 12 % 5 = 2, the third
            // channel.
            pos = position%channelList.size();
        }

        TVChannelObject tvChannel = channelList.get(pos);

        // If the icon fails to load, the placeholder drawable is shown; DiskCacheStrategy.ALL
        // caches both the source image and the resized one.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder);
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(tvChannel.icon_url)
                .into(holder.channelIcon);

        // For example, number 7 and title "News" display as "7-News".
        holder.channelName.setText(tvChannel.channel_number + "-" + tvChannel.title);
        holder.title = tvChannel.title;

        // MyViewHolder does not override equals, so contains compares identity and each holder
        // object is added at most once.
        if (!allHolders.contains(holder)) allHolders.add(holder);

        // The lambda needs an effectively final copy of pos; rebinding replaces the listener, so a
        // click always reports the item currently shown.
        int finalPos = pos;
        holder.mChannelItem.setOnClickListener(view -> {
            selected_position = finalPos;
            EventBus.getDefault().post(new ChannelClickEvent(finalPos,temporary_id));
        });
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the end of the carousel practically unreachable, while binding
        // wraps each position back into the real list.
        return endlessScroll ? Integer.MAX_VALUE : channelList.size();
    }

    public int getSelectedPosition(){
        return selected_position;
    }

    public void setSelectedPosition(int position){
        this.selected_position = position;
    }

    /**
     * Every recorded holder whose title matches gets requestFocus, so with duplicate titles the
     * last match tends to keep focus; a title that was never bound changes nothing.
     */
    public void setFocusOnPosition(String title){
        for (MyViewHolder h: allHolders) {
            if(Objects.equals(h.title, title))
                h.view.requestFocus();
        }
    }
}
