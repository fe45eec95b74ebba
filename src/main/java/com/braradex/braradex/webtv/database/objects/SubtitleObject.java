/*
 * Holds one subtitle track in public fields, filled like the other DatabaseObject models.
 */
package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * A VOD subtitle track (apiv2/vod/subtitles).
 */
public class SubtitleObject extends DatabaseObject {

    public String title;
    public String language;
    public String url;

    public SubtitleObject() {
        // Passes url where models with an id pass "id", because this model has no id field.
        super(SubtitleObject.class, "url");
    }
}
