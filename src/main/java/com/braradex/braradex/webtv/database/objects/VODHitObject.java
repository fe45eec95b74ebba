/*
 * Plain holder pairing id_vod, kept as text, with its hit count.
 */
package com.braradex.braradex.webtv.database.objects;

/**
 * Answer of apiv2/vod/totalhits.
 */
public class VODHitObject {

    public String id_vod;
    public int hits;
}
