package com.braradex.braradex.webtv.mobile_homepage.search;

/**
 * The kind of content the search screen's selected tab looks for.
 */
public enum SearchType {
    TV_PROGRAM,
    MOVIE,
    TV_SHOW
}
