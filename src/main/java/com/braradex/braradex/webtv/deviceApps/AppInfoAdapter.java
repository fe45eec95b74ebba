/*
 * Adapts a list of AppInfo entries to an adapter view: the count and items come straight from the
 * list, and getView fills an app_info_item row with each entry's icon and label.
 */
package com.braradex.braradex.webtv.deviceApps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;

import java.util.List;

/**
 * Tiles of the apps grid: the app's icon over its label.
 */
public class AppInfoAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * The list is kept by reference, so changes to the caller's list appear on the next getCount
     * or getView; this class never calls notifyDataSetChanged.
     */
    private final List<AppInfo> apps;

    public AppInfoAdapter(FragmentActivity activity, List<AppInfo> apps) {
        this.inflater = LayoutInflater.from(activity);
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated against parent for its layout parameters
        // but left unattached, because the adapter view adds it itself.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.app_info_item, parent, false);
        AppInfo app = apps.get(position);
        ((ImageView) view.findViewById(R.id.app_icon)).setImageDrawable(app.getIcon());
        ((TextView) view.findViewById(R.id.app_label)).setText(app.getLabel());
        return view;
    }
}
