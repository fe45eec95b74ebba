/*
 * Creates the content fragment for a page row, and PageAndListRowFragment registers it for
 * PageRow. Each call builds a new RowsFragment whose arguments carry the row header's id, name and
 * PIN flag plus the shared assets flag. The fragment also gets the shared background manager.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.Row;

import com.braradex.braradex.webtv.network.mvvm.models.IconHeaderItem;
import com.braradex.braradex.webtv.vod.bigscreen.utils.GlideBackgroundManager;

public class PageRowFragmentFactory extends BrowseSupportFragment.FragmentFactory {

    private final GlideBackgroundManager mBackgroundManager;
    private boolean isAssetType;

    PageRowFragmentFactory(final GlideBackgroundManager backgroundManager, boolean isAssets) {
        this.mBackgroundManager = backgroundManager;
        isAssetType = isAssets;
    }

    @Override
    public Fragment createFragment(Object rowObj) {
        Row row = (Row) rowObj;
        RowsFragment rowsFragment = new RowsFragment();
        Bundle bundle = new Bundle();

        bundle.putLong("header_id", row.getHeaderItem().getId());
        bundle.putString("header_title", row.getHeaderItem().getName());
        // The cast expects every header to be an IconHeaderItem, as PageAndListRowFragment creates
        // for all its rows; any other header type throws.
        bundle.putBoolean("header_protected", ((IconHeaderItem) row.getHeaderItem()).isPinProtected());
        bundle.putBoolean("assets_type", isAssetType);

        rowsFragment.setArguments(bundle);
        rowsFragment.setBackgroundManager(mBackgroundManager);

        return rowsFragment;
    }
}
