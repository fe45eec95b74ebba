package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * Menu entry of a lower menu layer: the entries whose parent_id is the entry chosen above
 * (see DatabaseQueries.getAllMenuObjectsLayer). id and menucode are numbers sent as text.
 */
public class MenuObjectLayer extends DatabaseObject {

    public String id;
    public String menucode;
    public String title;
    public String icon;
    public String url;
    public String menu_description;
    public int parent_id;

    public MenuObjectLayer() {
        super(MenuObjectLayer.class, "id");
    }
}
