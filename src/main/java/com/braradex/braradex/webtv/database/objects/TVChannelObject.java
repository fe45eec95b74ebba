package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * Live TV channel of apiv2/channels/list, also the row of the TVChannelObject table that
 * DatabaseQueries reads. pin_protected, adult, token and catchup are "true" or "false" (text, so
 * they survive the table, which stores booleans as 1/0); a channel with token "true" gets its
 * stream token from token_url before playing; contentId is the id the DRM token is asked for when
 * drm_platform is "verimatrix".
 */
public class TVChannelObject extends DatabaseObject {

    public int id;
    public int channel_number;
    public String title;
    public String icon_url;
    public String stream_url;
    public int genre_id;
    public String pin_protected;
    public String adult;
    public String drm_platform;
    public String contentId;
    public String token;
    public String token_url;
    public String favorite_channel;
    public String catchup;

    public TVChannelObject() {
        super(TVChannelObject.class, "channel_number");
    }

    public boolean hasToken() {
        return "true".equalsIgnoreCase(token);
    }

    /**
     * Name under which MakeWebRequests.getPermanentFile1 saves a downloaded icon in the app's
     * files dir: the last path segment of the URL, spaces encoded as %20.
     */
    public static String getFilename(String url) {
        url = url.replace(" ", "%20");
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
