package com.braradex.braradex.webtv.database.objects.personal_activity_objects;

/**
 * Answer of apiv2/customer_app/reset_pin: the new PIN went to this e-mail.
 */
public class ForgotPinObject {

    public String pin;
    public String email;
}
