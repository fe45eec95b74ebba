/*
 * Plain holder of one purchase row; every field, sale_date and combo_duration included, is kept as
 * text.
 */
package com.braradex.braradex.webtv.database.objects.personal_activity_objects;

/**
 * One purchase of the account (apiv2/customer_app/salereport).
 */
public class UserSalesReportObject {

    public String sale_date;
    public String user_username;
    public String distributorname;
    public String combo_name;
    public String combo_duration;
}
