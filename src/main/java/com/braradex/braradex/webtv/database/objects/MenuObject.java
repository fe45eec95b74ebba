package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * Main menu entry of apiv2/main/device_menu, stored in its table by DashboardActivity. menucode
 * selects the screen the entry opens (a number sent as text); parent_id is 0 for the first layer.
 */
public class MenuObject extends DatabaseObject {

    public int id;
    public String menucode;
    public String title;
    public String icon;
    public String url;
    public String menu_description;
    public int parent_id;

    public MenuObject() {
        super(MenuObject.class, "id");
    }
}
