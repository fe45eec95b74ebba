package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import com.braradex.braradex.webtv.network.mvvm.models.VodListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Carousels already loaded for each VOD menu page, keyed by the page's header id, so that coming
 * back to a page shows its rows without asking the server again. PageAndListRowFragment empties it
 * 30 minutes after the VOD menu was last opened.
 */
public class VodCategoryCarousels {

    public static final Map<Long, ArrayList<VodListObject>> categoriesCarousels = new HashMap<>();

    private VodCategoryCarousels() {
    }
}
