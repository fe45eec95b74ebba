/*
 * Plain holder of the account's contact fields, all text; unlike the stored models it does not
 * extend DatabaseObject.
 */
package com.braradex.braradex.webtv.database.objects.personal_activity_objects;

/**
 * Personal data of the account (apiv2/customer_app/user_data).
 */
public class UserInfoObject {

    public String username;
    public String email;
    public String firstname;
    public String lastname;
    public String address;
    public String city;
    public String telephone;
    public String country;
}
