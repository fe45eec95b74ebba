/*
 * Holds one subscription package in public fields; start_date and end_date stay text, while
 * daysleft is a number.
 */
package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * A package of the user's subscription.
 */
public class SubscriptionObject extends DatabaseObject {

    public String package_name;
    public String start_date;
    public String end_date;
    public int daysleft;

    public SubscriptionObject() {
        // Passes package_name where models with an id pass "id", because this model has no id
        // field.
        super(SubscriptionObject.class, "package_name");
    }
}
