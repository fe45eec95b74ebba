package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * On-screen display of a channel (apiv2/channels/osd): the programme on now, how far it has run
 * (percentage) and the next one.
 */
public class OSDObject {

    public int channel_number;
    public String title;
    public String icon_url;
    public int program_id;
    public String program_title;
    public String program_description;
    public String program_start;
    public String program_end;
    public int percentage;
    public String next_program_title;
    public String next_program_start;
}
