/*
 * Maps layout resource ids to the generated binding classes so data binding can build bindings for
 * the fourteen layouts registered here. getDataBinder turns an R.layout id into a small internal
 * constant, then checks the root view's tag and builds the matching binding, throwing on a missing
 * or wrong tag and returning null for layouts it does not know. getLayoutId goes the other way,
 * from a tag string to an R.layout id, convertBrIdToString turns binding variable ids into names,
 * and collectDependencies adds the base adapters mapper. Adding a layout means updating its
 * constant, INTERNAL_LAYOUT_ID_LOOKUP, the switch case and InnerLayoutIdLookup together.
 */
package com.braradex.braradex.webtv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braradex.braradex.webtv.databinding.DynamicCustomDialogBindingImpl;
import com.braradex.braradex.webtv.databinding.FragmentHomeFeedBindingImpl;
import com.braradex.braradex.webtv.databinding.FragmentNewsBindingImpl;
import com.braradex.braradex.webtv.databinding.FragmentNewsDetailBindingImpl;
import com.braradex.braradex.webtv.databinding.ListItemAccountPurchasesBindingImpl;
import com.braradex.braradex.webtv.databinding.ListItemAccountSubscriptionsBindingImpl;
import com.braradex.braradex.webtv.databinding.ListItemChannelsTrendingBindingImpl;
import com.braradex.braradex.webtv.databinding.ListItemComingChannelsBindingImpl;
import com.braradex.braradex.webtv.databinding.ListItemMoviesBindingImpl;
import com.braradex.braradex.webtv.databinding.ListItemMoviesNewBindingImpl;
import com.braradex.braradex.webtv.databinding.ListItemMoviesPausedBindingImpl;
import com.braradex.braradex.webtv.databinding.ListItemNewsBindingImpl;
import com.braradex.braradex.webtv.databinding.ListItemTvChannelsBindingImpl;
import com.braradex.braradex.webtv.databinding.ListItemTvShowsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * is kept to mean that the layout does not belong to this mapper.
     */
    private static final int LAYOUT_DYNAMICCUSTOMDIALOG = 1;

    private static final int LAYOUT_FRAGMENTHOMEFEED = 2;

    private static final int LAYOUT_FRAGMENTNEWS = 3;

    private static final int LAYOUT_FRAGMENTNEWSDETAIL = 4;

    private static final int LAYOUT_LISTITEMACCOUNTPURCHASES = 5;

    private static final int LAYOUT_LISTITEMACCOUNTSUBSCRIPTIONS = 6;

    private static final int LAYOUT_LISTITEMCHANNELSTRENDING = 7;

    private static final int LAYOUT_LISTITEMCOMINGCHANNELS = 8;

    private static final int LAYOUT_LISTITEMMOVIES = 9;

    private static final int LAYOUT_LISTITEMMOVIESNEW = 10;

    private static final int LAYOUT_LISTITEMMOVIESPAUSED = 11;

    private static final int LAYOUT_LISTITEMNEWS = 12;

    private static final int LAYOUT_LISTITEMTVCHANNELS = 13;

    private static final int LAYOUT_LISTITEMTVSHOWS = 14;

    /**
     * Sized for the fourteen layouts put in the static block below; it turns large, sparse
     * R.layout ids into the dense constants the switch uses.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Each R.layout id maps to its own constant; two layouts sharing one would make the switch
        // build the wrong binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.dynamic_custom_dialog, LAYOUT_DYNAMICCUSTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.fragment_home_feed, LAYOUT_FRAGMENTHOMEFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.fragment_news_detail, LAYOUT_FRAGMENTNEWSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.list_item_account_purchases, LAYOUT_LISTITEMACCOUNTPURCHASES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.list_item_account_subscriptions, LAYOUT_LISTITEMACCOUNTSUBSCRIPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.list_item_channels_trending, LAYOUT_LISTITEMCHANNELSTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.list_item_coming_channels, LAYOUT_LISTITEMCOMINGCHANNELS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.list_item_movies, LAYOUT_LISTITEMMOVIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.list_item_movies_new, LAYOUT_LISTITEMMOVIESNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.list_item_movies_paused, LAYOUT_LISTITEMMOVIESPAUSED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.list_item_news, LAYOUT_LISTITEMNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.list_item_tv_channels, LAYOUT_LISTITEMTVCHANNELS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.braradex.braradex.webtv.R.layout.list_item_tv_shows, LAYOUT_LISTITEMTVSHOWS);
    }

    /**
     * Handles layouts with a single root view. Example: passing R.layout.list_item_news looks up
     * 12, and if the root view's tag is "layout/list_item_news_0" a ListItemNewsBindingImpl is
     * returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // An id missing from the lookup yields 0, which skips the whole block so the method
        // returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so untagged views of
            // other layouts pass through without an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every constant from 1 to 14 has a case, and each case either returns a binding or
            // throws, so the final null is reached only for unregistered ids.
            switch(localizedLayoutId) {
                case  LAYOUT_DYNAMICCUSTOMDIALOG: {
                    // Tags carry a "_0" suffix after the layout path; a tag naming another layout
                    // or suffix throws instead of falling back to null.
                    if("layout/dynamic_custom_dialog_0".equals(tag)) {
                        return new DynamicCustomDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_custom_dialog is invalid. Received: " + tag);
                }
                // The remaining cases follow the same pattern: an exact tag match builds the
                // binding, and anything else throws with the received tag in the message.
                case  LAYOUT_FRAGMENTHOMEFEED: {
                    if("layout/fragment_home_feed_0".equals(tag)) {
                        return new FragmentHomeFeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_feed is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWS: {
                    if("layout/fragment_news_0".equals(tag)) {
                        return new FragmentNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWSDETAIL: {
                    if("layout/fragment_news_detail_0".equals(tag)) {
                        return new FragmentNewsDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMACCOUNTPURCHASES: {
                    if("layout/list_item_account_purchases_0".equals(tag)) {
                        return new ListItemAccountPurchasesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_account_purchases is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMACCOUNTSUBSCRIPTIONS: {
                    if("layout/list_item_account_subscriptions_0".equals(tag)) {
                        return new ListItemAccountSubscriptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_account_subscriptions is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCHANNELSTRENDING: {
                    if("layout/list_item_channels_trending_0".equals(tag)) {
                        return new ListItemChannelsTrendingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_channels_trending is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCOMINGCHANNELS: {
                    if("layout/list_item_coming_channels_0".equals(tag)) {
                        return new ListItemComingChannelsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_coming_channels is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMOVIES: {
                    if("layout/list_item_movies_0".equals(tag)) {
                        return new ListItemMoviesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_movies is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMOVIESNEW: {
                    if("layout/list_item_movies_new_0".equals(tag)) {
                        return new ListItemMoviesNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_movies_new is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMOVIESPAUSED: {
                    if("layout/list_item_movies_paused_0".equals(tag)) {
                        return new ListItemMoviesPausedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_movies_paused is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMNEWS: {
                    if("layout/list_item_news_0".equals(tag)) {
                        return new ListItemNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_news is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMTVCHANNELS: {
                    if("layout/list_item_tv_channels_0".equals(tag)) {
                        return new ListItemTvChannelsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_tv_channels is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMTVSHOWS: {
                    if("layout/list_item_tv_shows_0".equals(tag)) {
                        return new ListItemTvShowsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_tv_shows is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not one of the fourteen layouts registered here.
        return null;
    }

    /**
     * Handles layouts inflated with several root views; only views[0] supplies the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so views[0] is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // With no cases, a registered layout passes the tag check and then falls through to
            // null; a null tag on the first view still throws above.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Example: "layout/fragment_news_0" gives R.layout.fragment_news, while a null tag or one
     * absent from InnerLayoutIdLookup, such as "layout/fragment_news_1", gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for a missing key, and unboxing that directly would throw, so
        // the null is replaced by 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name stored for a binding variable id, for example 3 gives "clickListener"; an
     * id outside 0 to 11 gives null because SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call holding the base adapters mapper from the data binding
     * library, so the bindings it covers are resolved alongside the ones here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested class holding the id-to-name table; Java initializes it only on first use, so the
     * table is filled the first time convertBrIdToString runs. Ids run without gaps from 0 to 11,
     * matching the capacity of 12.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "accountPurchase");
            sKeys.put(2, "accountSubscription");
            sKeys.put(3, "clickListener");
            sKeys.put(4, "homeFeedChannelsTrending");
            sKeys.put(5, "homeFeedComingChannels");
            sKeys.put(6, "homeFeedMovies");
            sKeys.put(7, "homeFeedMoviesNew");
            sKeys.put(8, "homeFeedMoviesPaused");
            sKeys.put(9, "homeFeedTvChannels");
            sKeys.put(10, "homeFeedTvShows");
            sKeys.put(11, "newsFeed");
        }
    }

    /**
     * Keys must be exactly the tag strings compared in getDataBinder; if one side changes without
     * the other, getLayoutId and getDataBinder disagree about the same layout. Like InnerBrLookup,
     * it is filled on first use, here the first getLayoutId call with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            sKeys.put("layout/dynamic_custom_dialog_0", com.braradex.braradex.webtv.R.layout.dynamic_custom_dialog);
            sKeys.put("layout/fragment_home_feed_0", com.braradex.braradex.webtv.R.layout.fragment_home_feed);
            sKeys.put("layout/fragment_news_0", com.braradex.braradex.webtv.R.layout.fragment_news);
            sKeys.put("layout/fragment_news_detail_0", com.braradex.braradex.webtv.R.layout.fragment_news_detail);
            sKeys.put("layout/list_item_account_purchases_0", com.braradex.braradex.webtv.R.layout.list_item_account_purchases);
            sKeys.put("layout/list_item_account_subscriptions_0", com.braradex.braradex.webtv.R.layout.list_item_account_subscriptions);
            sKeys.put("layout/list_item_channels_trending_0", com.braradex.braradex.webtv.R.layout.list_item_channels_trending);
            sKeys.put("layout/list_item_coming_channels_0", com.braradex.braradex.webtv.R.layout.list_item_coming_channels);
            sKeys.put("layout/list_item_movies_0", com.braradex.braradex.webtv.R.layout.list_item_movies);
            sKeys.put("layout/list_item_movies_new_0", com.braradex.braradex.webtv.R.layout.list_item_movies_new);
            sKeys.put("layout/list_item_movies_paused_0", com.braradex.braradex.webtv.R.layout.list_item_movies_paused);
            sKeys.put("layout/list_item_news_0", com.braradex.braradex.webtv.R.layout.list_item_news);
            sKeys.put("layout/list_item_tv_channels_0", com.braradex.braradex.webtv.R.layout.list_item_tv_channels);
            sKeys.put("layout/list_item_tv_shows_0", com.braradex.braradex.webtv.R.layout.list_item_tv_shows);
        }
    }
}
