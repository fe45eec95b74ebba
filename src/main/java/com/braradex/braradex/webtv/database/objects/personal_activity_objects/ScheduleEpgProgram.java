package com.braradex.braradex.webtv.database.objects.personal_activity_objects;

/**
 * Answer of apiv2/channels/schedule: the programme's reminder is on when scheduled is true.
 */
public class ScheduleEpgProgram {

    public int program_id;
    public boolean scheduled;
}
