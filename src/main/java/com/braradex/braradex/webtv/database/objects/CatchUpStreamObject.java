package com.braradex.braradex.webtv.database.objects;

/**
 * Answer of apiv2/channels/catchup_stream: the stream of a past programme.
 */
public class CatchUpStreamObject {

    public String streamurl;
    public int channel_number;
    public String program_start;
}
