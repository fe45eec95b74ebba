/*
 * Builds one GET request per page of channel numbers, sends it through the shared Volley queue and
 * turns the JSON array into a NewEPGDataImpl for the EPGDataListener. Success and failure both end
 * with the listener releasing the EPG view's keys, so a finished request does not leave the guide
 * locked. goToLiveNowEvent is read when the response arrives, not when the request is made.
 */
package com.braradex.braradex.webtv.players.epg.big_screen.service;

import android.content.Context;
import android.view.KeyEvent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.framework.utilityframe.log.log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braradex.braradex.webtv.network.MakeWebRequests;
import com.braradex.braradex.webtv.network.RequestQueueSingleton;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.ChannelEPG;
import com.braradex.braradex.webtv.players.epg.big_screen.misc.EPGDataListener;
import com.braradex.braradex.webtv.players.epg.big_screen.misc.NewEPGDataImpl;
import com.braradex.braradex.webtv.util.Server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one page of the big-screen EPG: GET apiv2/channels/epgdata?channelnumbers=a,b,... (a bare
 * array of channels with their programmes), authenticated like the mobile EPG service.
 */
public class MedialaanEPGService {

    private static final String TAG = "MedialaanEPGService ";
    private final String URL = Server.AppHost + "/apiv2/channels/epgdata";
    private final Context context;
    /**
     * Shared by every request from this instance, and read only when a response arrives.
     */
    private boolean goToLiveNowEvent = false;

    public MedialaanEPGService(Context context) {
        this.context = context;
    }

    /** When set, the loaded page selects the programme on air. */
    public void setGoToLiveNowEvent(boolean goToLiveNowEvent) {
        this.goToLiveNowEvent = goToLiveNowEvent;
    }

    /**
     * channelNumbers is a comma-separated list. On an error the listener's keys are released and the
     * current page stays.
     */
    public void requestByChannels(final EPGDataListener listener, String channelNumbers, final KeyEvent event) {
        // The channel list goes into the query string as given, without URL encoding.
        StringRequest epgRequest = new StringRequest(Request.Method.GET, URL + "?channelnumbers=" + channelNumbers,
                response -> {
                    try {
                        // The TypeToken captures List<ChannelEPG> so that Gson builds typed
                        // elements from the bare array.
                        List<ChannelEPG> channels = new Gson().fromJson(response, new TypeToken<List<ChannelEPG>>() {
                        }.getType());
                        // Volley delivers responses on the main thread, so the view can be updated
                        // directly from here.
                        listener.processData(new NewEPGDataImpl(channels), event, goToLiveNowEvent);
                    } catch (Exception e) {
                        // Reached by a malformed body and by any exception thrown while the page
                        // is being shown.
                        e.printStackTrace();
                        listener.releaseKeys();
                    }
                },
                error -> {
                    log.i(TAG + " requestByChannels error:" + error.toString());
                    listener.releaseKeys();
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // The auth header is the request parameter map's toString, URL-encoded as UTF-8;
                // if encoding fails the header is sent empty.
                HashMap<String, String> hashMap = MakeWebRequests.httpRequestParameters();
                String param = "";
                try {
                    param = URLEncoder.encode(hashMap.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Map<String, String> params = new HashMap<>();
                params.put("auth", param);
                return params;
            }
        };
        // No HTTP caching, so every page is fetched fresh.
        epgRequest.setShouldCache(false);
        // The tag lets the queue cancel all big-screen EPG requests together.
        epgRequest.setTag("epgBigScreen");
        // 30 s timeout and one retry; a backoff multiplier of 1 gives the retry the same timeout.
        epgRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        RequestQueueSingleton.getInstance().addToRequestQueue(epgRequest);
    }
}
