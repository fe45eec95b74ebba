/*
 * Fetches electronic programme guide data over HTTP with Volley and turns it into linked channel
 * and event structures that it hands to an EPGDataListener. getData either sends single-channel
 * requests around the selected index and then batched requests of up to ten channel numbers, or,
 * when filter_epg_by_channels is false, one time-range request. getDataInitial instead builds a
 * channel skeleton with empty schedules from the local database. Every response body is wrapped as
 * a channels array and passed through parseData, which links channels into a ring and events into
 * per-channel chains. Channel IDs come from the shared currentChannelID counter, which
 * requestByChannels resets, and activityFinish cancels the tagged requests.
 */
package com.braradex.braradex.webtv.players.epg.mobile.service;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.framework.utilityframe.log.log;
import com.google.common.collect.Maps;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.network.MakeWebRequests;
import com.braradex.braradex.webtv.network.RequestQueueSingleton;
import com.braradex.braradex.webtv.players.epg.mobile.EPGData;
import com.braradex.braradex.webtv.players.epg.mobile.domain.EPGChannel;
import com.braradex.braradex.webtv.players.epg.mobile.domain.EPGEvent;
import com.braradex.braradex.webtv.players.epg.mobile.misc.EPGDataImpl;
import com.braradex.braradex.webtv.players.epg.mobile.misc.EPGDataListener;
import com.braradex.braradex.webtv.util.Server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedialaanEPGService {

    /**
     * Endpoint for all EPG requests; the query string selects either a time range (_start, _end)
     * or a comma-separated list of channel numbers.
     */
    private final String URL = Server.AppHost + "/apiv2/channels/epgdata";

    /**
     * Picks the request path in getData: true sends channel-number requests and false sends one
     * time-range request. Nothing in this class changes it.
     */
    private boolean filter_epg_by_channels = true;

    private String TAG = "MedialaanEPGService ";
    private Context context;
    /**
     * Channel rows loaded by parseDataInitial, filtered by category and by the adult flag.
     */
    ArrayList<TVChannelObject> channels;

    /**
     * Shared by parseData across every response. The trailing Z is quoted, so it is matched as a
     * plain character and not read as a zone.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Static, so the most recently constructed instance sets the category for all instances; 0
     * selects every channel in parseDataInitial.
     */
    public static int current_category_id;
    /**
     * Passed to both database channel queries in parseDataInitial.
     */
    public static boolean is_adult_content = true;

    /**
     * Running ID given to each channel parsed from a response. It carries on across responses
     * until requestByChannels sets it back to 0.
     */
    private int currentChannelID;
    /**
     * Set to the first channel of each parsed response, so it holds the first channel of whichever
     * response was parsed last.
     */
    public static EPGChannel firstChannelWithEpg;
    /**
     * Counts completed parseData calls. It is static and is not reset in this class.
     */
    public static int initialPopulation = 0;

    private EPGEvent epgEvent = null;
    private int current_start;
    private int current_end;
    private int epg_end_global;

    /**
     * Writes the static current_category_id through this, so a new instance changes the category
     * seen by every instance.
     */
    public MedialaanEPGService(Context context , int current_category_id) {
        this.context = context;
        this.current_category_id = current_category_id;
    }

    /**
     * In channel mode both request sets go out in one call: single-channel requests near selection
     * first, then the batches. Each delivers through processData with selection and a last-page
     * flag.
     */
    public void getData(final EPGDataListener listener, final int baseDay, final int epg_start, final int epg_end, String category, final int[] channelNumbers , int selection) {
        epg_end_global = epg_end;
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, baseDay);

        if (filter_epg_by_channels) {
            getCurrentChannels(listener, channelNumbers, selection);
            requestByChannels(listener, channelNumbers , selection);
        } else
            requestByTime(listener, epg_start, epg_end);
    }

    /**
     * Runs synchronously. The listener gets a channel skeleton from the local database, with each
     * channel's event list empty.
     */
    public void getDataInitial(final EPGDataListener listener, int baseDay, int epg_end) {
        listener.processData(parseDataInitial(baseDay, epg_end));
    }

    /**
     * Fetches the whole guide for one time window in a single request and delivers it as page 0
     * through the one-argument processData.
     */
    private void requestByTime(final EPGDataListener listener, final int epg_start, final int epg_end) {
        StringRequest epgRequest = new StringRequest(
                Request.Method.GET,
                URL + "?_start=" + epg_start + "&_end=" + epg_end,
                response -> {
                    // The server body is a bare JSON array of channels. Wrapping it under a
                    // channels key lets parseData read it with getJSONArray.
                    String r = "{\"channels\":" + response + "}";
                    try {
                        JSONObject jsonObject = new JSONObject(r);
                        EPGData epgData = parseData(jsonObject, 0);
                        listener.processData(epgData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> log.i("")) {
            @Override
            public Map<String, String> getHeaders() {
                // The auth header carries the URL-encoded toString of the request parameter map.
                // UTF-8 is a charset every Java platform must support, so the catch, which would
                // leave param empty, does not run in practice.
                HashMap<String, String> hashMap = MakeWebRequests.httpRequestParameters();
                String param = "";
                try {
                    param = URLEncoder.encode(hashMap.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Map<String, String>  params = new HashMap<>();
                params.put("auth", param);
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public void addMarker(String tag) {
                super.addMarker(tag);
                tag.equals("cache-hit");
            }
        };
        // Cached responses may be reused. The retry policy gives a 5 s first timeout and one
        // retry, and the retry's timeout grows by 5 s times the multiplier 1.0, to 10 s.
        epgRequest.setShouldCache(true);
        epgRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        RequestQueueSingleton.getInstance().addToRequestQueue(epgRequest);
    }

    /**
     * Splits the span after epg_end into seven back-to-back windows of 240 units. i = 0, 4, …, 24
     * gives starts epg_end, epg_end + 240, …, epg_end + 1440. Each window's page is its i, and
     * requests are queued only when filter_epg_by_channels is false.
     */
    private void requestByTime(final EPGDataListener listener, final int epg_end) {

        for (int i = 0; i < 25; i += 4) {
            current_start = epg_end + 60 * i;
            current_end = current_start + 240;
            // Copied into a local so each response callback keeps its own window's i, while
            // current_start and current_end are overwritten on the next pass.
            int page = i;
            StringRequest epgRequest = new StringRequest(
                    Request.Method.GET,
                    URL + "?_start=" + current_start + "&_end=" + current_end,
                    response -> {
                        String r = "{\"channels\":" + response + "}";
                        try {
                            JSONObject jsonObject = new JSONObject(r);
                            EPGData epgData = parseData(jsonObject, page);
                            listener.processData(epgData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    },
                    error -> log.i(TAG + " requestByTime parseNetworkResponse:" + error.getMessage() + " " + error.networkResponse + " " + error.toString()));
            if (!filter_epg_by_channels) {
                epgRequest.setShouldCache(true);
                epgRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
                RequestQueueSingleton.getInstance().addToRequestQueue(epgRequest);
            }
        }
    }

    private void requestByChannels(final EPGDataListener listener, final int[] channelNumbers , int selection) {
        // Restarts channel IDs, so channels from responses parsed after this call are numbered
        // from 0 in the order they are parsed.
        currentChannelID = 0;
        String channelNumber = "";
        boolean lastPage = false;
        for (int i = 0; i < channelNumbers.length; i++) {
            channelNumber += channelNumbers[i] + ",";
            // channels are requested in pages of ten
            if (i % 10 == 9 || i == channelNumbers.length -1) {

                // A batch is flushed after every tenth number and at the last index.
                // With 25 numbers, batches go out at i = 9, 19 and 24, as pages 0, 1 and 3.
                final int page = i == channelNumbers.length - 1 ? (i / 10 + 1) : (i / 10);
                // lastPage is true once fewer than ten numbers lie beyond page * 10. With 25
                // numbers that holds for page 3 only.
                lastPage = channelNumbers.length - page * 10 > 9 ? false : true;
                // Drops the trailing comma, so the numbers 101, 102 and 103 become the parameter
                // 101,102,103.
                final String finalChannelNumberParam = channelNumber.substring(0, channelNumber.length() - 1);
                // Captured per batch so each callback reports the flag for its own page, not the
                // value left by later passes.
                final boolean finalLastPage = lastPage;
                StringRequest epgRequest = new StringRequest(
                        Request.Method.GET,
                        URL + "?channelnumbers=" + finalChannelNumberParam,
                        response -> {
                            String r = "{\"channels\":" + response + "}";
                            try {
                                JSONObject jsonObject = new JSONObject(r);
                                EPGData epgData = parseData(jsonObject, page);
                                // The three-argument processData passes the selected index and
                                // whether this batch is the final page.
                                listener.processData(epgData, selection, finalLastPage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        },
                    error -> log.i(TAG + " requestByChannels error:" + error.getMessage() + " " + error.networkResponse + " " + error.toString())) {
                    @Override
                    public Map<String, String> getHeaders() {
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

                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        return super.parseNetworkResponse(response);
                    }
                };
                epgRequest.setShouldCache(true);
                // The tag lets activityFinish cancel these requests. The 30 s first timeout grows
                // to 60 s on the single retry.
                epgRequest.setTag("epgByChannelNumbers");
                epgRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                RequestQueueSingleton.getInstance().addToRequestQueue(epgRequest);
                // Clears the buffer so the next batch starts with no numbers from the previous
                // one.
                channelNumber = "";
            }
        }
    }

    /**
     * Builds an EPGDataImpl from one wrapped response. Channels keep response order, are linked
     * into a ring, and each gets its own event chain; on the response's first channel,
     * placeholders fill the gap before its first event or after its last event relative to now.
     */
    private EPGData parseData(JSONObject jsonObject, int current_i) {
        EPGChannel prev = null;
        TimeZone tz = TimeZone.getDefault();
        // The 'Z' in the pattern is a literal, so the parser reads each time as local. The zone
        // offset at each parsed time is then added to that time, e.g. +7,200,000 ms in a
        // UTC+2 zone.
        try {
            // A LinkedHashMap keeps the channels in response order when they are handed to
            // EPGDataImpl.
            Map<EPGChannel, List<EPGEvent>> map = Maps.newLinkedHashMap();
            EPGChannel channel = null;
            EPGEvent previous = null;
            EPGChannel first = null;
            JSONArray channels = jsonObject.getJSONArray("channels");
            for (int c = 0; c < channels.length(); c++) {
                JSONObject channelObject = channels.getJSONObject(c);
                String id = channelObject.getString("channel_number");
                String icon = channelObject.getString("icon_url");
                // The ID comes from the shared counter, not from c, so channels from later
                // responses continue the numbering.
                channel = new EPGChannel(icon, id, currentChannelID);
                currentChannelID++;
                if (first == null) {
                    first = channel;
                    firstChannelWithEpg = channel;
                }
                if (prev != null) {
                    channel.setPreviousChannel(prev);
                    prev.setNextChannel(channel);
                }
                List<EPGEvent> epgEvents = new ArrayList<>();
                map.put(channel, epgEvents);
                previous = null;
                JSONArray epg_data = channelObject.getJSONArray("epg_data");
                // A channel with no programmes gets one placeholder from twelve hours before now
                // to twelve hours after, added both to the channel and to the map's list.
                if (epg_data.length() == 0) {
                    long epg_end = System.currentTimeMillis() - (long)3600000*12;
                    long epg_start = System.currentTimeMillis() + (long)3600000*12;
                    EPGEvent epgEvent = new EPGEvent(channel, epg_end, epg_start, "no epg", null, "dummy long description", 0);
                    // previous is reset per channel, so each channel's events form their own
                    // chain.
                    if (previous != null) {
                        epgEvent.setPreviousEvent(previous);
                        previous.setNextEvent(epgEvent);
                    }
                    channel.addEvent(epgEvent);
                    epgEvents.add(epgEvent);
                    previous = epgEvent;
                }
                for (int i = 0; i < epg_data.length(); i++) {
                    JSONObject event = epg_data.getJSONObject(i);
                    long start = dateFormat.parse(event.getString("program_start")).getTime();
                    start += tz.getOffset(start);
                    long end = dateFormat.parse(event.getString("program_end")).getTime();
                    end += tz.getOffset(end);
                    // An event that ends before it starts is still added; a toast names its title.
                    if (end < start) {
                        Toast.makeText(context , context.getResources().getString(R.string.mobile_epg_time_error) + event.getString("title") , Toast.LENGTH_LONG).show();
                    }
                    // Only the response's first channel is padded. If its first event starts in
                    // the future, a placeholder runs from an hour ago up to that start, capped at
                    // an hour from now. With now at 10:00, a start of 10:30 gives 09:00 to 10:30
                    // and a start of 12:00 gives 09:00 to 11:00.
                    if (c == 0 && i == 0 && start > System.currentTimeMillis()) {
                        long programStart = System.currentTimeMillis() - 3600000;
                        long programEnds = start < System.currentTimeMillis() + 3600000 ? start : System.currentTimeMillis() + 3600000;
                        EPGEvent epgEventNoEpg = new EPGEvent(channel, programStart, programEnds, "no epg", null, "dummy long description", 0);
                        if (previous != null) {
                            epgEventNoEpg.setPreviousEvent(previous);
                            previous.setNextEvent(epgEventNoEpg);
                        }
                        // The lead placeholder joins the channel and the event chain but not
                        // epgEvents, so the map's list holds only real events for this channel.
                        channel.addEvent(epgEventNoEpg);
                        previous = epgEventNoEpg;
                    }
                    // The id field is read as a string and parsed; a value that is not an integer
                    // throws and fails the whole response.
                    EPGEvent epgEvent = new EPGEvent(channel, start, end, event.getString("title"), null, event.getString("long_description"), Integer.parseInt(event.getString("id")));
                    if (previous != null) {
                        epgEvent.setPreviousEvent(previous);
                        previous.setNextEvent(epgEvent);
                    }
                    channel.addEvent(epgEvent);
                    epgEvents.add(epgEvent);
                    // Mirror case for the first channel's last event when it ended before now. A
                    // placeholder runs from that end, but no earlier than an hour ago, to an hour
                    // from now. With now at 10:00, an end of 08:00 gives 09:00 to 11:00 and an end
                    // of 09:30 gives 09:30 to 11:00. It is also kept out of epgEvents.
                    if (c == 0 && i == epg_data.length() - 1 && end < System.currentTimeMillis()) {
                        long programStart = System.currentTimeMillis() + 3600000;
                        long programEnds = end < System.currentTimeMillis() - 3600000 ? System.currentTimeMillis() - 3600000 : end;
                        EPGEvent epgEventNoEpg = new EPGEvent(channel, programEnds, programStart, "no epg", null, "dummy long description", 0);
                        epgEventNoEpg.setPreviousEvent(epgEvent);
                        epgEvent.setNextEvent(epgEventNoEpg);
                        channel.addEvent(epgEventNoEpg);
                        previous = epgEventNoEpg;
                    } else
                        previous = epgEvent;

                }
                prev = channel;
            }
            // Closes the ring so the last channel's next is the first. With an empty channels
            // array, channel is still null here and this throws.
            channel.setNextChannel(first);
            first.setPreviousChannel(channel);
            EPGData epgData = new EPGDataImpl(map);
            initialPopulation++;
            return epgData;
        } catch (Throwable t) {
            throw new RuntimeException(t.getMessage(), t);
        }
    }

    /**
     * Builds the channel ring from the local database with empty event lists. IDs are the list
     * index and do not depend on currentChannelID.
     */
    private EPGData parseDataInitial(int baseDay, int epg_end) {
        EPGChannel prev = null;
        Map<EPGChannel, List<EPGEvent>> map = Maps.newLinkedHashMap();
        EPGChannel channel = null;
        EPGChannel first = null;
        // Category 0 loads every channel; any other value loads that category's channels. An empty
        // result leaves channel null, so closing the ring below throws.
        if (current_category_id == 0){
            channels = DatabaseQueries.getAllObjectChannels(is_adult_content);
        } else {
            channels = DatabaseQueries.getAllObjectChannels(current_category_id, is_adult_content);
        }

        for (int c = 0; c < channels.size(); c++) {
            String id = "" + channels.get(c).channel_number;
            String icon = channels.get(c).icon_url;
            channel = new EPGChannel(icon, id, c);
            if (first == null) {
                first = channel;
            }
            if (prev != null) {
                channel.setPreviousChannel(prev);
                prev.setNextChannel(channel);
            }
            List<EPGEvent> epgEvents = new ArrayList<>();
            map.put(channel, epgEvents);
            prev = channel;
        }
        channel.setNextChannel(first);
        first.setPreviousChannel(channel);
        return new EPGDataImpl(map);
    }

    /**
     * Cancels requests tagged epgByChannelNumbers, which come from requestByChannels and
     * getCurrentChannels. Time-range requests carry no tag and are not cancelled.
     */
    public void activityFinish() {
        final RequestQueue requestQueue = RequestQueueSingleton.getInstance().getRequestQueue();
        requestQueue.cancelAll("epgByChannelNumbers");
    }

    /**
     * Sends one request per channel for up to ten indices, from selection − 5 to selection + 4,
     * and each delivery reports lastPage true.
     */
    private void getCurrentChannels(final EPGDataListener listener, final int[] channelNumbers, int selection) {
        // The range is clamped to the array, so with selection 3 requests go out for indices
        // 0 to 7.
        for(int i = Math.max(0, selection - 5); i < Math.min(selection + 5, channelNumbers.length); i++) {
            String channelNumber = "";
            channelNumber += channelNumbers[i] + ",";
            // Same page rule as the batches: with 25 numbers, index 12 is page 1 and the last
            // index, 24, becomes page 3.
            final int page = i == channelNumbers.length - 1 ? (i / 10 + 1) : (i / 10);
            String finalChannelNumberParam = channelNumber.substring(0, channelNumber.length() - 1);
            StringRequest epgRequest = new StringRequest(
                    Request.Method.GET,
                    URL + "?channelnumbers=" + finalChannelNumberParam,
                    response -> {
                        String r = "{\"channels\":" + response + "}";
                        try {
                            JSONObject jsonObject = new JSONObject(r);
                            // Only the first channel of the reply is used, to build a throwaway
                            // channel and a placeholder event spanning twelve hours either side of
                            // now.
                            JSONObject firstChannel = jsonObject.getJSONArray("channels").getJSONObject(0);
                            String id = firstChannel.getString("channel_number");
                            String icon = firstChannel.getString("icon_url");
                            EPGChannel mChannel = new EPGChannel(icon, id, currentChannelID);
                            long start = System.currentTimeMillis() - 3600000*12;
                            long end = System.currentTimeMillis() + 3600000*12;
                            EPGEvent temp = new EPGEvent(mChannel, start, end, "no epg", null, "description", 0);
                            // Parsing and delivery depend on that placeholder's isCurrent().
                            if (temp.isCurrent()) {
                                EPGData epgData = parseData(jsonObject, page);
                                listener.processData(epgData, selection, true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    },
                    error -> log.w(TAG + "getCurrentChannels error: " + error.getMessage() + " " + error.networkResponse + " " + error.toString())
            ) {
                @Override
                public Map<String, String> getHeaders() {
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

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }
            };
            // getData calls this only when the flag is true, so on that path the check passes and
            // every request is queued.
            if (filter_epg_by_channels) {
                epgRequest.setShouldCache(true);
                epgRequest.setTag("epgByChannelNumbers");
                epgRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                RequestQueueSingleton.getInstance().addToRequestQueue(epgRequest);
            }
        }
    }
}
