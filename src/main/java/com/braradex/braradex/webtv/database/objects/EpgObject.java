package com.braradex.braradex.webtv.database.objects;

/**
 * One programme of apiv2/channels/event (the current and the next one of a channel).
 */
public class EpgObject {

    public int id;
    public int channel_number;
    public String title;
    public String description;
    public String genre;
    public String program_start;
    public String program_end;
    public String status;
}
