package com.braradex.braradex.webtv.database.objects;

/**
 * Answer of apiv2/channels/program_info. status is "live", "future", "catchup" or "past";
 * scheduled and has_catchup are "true" or "false".
 */
public class ScheduleEpgInfo {

    public int id;
    public String status;
    public String genre;
    public String program_title;
    public String program_description;
    public String scheduled;
    public String has_catchup;
    public int channel_number;
    public String program_start;
    public String program_end;
}
