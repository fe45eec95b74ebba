/*
 * Builds analytics records for playback, loading, error and application events and sends each one
 * asynchronously to one of three endpoints (screen, timing and event) through the Retrofit API
 * service. Every public log method starts from the shared device and session map returned by
 * httpRequestParametersEvents. It then adds the per-event keys: category, action, label, value and
 * type, plus screen, program, player, resolution and bandwidth where it has them. Finally it hands
 * the map to eventsScreen, eventsTiming or eventsEvents. The catch-up methods derive elapsed
 * milliseconds from nanoTime marks kept in static fields of CatchUpRuler, and logCatchupChangeTime
 * resets its mark, so the order of catch-up calls shapes the reported values. Responses are
 * ignored and failures only print a stack trace, so nothing is retried or reported back to
 * callers.
 */
package com.braradex.braradex.webtv.network;

import android.os.Build;

import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.RetrofitHelper;
import com.braradex.braradex.webtv.players.catchup.CatchUpRuler;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.TimezoneUtil;
import com.braradex.braradex.webtv.util.Utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendAnalyticsLogs {
    private static final String TAG = "SendAnalyticsLogs";

    /**
     * Shared values for the event_action and event_type fields: PLAY is used as an action, while
     * TIMING and EVENT are used as event types.
     */
    public static final String PLAY = "play";
    public static final String TIMING = "timing";
    public static final String EVENT = "event";

    /**
     * Private keys of the request parameter map; the public string constants further down are
     * values stored under these keys.
     */
    private static final String EVENT_CATEGORY = "event_category";
    private static final String EVENT_ACTION = "event_action";
    private static final String EVENT_LABEL = "event_label";
    private static final String EVENT_VALUE = "event_value";
    private static final String EVENT_TYPE = "event_type";
    private static final String SCREEN_NAME = "screen_name";
    private static final String PROGRAM_NAME = "program_name";
    private static final String PLAYER_NAME = "player_name";
    private static final String PROGRAM_ID = "program_id";
    private static final String STREAM_RESOLUTION = "stream_resolution";

    /**
     * Public request key that, within this class, only logMovieVod sets.
     */
    public static final String CONTENT_ID = "content_id";

    /**
     * Holds the same text as SCREEN, so the screen event type is written under both names by
     * different methods.
     */
    public static final String EVENT_TYPE_SCREEN = "screen";

    public static final String EVENT_CATEGORY_VOD = "vod";
    public static final String EVENT_CATEGORY_APPLICATION = "application";
    public static final String EVENT_CATEGORY_CATCHUP = "catchup";

    /**
     * MAIN_MENU and SCREEN_NAME_MAIN_MENU hold identical text, as do EVENT_ACTION_LIVE_TV_EXIT and
     * LIVE_TV_EXIT, so switching one for the other changes nothing that is sent.
     */
    public static final String MAIN_MENU = "main menu";

    public static final String LIVE_TV = "live tv";
    public static final String SCREEN = "screen";

    public static final String SCREEN_NAME_MAIN_MENU = "main menu";
    public static final String SCREEN_NAME_LOGIN = "login";
    public static final String EVENT_ACTION_LIVE_TV_EXIT = "live tv exit";

    public static final String LIVE_TV_LOAD = "live tv load";
    public static final String LIVE_TV_EXIT = "live tv exit";
    public static final String LIVE_TV_PLAY = "live tv play";

    public static final String CHANNEL_CHANGE = "channel change";

    public static final String LOAD = "load";
    public static final String CHANNEL_ERROR = "channel error";

    /**
     * Same text as PLAY; the screen-view methods use this name and the play-time methods use PLAY.
     */
    public static final String EVENT_ACTION_PLAY = "play";

    public static final String STREAM_BANDWIDTH = "stream_bandwidth";


    /**
     * Reports the start of a live channel load to the events endpoint, with the channel name
     * serving as both label and screen name.
     */
    public static void logChannelLoading(String channelname, String playername, String programName, int programId) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, LIVE_TV_LOAD);
        params.put(EVENT_ACTION, LOAD);
        params.put(EVENT_LABEL, channelname);
        // The value is the wall-clock time of the call in milliseconds, not a duration, unlike the
        // other load methods that send elapsed time.
        params.put(EVENT_VALUE, "" + System.currentTimeMillis());
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, channelname);
        params.put(PROGRAM_NAME, programName);
        params.put(PLAYER_NAME, playername);
        params.put(PROGRAM_ID, String.valueOf(programId));
        // Resolution and bandwidth are sent as empty strings rather than left out, so the keys are
        // always present in this request.
        params.put(STREAM_RESOLUTION, "");
        params.put(STREAM_BANDWIDTH, "");

        eventsEvents(params);
    }

    /**
     * Logs a logout under the application category with the constant value "1"; no program id or
     * stream keys are added.
     */
    public static void logLogout(String current_label) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, EVENT_CATEGORY_APPLICATION);
        params.put(EVENT_ACTION, "logout");
        params.put(EVENT_LABEL, current_label);
        params.put(EVENT_VALUE, "1");
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, "logout");
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, "");

        eventsEvents(params);
    }

    /**
     * Timing counterpart of logChannelLoading. The caller measures loadTime and picks the
     * category; the int programId goes through String.valueOf, so 0 is sent as "0".
     */
    public static void logChannelLoadingTime(String category, String channelname, String playername, long loadTime, String programName, int programId, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, category);
        params.put(EVENT_ACTION, LOAD);
        params.put(EVENT_LABEL, channelname);
        params.put(EVENT_VALUE, String.valueOf(loadTime));
        params.put(EVENT_TYPE, TIMING);
        params.put(SCREEN_NAME, channelname);
        params.put(PROGRAM_NAME, programName);
        params.put(PLAYER_NAME, playername);
        params.put(PROGRAM_ID, String.valueOf(programId));
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsTiming(params);
    }

    public static void logCatchupLoadingTime(String channelname, String playername, String programName, String programId) {
        // Requires CatchUpRuler.CatchUpStartTime to have been set from System.nanoTime before this
        // call, or the difference has no meaning. The mark is read here but not reset.
        long elapsedNanos = System.nanoTime() - CatchUpRuler.CatchUpStartTime;
        // TimeUnit conversion truncates, so 1,999,999 ns gives 1 ms and 1,500,000,000 ns gives
        // 1500 ms. The int cast only overflows past Integer.MAX_VALUE ms, about 24.8 days.
        int rebufferTime = (int) TimeUnit.MILLISECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS);

        HashMap<String, String> params = httpRequestParametersEvents();
        // This literal category differs from EVENT_CATEGORY_CATCHUP, which logCatchupPlayTime
        // uses.
        params.put(EVENT_CATEGORY, "catchup start");
        params.put(EVENT_ACTION, LOAD);
        params.put(EVENT_LABEL, channelname);
        params.put(EVENT_VALUE, "" + rebufferTime);
        params.put(EVENT_TYPE, TIMING);
        params.put(SCREEN_NAME, channelname);
        params.put(PROGRAM_NAME, programName);
        params.put(PLAYER_NAME, playername);
        params.put(PROGRAM_ID, programId);

        eventsTiming(params);
    }

    /**
     * Sends accumulated live-TV play time to the screen endpoint with event_type "screen"; the
     * unit of playTime is whatever the caller measured.
     */
    public static void logLiveTVPlayTime(String category, long playTime, String channelName, int programId,
                                         String programName, String playerName, String resolution, String bandwidth) {

        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, category);
        params.put(EVENT_ACTION, PLAY);
        params.put(EVENT_LABEL, channelName);
        params.put(EVENT_VALUE, String.valueOf(playTime));
        params.put(EVENT_TYPE, SCREEN);
        params.put(SCREEN_NAME, channelName);
        params.put(PROGRAM_ID, String.valueOf(programId));
        params.put(PROGRAM_NAME, programName);
        params.put(PLAYER_NAME, playerName);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsScreen(params);
    }

    /**
     * The label carries the channel left (fromChannelName) and screen_name the channel reached
     * (toChannelName). The action is the caller's changeMethod and the value is channelPlayTime as
     * given.
     */
    public static void logChannelChange(String changeMethod, String fromChannelName, String toChannelName, String playerName,
                                        String programName, int programId, long channelPlayTime, String resolution, String bandwidth) {


        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, CHANNEL_CHANGE);
        params.put(EVENT_ACTION, changeMethod);
        params.put(EVENT_LABEL, fromChannelName);
        params.put(EVENT_VALUE, String.valueOf(channelPlayTime));
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, toChannelName);
        params.put(PROGRAM_NAME, programName);
        params.put(PLAYER_NAME, playerName);
        params.put(PROGRAM_ID, String.valueOf(programId));
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsEvents(params);
    }

    /**
     * Logs leaving live TV with the screen name set to the main menu. Program name, player and
     * stream keys are never set here, so they are absent from this request rather than empty.
     */
    public static void logExitLiveTv(long playTime, String channelName, int programId) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, LIVE_TV);
        params.put(EVENT_ACTION, LIVE_TV_EXIT);
        params.put(EVENT_LABEL, channelName);
        params.put(EVENT_VALUE, String.valueOf(playTime));
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, SCREEN_NAME_MAIN_MENU);
        params.put(PROGRAM_ID, String.valueOf(programId));

        eventsEvents(params);
    }


    /**
     * General live-TV event whose category and action both come from the caller. screen_name holds
     * nextChannel, program name is sent empty, and no program id is added.
     */
    public static void logOnLiveTV(String event_category, String channelname, String method, long playTime, String nextChannel, String playerName, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, event_category);
        params.put(EVENT_ACTION, method);
        params.put(EVENT_LABEL, channelname);
        params.put(EVENT_VALUE, "" + playTime);
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, nextChannel);
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, playerName);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsEvents(params);
    }

    public static void logLoginErrors(String username, String password, String error_description, int status_code) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, EVENT_CATEGORY_APPLICATION);
        params.put(EVENT_ACTION, SCREEN_NAME_LOGIN);
        // Joins the description and status code with a space, so "timeout" and 408 become the
        // label "timeout 408".
        params.put(EVENT_LABEL, error_description + " " + status_code);
        params.put(EVENT_VALUE, "1");
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, SCREEN_NAME_LOGIN);
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, "");

        eventsEvents(params);
    }

    /**
     * Error report for a channel under a caller-chosen category. The error code is sent both
     * inside the action and on its own as the value.
     */
    public static void logChannelError(String category, String errorDescription, int errorCode, String playerName,
                                       String channelName, String programName, int programId, String resolution,
                                       String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, category);
        // Action joins description and code with a hyphen, e.g. "decoder" and 3 become
        // "decoder-3".
        params.put(EVENT_ACTION, errorDescription + "-" + errorCode);
        params.put(EVENT_LABEL, channelName);
        params.put(EVENT_VALUE, String.valueOf(errorCode));
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, channelName);
        params.put(PLAYER_NAME, playerName);
        params.put(PROGRAM_NAME, programName);
        params.put(PROGRAM_ID, String.valueOf(programId));
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsEvents(params);
    }

    /**
     * Timing of the main menu data load. The value is endtime - starttime, so 1000 and 1450 give
     * "450"; swapped arguments give a negative number, and the unit is that of the caller's clock.
     */
    public static void logMainMenuLoadingTime(long starttime, long endtime) {
        HashMap<String, String> data = httpRequestParametersEvents();
        data.put(EVENT_CATEGORY, EVENT_CATEGORY_APPLICATION);
        data.put(EVENT_ACTION, "load data");
        data.put(EVENT_LABEL, MAIN_MENU);
        data.put(EVENT_VALUE, "" + (endtime - starttime));
        data.put(EVENT_TYPE, TIMING);
        data.put(SCREEN_NAME, MAIN_MENU);
        data.put(PROGRAM_NAME, "");
        data.put(PLAYER_NAME, "");

        eventsTiming(data);
    }

    /**
     * Same subtraction as logMainMenuLoadingTime, but labelled "channels list" and shown on the
     * live TV screen.
     */
    public static void logChannelsLoadingTime(long starttime, long endtime) {
        HashMap<String, String> data = httpRequestParametersEvents();
        data.put(EVENT_CATEGORY, EVENT_CATEGORY_APPLICATION);
        data.put(EVENT_ACTION, "load data");
        data.put(EVENT_LABEL, "channels list");
        data.put(EVENT_VALUE, "" + (endtime - starttime));
        data.put(EVENT_TYPE, TIMING);
        data.put(SCREEN_NAME, LIVE_TV);
        data.put(PROGRAM_NAME, "");
        data.put(PLAYER_NAME, "");

        eventsTiming(data);
    }

    /**
     * Reports a video that cannot be played under the channel error category; the action is "video
     * cannot be played " followed by type.
     */
    public static void logSendError(String name, String type, String playerName) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, CHANNEL_ERROR);
        params.put(EVENT_ACTION, "video cannot be played " + type);
        // Concatenating with "" turns a null name into the text "null" for the label, while
        // screen_name below receives the raw reference.
        params.put(EVENT_LABEL, "" + name);
        params.put(EVENT_VALUE, "1");
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, name);
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, playerName);

        eventsEvents(params);
    }

    /**
     * Rebuffering report under the channel error category; a flag of "start" yields the action
     * "rebuffering start", and the value is the caller's buffering_time.
     */
    public static void logBufferingError(String channelname, long buffering_time, String flag, String playerName) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, CHANNEL_ERROR);
        params.put(EVENT_ACTION, "rebuffering " + flag);
        params.put(EVENT_LABEL, "" + channelname);
        params.put(EVENT_VALUE, "" + buffering_time);
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, "" + channelname);
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, playerName);

        eventsEvents(params);
    }

    /**
     * Same subtraction as the other list-load timings, labelled "vod list" on the "vod" screen.
     */
    public static void logVodLoadingTime(long starttime, long endtime) {
        HashMap<String, String> data = httpRequestParametersEvents();
        data.put(EVENT_CATEGORY, EVENT_CATEGORY_APPLICATION);
        data.put(EVENT_ACTION, "load data");
        data.put(EVENT_LABEL, "vod list");
        data.put(EVENT_VALUE, "" + (endtime - starttime));
        data.put(EVENT_TYPE, TIMING);
        data.put(SCREEN_NAME, "vod");
        data.put(PROGRAM_NAME, "");
        data.put(PLAYER_NAME, "");

        eventsTiming(data);
    }

    /**
     * Measures the time since the previous catch-up change mark, then moves the mark to now.
     * Consecutive calls therefore report the gap between them: calls at 10.0 s and 13.2 s of
     * nanoTime report 3200 on the second.
     */
    public static void logCatchupChangeTime(String changeMethod, String channelName, String playerName,
                                            String programName, String timestamp, String programId) {
        HashMap<String, String> data = httpRequestParametersEvents();
        // Reads the mark before it is overwritten below; swapping these steps would always report
        // about zero.
        long elapsedNanos = System.nanoTime() - CatchUpRuler.logCatchupChangeStartTime;
        int rebufferTime = (int) TimeUnit.MILLISECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS);
        // Resetting here is what makes logCatchupPlay measure from the most recent change.
        CatchUpRuler.logCatchupChangeStartTime = System.nanoTime();

        data.put(EVENT_CATEGORY, "catchup change");
        data.put(EVENT_ACTION, changeMethod);
        data.put(EVENT_LABEL, channelName);
        data.put(EVENT_VALUE, "" + rebufferTime);
        data.put(EVENT_TYPE, EVENT);
        data.put(SCREEN_NAME, channelName);
        data.put(PROGRAM_NAME, programName);
        data.put(PLAYER_NAME, playerName);
        data.put(PROGRAM_ID, programId);

        eventsEvents(data);
    }

    /**
     * Reads CatchUpRuler.logCatchupChangeStartTime without resetting it, so it reports
     * milliseconds since the last logCatchupChangeTime call or whatever else last set that mark.
     */
    public static void logCatchupPlay(String changeMethod, String channelName, String playerName, String programName, String timestamp, String programId) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, "catchup_play");
        params.put(EVENT_ACTION, changeMethod);
        params.put(EVENT_LABEL, channelName);
        // Unlike the other catch-up timings, the converted value stays a long and is not cast to
        // int before concatenation.
        params.put(EVENT_VALUE, "" + TimeUnit.MILLISECONDS.convert(System.nanoTime() - CatchUpRuler.logCatchupChangeStartTime, TimeUnit.NANOSECONDS));
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, channelName);
        params.put(PROGRAM_NAME, programName);
        params.put(PLAYER_NAME, playerName);
        params.put(PROGRAM_ID, programId);

        eventsEvents(params);
    }

    /**
     * Catch-up counterpart of logLiveTVPlayTime: playTime is the time watched so far, in ms.
     */
    public static void logCatchupPlayTime(String channelName, String programName, String playerName, String playTime, String programId) {
        HashMap<String, String> params = httpRequestParametersEvents();
        // The playTime string is passed through untouched, and the event goes to the screen
        // endpoint with event_type "screen", like the live-TV play time.
        params.put(EVENT_CATEGORY, EVENT_CATEGORY_CATCHUP);
        params.put(EVENT_ACTION, PLAY);
        params.put(EVENT_LABEL, channelName);
        params.put(EVENT_VALUE, playTime);
        params.put(EVENT_TYPE, SCREEN);
        params.put(SCREEN_NAME, channelName);
        params.put(PROGRAM_NAME, programName);
        params.put(PLAYER_NAME, playerName);
        params.put(PROGRAM_ID, programId);

        eventsScreen(params);
    }

    /**
     * Records a network test result. The label puts the status code first, so 0 and "timeout" give
     * "0 timeout", the reverse of the order logLoginErrors uses.
     */
    public static void logNetworkTestTime(int status_code, String error) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, EVENT_CATEGORY_APPLICATION);
        params.put(EVENT_ACTION, "network test");
        params.put(EVENT_LABEL, status_code + " " + error);
        params.put(EVENT_VALUE, "1");
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, "network test");
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, "");

        eventsEvents(params);
    }

    /**
     * Logs a movie start under the vod category with the constant value "1"; the title is both
     * label and screen name.
     */
    public static void logVodHit(String category, String vod_title, String player, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, EVENT_CATEGORY_VOD);
        params.put(EVENT_ACTION, "movie start");
        params.put(EVENT_LABEL, "" + vod_title);
        params.put(EVENT_VALUE, "1");
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, vod_title);
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, player);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsEvents(params);
    }

    /**
     * Screen view sent to the screen endpoint with the constant value "1". Appending "" to
     * category turns a null category into the text "null".
     */
    public static void logScreenView(String category, String title, String channelCurrentProgram, String playerName, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, category + "");
        params.put(EVENT_ACTION, EVENT_ACTION_PLAY);
        params.put(EVENT_LABEL, title);
        params.put(EVENT_VALUE, "1");
        params.put(EVENT_TYPE, EVENT_TYPE_SCREEN);
        params.put(SCREEN_NAME, title);
        params.put(PROGRAM_NAME, channelCurrentProgram);
        params.put(PLAYER_NAME, playerName);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsScreen(params);
    }

    /**
     * Same as logScreenView except that the value is the caller's event_value, converted from long
     * to text.
     */
    public static void logScreenViewLiveTv(String category, String title, long event_value, String channelCurrentProgram, String playerName, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, category + "");
        params.put(EVENT_ACTION, EVENT_ACTION_PLAY);
        params.put(EVENT_LABEL, title);
        params.put(EVENT_VALUE, "" + event_value);
        params.put(EVENT_TYPE, EVENT_TYPE_SCREEN);
        params.put(SCREEN_NAME, title);
        params.put(PROGRAM_NAME, channelCurrentProgram);
        params.put(PLAYER_NAME, playerName);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsScreen(params);
    }

    /**
     * VOD screen view carrying a caller value; program name is sent empty, and title + "" maps a
     * null title to "null" for screen_name only.
     */
    public static void logVodScreenView(String category, long value, String title, String playerName, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, category + "");
        params.put(EVENT_ACTION, EVENT_ACTION_PLAY);
        params.put(EVENT_LABEL, title);
        params.put(EVENT_VALUE, "" + value);
        params.put(EVENT_TYPE, EVENT_TYPE_SCREEN);
        params.put(SCREEN_NAME, title + "");
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, playerName);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsScreen(params);
    }

    /**
     * VOD player error under a caller category; a type of "error" becomes the action "player
     * generates error", and the value is always "1".
     */
    public static void logVodErrors(String category, String type, String name, String playerName, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, category);
        params.put(EVENT_ACTION, "player generates " + type);
        params.put(EVENT_LABEL, "" + name);
        params.put(EVENT_VALUE, "1");
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, name);
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, playerName);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsEvents(params);
    }

    /**
     * Timing of a VOD stream load sent to the timing endpoint under the vod category; the value is
     * the caller's measured time.
     */
    public static void logVodStreamLoadingTime(String name, long value, String playerName, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, EVENT_CATEGORY_VOD);
        params.put(EVENT_ACTION, LOAD);
        params.put(EVENT_LABEL, name);
        params.put(EVENT_VALUE, "" + value);
        params.put(EVENT_TYPE, TIMING);
        params.put(SCREEN_NAME, name);
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, playerName);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsTiming(params);
    }

    /**
     * Chooses the category text in logMovieVod: VOD maps to "vod", and any other value, including
     * null, maps to "tv_episode".
     */
    public enum EventCategory {
        VOD, TV_EPISODE
    }

    /**
     * The only method here that sets content_id. The event_type comes from the caller, but the
     * request always goes to the events endpoint whatever that type is.
     */
    public static void logMovieVod(EventCategory eventCategory, int contentId, String event_action, String vod_title, long watching_time, String event_type, String player, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, eventCategory == EventCategory.VOD ? EVENT_CATEGORY_VOD : "tv_episode");
        params.put(CONTENT_ID, String.valueOf(contentId));
        params.put(EVENT_ACTION, event_action);
        params.put(EVENT_LABEL, "" + vod_title);
        params.put(EVENT_VALUE, "" + watching_time);
        params.put(EVENT_TYPE, event_type);
        params.put(SCREEN_NAME, vod_title);
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, player);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsEvents(params);
    }

    /**
     * Logs leaving a VOD title. The action is "vod exit" whatever category is passed, and the
     * screen name is the literal "main menu".
     */
    public static void logExit(String category, String name, String playerName, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, category);
        params.put(EVENT_ACTION, "vod exit");
        params.put(EVENT_LABEL, "" + name);
        params.put(EVENT_VALUE, "1");
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, "main menu");
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, playerName);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsEvents(params);
    }

    /**
     * watching_time is a double, so string concatenation gives a decimal form such as "125.0" for
     * 125 rather than "125".
     */
    public static void logMovieEnd(String category, String vod_title, double watching_time, String playerName, String resolution, String bandwidth) {
        HashMap<String, String> params = httpRequestParametersEvents();
        params.put(EVENT_CATEGORY, EVENT_CATEGORY_VOD);
        params.put(EVENT_ACTION, "movie stop");
        params.put(EVENT_LABEL, "" + vod_title);
        params.put(EVENT_VALUE, "" + watching_time);
        params.put(EVENT_TYPE, EVENT);
        params.put(SCREEN_NAME, vod_title);
        params.put(PROGRAM_NAME, "");
        params.put(PLAYER_NAME, playerName);
        params.put(STREAM_RESOLUTION, resolution);
        params.put(STREAM_BANDWIDTH, bandwidth);

        eventsEvents(params);
    }

    /**
     * Builds a new RetrofitHelper for each event and enqueues the call, so the method returns at
     * once and the request runs asynchronously; the map should not be changed by the caller after
     * this handoff.
     */
    private static void eventsScreen(HashMap<String, String> params) {

        new RetrofitHelper().apiService().eventsScreen(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failed send is only printed; the event is dropped with no retry or signal to
                // the caller.
                t.printStackTrace();
            }
        });
    }

    private static void eventsTiming(HashMap<String, String> params) {
        // Same fire-and-forget pattern as eventsScreen, aimed at the timing endpoint used by load
        // and duration measurements.
        new RetrofitHelper().apiService().eventsTiming(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private static void eventsEvents(HashMap<String, String> params) {
        // Same fire-and-forget pattern aimed at the general events endpoint, which most log
        // methods use.
        new RetrofitHelper().apiService().eventsEvents(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns a fresh map on every call, so each log method can add its own keys without affecting
     * other events. Every request carries these device and session fields.
     */
    private static HashMap<String, String> httpRequestParametersEvents() {
        HashMap<String, String> params = new HashMap<>();
        // Key name comes from BraradexCacheKey and the value from the static Global.COMPANY_ID
        // converted to text.
        params.put(BraradexCacheKey.COMPANY_ID, String.valueOf(Global.COMPANY_ID));
        params.put("auth", Utils.getAuth());
        params.put("macaddress", Utils.getMacAddress());
        params.put("appid", Utils.AppID);
        // Version name of the installed package as reported by Global.getPackageInfo.
        params.put("appversion", Global.getPackageInfo().versionName);
        // Android SDK level of the device as text, e.g. "30".
        params.put("api_version", "" + Build.VERSION.SDK_INT);
        // Three-letter ISO 639 language code of the default locale, e.g. "eng" for an English
        // locale.
        params.put("language", Locale.getDefault().getISO3Language());
        // "1" when Utils.hasWifi returns true, otherwise "2".
        params.put("ntype", Utils.hasWifi() ? "1" : "2");
        params.put("os", Global.operating_system);
        params.put("screensize", Global.screensize);
        params.put("devicebrand", Global.devicebrand);
        params.put("firmwareversion", Global.firmware_version);
        params.put("hdmi", String.valueOf(Global.hdmi));
        // Whatever TimezoneUtil.getTimezone returns, turned into text with String.valueOf.
        params.put("device_timezone", String.valueOf(TimezoneUtil.getTimezone()));
        params.put("app_name", Global.applicationName);

        return params;
    }

}
