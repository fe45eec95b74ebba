package com.braradex.braradex.webtv.util;

/**
 * Base addresses of the backend. MainActivity replaces AppHost (and currentServer with it) with
 * the stored SERVER preference when there is one.
 */
public class Server {

    /** Base of the API, with a trailing slash; relative API paths are appended to it. */
    public static String AppHost = "http://localhost/";

    /** AppHost without the trailing slash, for paths that start with "/". */
    public static String currentServer = "http://localhost";

    /** Replaces the leading "~" of relative image paths. */
    public static String imagesServer = "http://localhost";
}
