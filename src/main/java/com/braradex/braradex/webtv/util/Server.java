package com.braradex.braradex.webtv.util;

/**
 * Base addresses of the backend. MainActivity replaces AppHost (and currentServer with it) with
 * the stored SERVER preference when there is one.
 */
public class Server {

    /** The server: scheme, host and port, no trailing slash; paths that start with "/" are appended to it. */
    public static String AppHost = "http://localhost";

    /** The same address, under the name BraradexViewModel reads it by. */
    public static String currentServer = "http://localhost";

    /** Replaces the leading "~" of relative image paths. */
    public static String imagesServer = "http://localhost";
}
