package com.braradex.braradex.webtv.database.objects;

/**
 * One past programme of apiv2/channels/catchup_events. programstart and programend are
 * "MM/dd/yyyy HH:mm:ss" in the device time zone; duration is in seconds.
 */
public class CatchUpObject {

    public int id;
    public String title;
    public String description;
    public String programstart;
    public String programend;
    public String duration;
}
