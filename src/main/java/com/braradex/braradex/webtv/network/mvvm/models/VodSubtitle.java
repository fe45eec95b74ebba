package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * A subtitle track of a movie or an episode (vod_subtitles): title is the language name matched
 * against the card's default_language, url the subtitle file.
 */
public class VodSubtitle {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
