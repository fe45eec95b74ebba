/*
 * Holds one subscription combo in public fields, which DatabaseObject.importData can fill from a
 * row map.
 */
package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * A subscription combo (apiv2/combos/list).
 */
public class ComboObject extends DatabaseObject {

    public int id;
    public String name;
    public int duration;
    public String price;

    public ComboObject() {
        // Passes its own class and the id field name to DatabaseObject, as the other stored models
        // do.
        super(ComboObject.class, "id");
    }
}
