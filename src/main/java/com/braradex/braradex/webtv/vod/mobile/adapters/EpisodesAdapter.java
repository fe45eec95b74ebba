/*
 * Shows a TV show's episodes as thumbnail-and-title items, sorted by episode number when the
 * adapter is built, and opens EpisodeActivity with the episode's id, title and overview when a
 * thumbnail is tapped. A separate playback path fetches episode detail through the activity-scoped
 * view model. If needed it fetches a stream token for the URL, then starts the VisualOn or
 * ExoPlayer activity with the card as JSON. The vodCard field is shared by both paths: binding
 * overwrites it with the last bound row, and the detail fetch replaces it before playback reads
 * it.
 */
package com.braradex.braradex.webtv.vod.mobile.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.SendAnalyticsLogs;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.CurrentPlayer;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.visualon.VisualonPlayerVod;
import com.braradex.braradex.webtv.vod.mobile.activities.EpisodeActivity;

import java.util.Collections;
import java.util.List;

public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in, reordered in place by sortEpisodeList.
     */
    private final List<Card> episodesList;
    private Card vodCard;
    private final BraradexViewModel braradexViewModel;
    private final Context context;

    public EpisodesAdapter(List<Card> episodesList, Context context) {
        // The context must be a FragmentActivity, and a LifecycleOwner for the observers below, or
        // these casts throw ClassCastException; the view model is scoped to that activity.
        braradexViewModel = new ViewModelProvider((FragmentActivity) context).get(BraradexViewModel.class);
        this.episodesList = sortEpisodeList(episodesList);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tvshow_episode_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Writes the shared vodCard field, so after scrolling it holds whichever row was bound
        // last, not the tapped one.
        vodCard = episodesList.get(position);
        holder.episodeNumberText.setText(vodCard.getTitle());
        Glide.with(context)
                .load(vodCard.getPosterPath())
                .into(holder.episodeImage);
        // The lambda reads the list at the position captured at bind time rather than vodCard, so
        // it opens the row bound here.
        holder.episodeImage.setOnClickListener(v -> {

            Intent intent = new Intent(Utils.getContext(), EpisodeActivity.class);
            intent.putExtra("episode_id", episodesList.get(position).getId());
            intent.putExtra("episode_title", episodesList.get(position).getTitle());
            intent.putExtra("episode_description", episodesList.get(position).getOverview());
            context.startActivity(intent);
        });
    }

    /**
     * Splits minutes with integer division and remainder, e.g. 135 gives "2h 15m" and 45 gives "0h
     * 45m"; zero or negative runtime gives an empty string.
     */
    private String getRunTime() {
        if (vodCard.getRunTimeOfMovie() > 0) {
            return (vodCard.getRunTimeOfMovie() / 60) + "h" + " " + (vodCard.getRunTimeOfMovie() % 60) + "m";
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return episodesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail_Image_View)
        ImageView episodeImage;
        @BindView(R.id.vod_item_text)
        TextView episodeNumberText;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    private void getEpisodeDetail(int id) {
        // The result arrives asynchronously on LiveData tied to the context's lifecycle; only a
        // successful response with at least one item is used, and its first item becomes vodCard.
        braradexViewModel.getVodTvShowEpisodeDetail(id).observe((LifecycleOwner) context, braradexResponse -> {

            if (braradexResponse.isSuccessful() && braradexResponse.getVodItems().size() != 0) {
                vodCard = braradexResponse.getVodItems().get(0);
                // Cards whose stream needs a token go through setTokenUrl, which plays once the
                // token arrives; others play at once.
                if (vodCard.getVodStream().hasToken())
                    setTokenUrl();
                else {
                    playVideo();
                }
            }
        });
    }

    private void playVideo() {
        // A null or empty URL stops playback: the user gets a cancellable dialog and an error is
        // logged instead of a player starting.
        if (vodCard.getVodStream().getUrl() == null || vodCard.getVodStream().getUrl().equalsIgnoreCase("")) {
            new AlertDialog.Builder(context).setMessage(R.string.stream_missing)
                    .setCancelable(true)
                    .show();
            SendAnalyticsLogs.logVodErrors("VOD", "2132018196", "testUrlNewVodMobile", "exoplayer", "-1", "-1");
        } else {
            if (Utils.isPlayer(CurrentPlayer.visualOn)) {
                intentVisualon();
            } else {
                Intent intent = new Intent(context, ExoPlayerVodActivity.class);
                intent.putExtra("movieJson", new Gson().toJson(vodCard));
                context.startActivity(intent);
            }
        }
    }

    // Appends the fetched stream token to the stream URL before playback.
    private void setTokenUrl() {

        braradexViewModel.getStreamToken(vodCard.getVodStream().getTokenUrl()).observe((LifecycleOwner) context, response -> {
            // If the response or its extra data is null, the URL stays as it was and nothing
            // plays; the token is trimmed and appended with no separator.
            if (response != null && response.getExtraData() != null) {
                vodCard.getVodStream().setUrl(vodCard.getVodStream().getUrl().concat(response.getExtraData().trim()));
                playVideo();
            }

        });
    }

    private List<Card> sortEpisodeList(List<Card> unsortedList) {
        // Ascending by episode number, e.g. 3, 1, 2 become 1, 2, 3; the caller's list itself is
        // reordered, and ties keep their input order because Collections.sort is stable.
        Collections.sort(unsortedList, (card1, card2) -> Integer.compare(card1.getEpisodeNumber(), card2.getEpisodeNumber()));
        return unsortedList;
    }

    private void intentVisualon() {
        Intent intent = new Intent(context, VisualonPlayerVod.class);
        intent.putExtra("movieJson", new Gson().toJson(vodCard));
        context.startActivity(intent);
    }
}
