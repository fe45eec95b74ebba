package com.braradex.braradex.webtv.players.exoplayer;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braradex.braradex.webtv.database.objects.ChannelCategoryObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The genre list of the live TV player: "all channels" first, then the channel categories. The
 * player wires the click (configureGenreList) and shows it (openGenreList).
 */
public class ChannelMenuCategoryList extends ListView {

    /** Id standing for all categories. */
    public static final int ALL_CATEGORIES = 0;
    private final List<ChannelCategoryObject> categories;

    public ChannelMenuCategoryList(Context context, ArrayList<ChannelCategoryObject> categories) {
        super(context);
        this.categories = categories;
        List<String> names = new ArrayList<>();
        names.add(context.getString(com.braradex.braradex.webtv.R.string.all_channels));
        for (ChannelCategoryObject category : categories) {
            names.add(category.name);
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        setChoiceMode(CHOICE_MODE_SINGLE);
        setFocusable(true);
    }

    /** The category id at a list position (position 0: ALL_CATEGORIES). */
    public int getCategoryId(int position) {
        return position == 0 ? ALL_CATEGORIES : categories.get(position - 1).id;
    }
}
