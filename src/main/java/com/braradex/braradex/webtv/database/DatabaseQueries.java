package com.braradex.braradex.webtv.database;

import com.braradex.braradex.webtv.database.objects.ChannelCategoryObject;
import com.braradex.braradex.webtv.database.objects.MenuObject;
import com.braradex.braradex.webtv.database.objects.MenuObjectLayer;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.global.Global;
import com.framework.utilityframe.database.DatabaseObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads of the local tables that Global.initializeDatabase registers. Each row comes back as a new
 * model object filled through DatabaseObject.importData. Before the database is open every query
 * gives an empty result (DatabaseManager.select returns an empty list then).
 */
public class DatabaseQueries {

    /**
     * The channel with this number, or null when the table has none.
     */
    public static TVChannelObject getChannelByNumber(int channelNumber) {
        ArrayList<TVChannelObject> channels = selectChannels("SELECT * FROM TVChannelObject WHERE channel_number = ?", channelNumber);
        return channels.isEmpty() ? null : channels.get(0);
    }

    /**
     * Every channel, ordered by number; adult channels only when showAdult is true.
     */
    public static ArrayList<TVChannelObject> getAllObjectChannels(boolean showAdult) {
        return selectChannels("SELECT * FROM TVChannelObject" + (showAdult ? "" : " WHERE " + notAdult())
                + " ORDER BY channel_number", null);
    }

    /**
     * The channels of one genre (category 0 means all), ordered by number; adult channels only
     * when showAdult is true.
     */
    public static ArrayList<TVChannelObject> getAllObjectChannels(int categoryId, boolean showAdult) {
        if (categoryId == 0) {
            return getAllObjectChannels(showAdult);
        }
        return selectChannels("SELECT * FROM TVChannelObject WHERE genre_id = ?"
                + (showAdult ? "" : " AND " + notAdult()) + " ORDER BY channel_number", categoryId);
    }

    /**
     * Numbers of the channels getAllObjectChannels(categoryId, showAdult) returns, in that order.
     */
    public static int[] getAllChannelNumbers(int categoryId, boolean showAdult) {
        ArrayList<TVChannelObject> channels = getAllObjectChannels(categoryId, showAdult);
        int[] numbers = new int[channels.size()];
        for (int i = 0; i < channels.size(); i++) {
            numbers[i] = channels.get(i).channel_number;
        }
        return numbers;
    }

    /**
     * Every stored live TV genre, the "all categories" entry (id 0) first.
     */
    public static ArrayList<ChannelCategoryObject> getAllCategoriesObjects() {
        ArrayList<ChannelCategoryObject> categories = new ArrayList<>();
        for (HashMap<String, String> row : select("SELECT * FROM ChannelCategoryObject ORDER BY id", null, new ChannelCategoryObject())) {
            ChannelCategoryObject category = new ChannelCategoryObject();
            category.importData(row);
            categories.add(category);
        }
        return categories;
    }

    /**
     * The menu entries under the entry parentId, in the order the server sent them. They are the
     * rows of the MenuObjectLayer table when it has any for that parent, otherwise the device menu
     * rows (MenuObject) with that parent_id.
     */
    public static ArrayList<MenuObjectLayer> getAllMenuObjectsLayer(int parentId) {
        ArrayList<HashMap<String, String>> rows = select("SELECT * FROM MenuObjectLayer WHERE parent_id = ?", parentId, new MenuObjectLayer());
        if (rows.isEmpty()) {
            rows = select("SELECT * FROM MenuObject WHERE parent_id = ? ORDER BY rowid", parentId, new MenuObject());
        }
        ArrayList<MenuObjectLayer> menu = new ArrayList<>();
        for (HashMap<String, String> row : rows) {
            MenuObjectLayer item = new MenuObjectLayer();
            item.importData(row);
            menu.add(item);
        }
        return menu;
    }

    private static String notAdult() {
        return "(adult IS NULL OR adult <> 'true')";
    }

    private static ArrayList<TVChannelObject> selectChannels(String sql, Integer value) {
        ArrayList<TVChannelObject> channels = new ArrayList<>();
        for (HashMap<String, String> row : select(sql, value, new TVChannelObject())) {
            TVChannelObject channel = new TVChannelObject();
            channel.importData(row);
            channels.add(channel);
        }
        return channels;
    }

    /** Runs sql with value, when not null, in its one "?". */
    private static ArrayList<HashMap<String, String>> select(String sql, Integer value, DatabaseObject model) {
        return Global.getDatabaseManager().select(sql, value == null ? null : new String[]{String.valueOf(value)}, model.fieldsToArrayList());
    }
}
