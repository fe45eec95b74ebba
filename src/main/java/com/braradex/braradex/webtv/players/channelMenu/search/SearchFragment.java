/*
 * Filters the locally stored channels as the user types or submits a query, and shows the matches
 * in a single list row. Clicking a match returns its channel number to the calling activity and
 * closes it. The fragment registers itself as its own result provider in onCreate, so
 * getResultsAdapter hands leanback the same rowsAdapter that search rebuilds on every query
 * change. ChannelPresenter draws each match as a plain text cell.
 */
package com.braradex.braradex.webtv.players.channelMenu.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;

import java.util.Locale;

/**
 * Channel search of the channel menu: the local channels whose number or name contains the query,
 * in one row (none on a miss); the chosen channel's number is the result for the live player.
 */
public class SearchFragment extends SearchSupportFragment implements SearchSupportFragment.SearchResultProvider {

    /**
     * Outer adapter holding at most one ListRow; search clears and refills it, and leanback reads
     * it through getResultsAdapter.
     */
    private final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering this fragment sends every query change and submit to the two callbacks
        // below.
        setSearchResultProvider(this);
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            // The result extra "channel_number" carries the tapped channel's number; the cast
            // holds because every item added to a results row is a TVChannelObject.
            requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("channel_number", ((TVChannelObject) item).channel_number));
            requireActivity().finish();
        });
    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        return rowsAdapter;
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        search(newQuery);
        // Returning true marks the text change as handled; each keystroke reruns the full scan
        // over all channels.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        search(query);
        return true;
    }

    private void search(String query) {
        rowsAdapter.clear();
        // Query and titles are both lower-cased with the default locale, so matching ignores case;
        // for example "  BBC " becomes "bbc". A null or blank query leaves the results empty.
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        if (needle.isEmpty()) {
            return;
        }
        ArrayObjectAdapter results = new ArrayObjectAdapter(new ChannelPresenter());
        // The number match is a substring test on the decimal digits, so query "1" matches
        // channels 1, 10 and 21; the title is checked only when it is non-null.
        for (TVChannelObject channel : DatabaseQueries.getAllObjectChannels(true)) {
            if (String.valueOf(channel.channel_number).contains(needle)
                    || (channel.title != null && channel.title.toLowerCase(Locale.getDefault()).contains(needle))) {
                results.add(channel);
            }
        }
        // With zero matches no row is added, so a miss shows an empty result area rather than an
        // empty titled row.
        if (results.size() > 0) {
            rowsAdapter.add(new ListRow(new HeaderItem(getString(R.string.channels)), results));
        }
    }

    private static class ChannelPresenter extends Presenter {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setFocusable(true);
            // Padding is in raw pixels and is not scaled by screen density.
            view.setPadding(24, 24, 24, 24);
            view.setTextColor(Color.WHITE);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            TVChannelObject channel = (TVChannelObject) item;
            ((TextView) viewHolder.view).setText(channel.channel_number + " - " + channel.title);
        }

        /**
         * Nothing to release, because the cell holds only text.
         */
        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
        }
    }
}
