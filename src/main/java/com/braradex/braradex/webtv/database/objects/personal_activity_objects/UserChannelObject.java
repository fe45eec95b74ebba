package com.braradex.braradex.webtv.database.objects.personal_activity_objects;

/**
 * A channel the user added himself (apiv2/customer_app/channel_list, add_channel, edit_channel).
 */
public class UserChannelObject {

    public int id;
    public int channel_number;
    public String title;
    public String description;
    public String stream;
    public String icon_url;
    public int genre_id;
}
