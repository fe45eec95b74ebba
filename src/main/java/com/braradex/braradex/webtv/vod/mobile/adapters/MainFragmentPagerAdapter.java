/*
 * Builds one VodFragment page per VodItem and titles each tab with the item's name; the page count
 * follows the list size.
 */
package com.braradex.braradex.webtv.vod.mobile.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.braradex.braradex.webtv.network.mvvm.models.VodItem;
import com.braradex.braradex.webtv.vod.mobile.fragments.VodFragment;

import java.util.List;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<VodItem> vodItemList;
    public MainFragmentPagerAdapter(FragmentManager fm, List<VodItem> vodItemList) {
        super(fm);
        this.vodItemList = vodItemList;
    }

    @Override
    public int getCount() {
        return vodItemList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return vodItemList.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Each call makes a fresh fragment and passes its single VodItem as a Parcelable under the
        // key "vodItemList".
        args.putParcelable("vodItemList", vodItemList.get(position));
        Fragment fragment = new VodFragment();
        fragment.setArguments(args);

        return fragment;
    }

}
