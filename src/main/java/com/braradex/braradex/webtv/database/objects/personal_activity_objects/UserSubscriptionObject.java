package com.braradex.braradex.webtv.database.objects.personal_activity_objects;

/**
 * One package of the account's subscription (apiv2/customer_app/subscription).
 */
public class UserSubscriptionObject {

    public String package_name;
    public String start_date;
    public String end_date;
    public int daysleft;
}
