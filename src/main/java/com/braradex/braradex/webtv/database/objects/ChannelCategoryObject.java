package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * Live TV genre (apiv2/channels/genre); stored in its table by DashboardActivity, with id 0 for
 * "all categories".
 */
public class ChannelCategoryObject extends DatabaseObject {

    public int id;
    public String name;

    public ChannelCategoryObject() {
        super(ChannelCategoryObject.class, "id");
    }
}
