// Stand-in server for the app's IPTV backend, used by tests and the start command.
// TvApi: channels, genres, favourites, EPG (computed relative to now from each channel's
// programme cycle in the data file), schedules, catch-up, live tokens and the TV home feeds.
package com.braradex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.braradex.stubserver.Http.arr;
import static com.braradex.stubserver.Http.fail;
import static com.braradex.stubserver.Http.obj;
import static com.braradex.stubserver.Http.ok;
import static com.braradex.stubserver.State.arrOf;
import static com.braradex.stubserver.State.bool;
import static com.braradex.stubserver.State.num;
import static com.braradex.stubserver.State.str;

final class TvApi {
    static final long MIN = 60_000L;
    /**
     * Programme cycles are laid out from this instant: five minutes before the server first starts
     * (to the minute), so each channel's first programme is on air then, whatever the clock says.
     */
    static final long ANCHOR = (System.currentTimeMillis() / MIN - 5) * MIN;
    static final int ID_SPAN = 1_000_000;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).withZone(ZoneOffset.UTC);
    static final DateTimeFormatter CATCHUP = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss", Locale.US);

    private final State s;

    TvApi(State s) {
        this.s = s;
    }

    /** One computed programme. */
    static final class Prog {
        int id;
        JsonObject channel;
        JsonObject tpl;
        long start;
        long end;
    }

    void register(Http.Router r) {
        r.user("*", "apiv2/channels/genre|apiv2/customer_app/genre", q -> ok(genres(q)));
        r.user("*", "apiv2/channels/list", q -> ok(arr(channels(q).stream().map(c -> (JsonElement) channelJson(q, c)).toList())));
        r.user("POST", "apiv2/channels/favorites", this::favorite);
        r.user("GET", "apiv2/channels/event", this::event);
        r.user("GET", "apiv2/channels/osd", this::osd);
        r.open("GET", "apiv2/channels/epgdata", this::epgData);
        r.user("POST", "apiv2/channels/program_info", this::programInfo);
        r.user("POST", "apiv2/channels/schedule", q -> schedule(q, q.intParam("program_id", -1)));
        r.user("POST", "apiv2/account/schedule/{id}|apiv2/account/schedule", q -> schedule(q, q.intParam("id", q.intParam("program_id", -1))));
        r.user("GET", "apiv2/account/scheduled", this::scheduled);
        r.user("POST", "apiv2/channels/catchup_events", this::catchupEvents);
        r.user("POST", "apiv2/channels/catchup_stream", this::catchupStream);
        r.open("GET", "apiv3/epg_data/epg_data_list", this::search);
        r.user("*", "apiv2/token/vmx/{id}", q -> Http.Resp.json(200, obj("status_code", 200, "extra_data", "", "timestamp", System.currentTimeMillis(),
                "response_object", obj("token", token(q, "vmx:" + q.param("id"))))));
        r.user("*", "apiv2/token/live/{number}", this::liveToken);
        r.user("*", "apiv2/pallycon/TokenIssue", q -> ok(arr(obj("token", token(q, "drm")))));

        r.user("GET", "apiv3/feeds/tv/channels", q -> ok(feedChannels(q)));
        r.open("GET", "apiv3/guest/feeds/tv/channels", q -> ok(feedChannels(q)));
        r.user("GET", "apiv3/feeds/tv/trending", q -> ok(feedTrending(q)));
        r.open("GET", "apiv3/guest/feeds/tv/trending", q -> ok(feedTrending(q)));
        r.user("GET", "apiv3/feeds/tv/coming", q -> ok(feedComing(q)));
        r.open("GET", "apiv3/guest/feeds/tv/coming", q -> ok(feedComing(q)));

        r.user("*", "apiv2/customer_app/channel_list", q -> ok(arrOf(q.user, "my_channels").deepCopy()));
        r.user("POST", "apiv2/customer_app/add_channel", this::addChannel);
        r.user("POST", "apiv2/customer_app/delete_channel", this::deleteChannel);
        r.user("POST", "apiv2/customer_app/edit_channel", this::editChannel);
    }

    // ---- channels ----

    /** Channels the request may see: company-visible; adult ones only for a user with showadult. */
    List<JsonObject> channels(Http.Req q) {
        int company = s.companyOf(q);
        boolean adult = q.user != null && bool(q.user, "showadult");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.list("channels")) {
            if (State.visible(c, company) && (adult || !bool(c, "adult"))) out.add(c);
        }
        return out;
    }

    JsonObject channelByNumber(Http.Req q, int number) {
        for (JsonObject c : channels(q)) if (num(c, "channel_number", -1) == number) return c;
        return null;
    }

    private JsonArray genres(Http.Req q) {
        List<JsonObject> chans = channels(q);
        JsonArray out = new JsonArray();
        for (JsonObject g : s.list("genres")) {
            int id = num(g, "id", 0);
            if (chans.stream().anyMatch(c -> num(c, "genre_id", -1) == id)) out.add(obj("id", id, "name", str(g, "name")));
        }
        return out;
    }

    private JsonObject channelJson(Http.Req q, JsonObject c) {
        int n = num(c, "channel_number", 0);
        boolean fav = q.user != null && State.containsInt(arrOf(q.user, "favorite_channels"), n);
        return obj("id", num(c, "id", n), "channel_number", n, "title", str(c, "title"), "icon_url", q.abs(str(c, "icon")),
                "stream_url", q.abs(str(c, "stream")), "genre_id", num(c, "genre_id", 0),
                "pin_protected", bool(c, "pin_protected") ? "true" : "false", "adult", bool(c, "adult"),
                "drm_platform", "none", "contentId", "ch" + n, "token", bool(c, "token"),
                "token_url", bool(c, "token") ? q.abs("/apiv2/token/live/" + n) : "",
                "favorite_channel", fav ? "1" : "0", "catchup", bool(c, "catchup"));
    }

    private Http.Resp favorite(Http.Req q) {
        int n = q.intParam("channelNumber", q.intParam("channel_number", -1));
        if (channelByNumber(q, n) == null) return fail(404, "Unknown channel " + n);
        JsonArray favs = arrOf(q.user, "favorite_channels");
        String action = q.param("action", "").toLowerCase(Locale.ROOT);
        boolean add;
        if (action.equals("1") || action.equals("add") || action.equals("true") || action.equals("new")) add = true;
        else if (action.equals("0") || action.equals("remove") || action.equals("delete") || action.equals("false")) add = false;
        else add = !State.containsInt(favs, n);
        State.removeInt(favs, n);
        if (add) favs.add(n);
        return ok(arr(obj("channel_number", n, "favorite", add, "favorites", favs.deepCopy())),
                add ? "Channel added to favourites" : "Channel removed from favourites");
    }

    // ---- EPG engine ----

    private static long cycleMs(JsonObject ch) {
        long total = 0;
        for (JsonElement p : ch.getAsJsonArray("programs")) total += num(p.getAsJsonObject(), "minutes", 30);
        return Math.max(total, 1) * MIN;
    }

    /** Programmes of a channel overlapping [from, to). */
    static List<Prog> between(JsonObject ch, long from, long to) {
        List<Prog> out = new ArrayList<>();
        JsonArray ps = ch.getAsJsonArray("programs");
        int n = ps.size();
        if (n == 0 || to <= from) return out;
        long cycle = cycleMs(ch);
        long c = Math.floorDiv(from - ANCHOR, cycle);
        int number = num(ch, "channel_number", 0);
        for (; ANCHOR + c * cycle < to; c++) {
            long start = ANCHOR + c * cycle;
            for (int i = 0; i < n; i++) {
                JsonObject tpl = ps.get(i).getAsJsonObject();
                long end = start + num(tpl, "minutes", 30) * MIN;
                if (end > from && start < to) {
                    Prog p = new Prog();
                    p.id = number * ID_SPAN + (int) Math.floorMod(c * n + i, (long) ID_SPAN);
                    p.channel = ch;
                    p.tpl = tpl;
                    p.start = start;
                    p.end = end;
                    out.add(p);
                }
                start = end;
            }
        }
        return out;
    }

    static Prog at(JsonObject ch, long t) {
        List<Prog> l = between(ch, t, t + 1);
        return l.isEmpty() ? null : l.get(0);
    }

    static Prog next(JsonObject ch, long t) {
        Prog now = at(ch, t);
        return now == null ? null : at(ch, now.end);
    }

    /** Finds a programme by id (any channel in the data, near now). */
    Prog program(int id) {
        if (id <= 0) return null;
        int number = id / ID_SPAN;
        long k = id % ID_SPAN;
        for (JsonObject ch : s.list("channels")) {
            if (num(ch, "channel_number", -1) != number) continue;
            int n = ch.getAsJsonArray("programs").size();
            long cycle = cycleMs(ch);
            long kNow = Math.floorDiv(System.currentTimeMillis() - ANCHOR, cycle) * n;
            long full = k + ID_SPAN * Math.round((kNow - k) / (double) ID_SPAN);
            long c = Math.floorDiv(full, n);
            int i = (int) Math.floorMod(full, (long) n);
            long start = ANCHOR + c * cycle;
            for (int j = 0; j < i; j++) start += num(ch.getAsJsonArray("programs").get(j).getAsJsonObject(), "minutes", 30) * MIN;
            return at(ch, start);
        }
        return null;
    }

    static String iso(long t) {
        return ISO.format(Instant.ofEpochMilli(t));
    }

    private JsonObject feedEpg(Http.Req q, Prog p) {
        return obj("id", p.id, "title", str(p.tpl, "title"), "description", str(p.tpl, "description"),
                "program_start", iso(p.start), "program_end", iso(p.end), "icon_url", q.abs(str(p.channel, "icon")),
                "scheduled", q.user != null && State.containsInt(arrOf(q.user, "scheduled"), p.id));
    }

    private JsonObject eventJson(Http.Req q, Prog p, long now) {
        return obj("id", p.id, "channel_number", num(p.channel, "channel_number", 0), "title", str(p.tpl, "title"),
                "description", str(p.tpl, "description"), "genre", str(p.tpl, "genre"),
                "program_start", iso(p.start), "program_end", iso(p.end), "status", status(p, now));
    }

    static String status(Prog p, long now) {
        if (p.start > now) return "future";
        if (p.end > now) return "live";
        return bool(p.channel, "catchup") ? "catchup" : "past";
    }

    private Http.Resp event(Http.Req q) {
        JsonObject ch = channelByNumber(q, q.intParam("channelNumber", -1));
        if (ch == null) return fail(404, "Unknown channel");
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (Prog p : between(ch, now, now + 6 * 60 * MIN)) {
            if (out.size() >= 2) break;
            out.add(eventJson(q, p, now));
        }
        return ok(out);
    }

    private Http.Resp osd(Http.Req q) {
        JsonObject ch = channelByNumber(q, q.intParam("channelNumber", -1));
        if (ch == null) return fail(404, "Unknown channel");
        long now = System.currentTimeMillis();
        Prog p = at(ch, now);
        Prog n = next(ch, now);
        int pct = p == null ? 0 : (int) ((now - p.start) * 100 / Math.max(1, p.end - p.start));
        return ok(arr(obj("channel_number", num(ch, "channel_number", 0), "title", str(ch, "title"), "icon_url", q.abs(str(ch, "icon")),
                "program_id", p == null ? 0 : p.id, "program_title", p == null ? "" : str(p.tpl, "title"),
                "program_description", p == null ? "" : str(p.tpl, "description"),
                "program_start", p == null ? "" : iso(p.start), "program_end", p == null ? "" : iso(p.end), "percentage", pct,
                "next_program_title", n == null ? "" : str(n.tpl, "title"), "next_program_start", n == null ? "" : iso(n.start))));
    }

    /** Bare array (no envelope). _start/_end are minutes relative to now (epoch seconds if very large). */
    private Http.Resp epgData(Http.Req q) {
        long now = System.currentTimeMillis();
        long from = toTime(q.param("_start"), now, now - 60 * MIN);
        long to = toTime(q.param("_end"), now, from + 24 * 60 * MIN);
        if (to <= from) to = from + 240 * MIN;
        if (to - from > 8L * 24 * 60 * MIN) to = from + 8L * 24 * 60 * MIN;
        List<Integer> wanted = new ArrayList<>();
        String list = q.param("channelnumbers");
        if (list != null) for (String x : list.split(",")) {
            try {
                wanted.add(Integer.parseInt(x.trim()));
            } catch (NumberFormatException ignored) {
                // skip
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject ch : channels(q)) {
            int n = num(ch, "channel_number", 0);
            if (!wanted.isEmpty() && !wanted.contains(n)) continue;
            JsonArray epg = new JsonArray();
            for (Prog p : between(ch, from, to)) {
                epg.add(obj("id", String.valueOf(p.id), "title", str(p.tpl, "title"), "short_description", str(p.tpl, "description"),
                        "long_description", str(p.tpl, "description"), "genre", str(p.tpl, "genre"),
                        "program_start", iso(p.start), "program_end", iso(p.end)));
            }
            out.add(obj("channel_number", String.valueOf(n), "title", str(ch, "title"), "icon_url", q.abs(str(ch, "icon")), "epg_data", epg));
        }
        return Http.Resp.json(200, out);
    }

    private static long toTime(String v, long now, long def) {
        if (v == null || v.isEmpty()) return def;
        try {
            long x = (long) Double.parseDouble(v.trim());
            if (x > 100_000_000_000L) return x;          // epoch ms
            if (x > 1_000_000_000L) return x * 1000;       // epoch s
            return now + x * MIN;                          // minutes from now
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private Http.Resp programInfo(Http.Req q) {
        Prog p = program(q.intParam("program_id", -1));
        if (p == null || channelByNumber(q, num(p.channel, "channel_number", -1)) == null) return fail(404, "Unknown programme");
        long now = System.currentTimeMillis();
        boolean scheduled = State.containsInt(arrOf(q.user, "scheduled"), p.id);
        boolean catchup = bool(p.channel, "catchup") && p.end <= now && p.start > now - 7L * 24 * 60 * MIN;
        return ok(arr(obj("id", p.id, "status", status(p, now), "genre", str(p.tpl, "genre"), "program_title", str(p.tpl, "title"),
                "program_description", str(p.tpl, "description"), "scheduled", String.valueOf(scheduled),
                "has_catchup", String.valueOf(catchup), "channel_number", num(p.channel, "channel_number", 0),
                "program_start", iso(p.start), "program_end", iso(p.end))));
    }

    /** Schedules a future programme, or unschedules it when already scheduled. */
    private Http.Resp schedule(Http.Req q, int programId) {
        Prog p = program(programId);
        if (p == null) return fail(404, "Unknown programme");
        JsonArray sch = arrOf(q.user, "scheduled");
        if (State.containsInt(sch, p.id)) {
            State.removeInt(sch, p.id);
            return ok(arr(obj("program_id", p.id, "scheduled", false)), "Programme unscheduled");
        }
        if (p.start <= System.currentTimeMillis()) return fail(400, "The programme has already started");
        sch.add(p.id);
        return ok(arr(obj("program_id", p.id, "scheduled", true)), "Programme scheduled");
    }

    /** Ids of the user's scheduled programmes that have not started yet (array of ints). */
    private Http.Resp scheduled(Http.Req q) {
        JsonArray sch = arrOf(q.user, "scheduled");
        long now = System.currentTimeMillis();
        for (int i = sch.size() - 1; i >= 0; i--) {
            Prog p = program(sch.get(i).getAsInt());
            if (p == null || p.start <= now) sch.remove(i);
        }
        return ok(sch.deepCopy());
    }

    private Http.Resp catchupEvents(Http.Req q) {
        JsonObject ch = channelByNumber(q, q.intParam("channelNumber", q.intParam("channel_number", -1)));
        if (ch == null) return fail(404, "Unknown channel");
        if (!bool(ch, "catchup")) return ok(new JsonArray(), "Catch-up is not available on this channel");
        int day = Math.max(0, Math.min(7, q.intParam("day", 0)));
        double tzHours = q.doubleParam("device_timezone", 0);
        ZoneId zone = ZoneOffset.ofTotalSeconds((int) Math.round(tzHours * 3600));
        LocalDate d = LocalDate.now(zone).minusDays(day);
        long from = d.atStartOfDay(zone).toInstant().toEpochMilli();
        long to = from + 24 * 60 * MIN;
        JsonArray out = new JsonArray();
        for (Prog p : between(ch, from, to)) {
            out.add(obj("id", p.id, "title", str(p.tpl, "title"), "description", str(p.tpl, "description"),
                    "programstart", CATCHUP.format(Instant.ofEpochMilli(p.start).atZone(zone)),
                    "programend", CATCHUP.format(Instant.ofEpochMilli(p.end).atZone(zone)),
                    "duration", String.valueOf((p.end - p.start) / 1000)));
        }
        return ok(out);
    }

    private Http.Resp catchupStream(Http.Req q) {
        long now = System.currentTimeMillis();
        Prog p = program(q.intParam("program_id", -1));
        JsonObject ch = p != null ? p.channel : channelByNumber(q, q.intParam("channelNumber", q.intParam("channel_number", -1)));
        if (ch == null || channelByNumber(q, num(ch, "channel_number", -1)) == null) return fail(404, "Unknown channel");
        if (!bool(ch, "catchup")) return fail(404, "Catch-up is not available on this channel");
        long start = p != null ? p.start : toTime(q.param("timestart"), now, now - 60 * MIN);
        if (start > now) return fail(400, "The programme has not started yet");
        if (start < now - 7L * 24 * 60 * MIN) return fail(400, "Catch-up keeps seven days only");
        String url = q.abs("/media/catchup/" + num(ch, "channel_number", 0) + "/" + (start / 1000) + ".m3u8");
        return ok(arr(obj("streamurl", url, "channel_number", num(ch, "channel_number", 0), "program_start", iso(start))));
    }

    /** Bare array of EpgEvent matching the search text (title or description), from 1 day back to 2 days ahead. */
    private Http.Resp search(Http.Req q) {
        String term = q.param("search", "").trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        if (term.isEmpty()) return Http.Resp.json(200, out);
        long now = System.currentTimeMillis();
        for (JsonObject ch : channels(q)) {
            for (Prog p : between(ch, now - 24 * 60 * MIN, now + 48 * 60 * MIN)) {
                String text = (str(p.tpl, "title") + " " + str(p.tpl, "description")).toLowerCase(Locale.ROOT);
                if (!text.contains(term) || out.size() >= 50) continue;
                out.add(obj("id", p.id, "title", str(p.tpl, "title"), "short_name", str(ch, "title"),
                        "short_description", str(p.tpl, "description"), "long_description", str(p.tpl, "description"),
                        "program_start", iso(p.start), "program_end", iso(p.end), "duration_seconds", (int) ((p.end - p.start) / 1000),
                        "channel.title", str(ch, "title"), "icon_url", q.abs(str(ch, "icon")), "allow_recording", p.start > now,
                        "channel_number", String.valueOf(num(ch, "channel_number", 0))));
            }
        }
        return Http.Resp.json(200, out);
    }

    // ---- tokens ----

    String token(Http.Req q, String what) {
        String t = s.newKey();
        s.tokens.put(t, (q.user == null ? "" : str(q.user, "username")) + ":" + what);
        return t;
    }

    private Http.Resp liveToken(Http.Req q) {
        JsonObject ch = channelByNumber(q, q.intParam("number", -1));
        if (ch == null) return fail(404, "Unknown channel");
        String t = token(q, "live:" + num(ch, "channel_number", 0));
        return ok(arr(obj("token", t)), "?token=" + t);
    }

    // ---- home feeds ----

    private JsonArray feedChannels(Http.Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject c : channels(q)) {
            out.add(obj("id", num(c, "id", 0), "title", str(c, "title"), "channel_number", num(c, "channel_number", 0), "icon_url", q.abs(str(c, "icon"))));
        }
        return out;
    }

    private JsonArray feedTrending(Http.Req q) {
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonObject c : channels(q)) {
            if (!bool(c, "trending")) continue;
            Prog p = at(c, now);
            out.add(obj("id", num(c, "id", 0), "title", str(c, "title"), "channel_number", num(c, "channel_number", 0),
                    "epg_data", p == null ? new JsonArray() : arr(feedEpg(q, p))));
        }
        return out;
    }

    private JsonArray feedComing(Http.Req q) {
        long now = System.currentTimeMillis();
        List<Prog> next = new ArrayList<>();
        for (JsonObject c : channels(q)) {
            Prog p = next(c, now);
            if (p != null) next.add(p);
        }
        next.sort((a, b) -> Long.compare(a.start, b.start));
        JsonArray out = new JsonArray();
        for (Prog p : next) {
            out.add(obj("id", num(p.channel, "id", 0), "title", str(p.channel, "title"), "channel_number", num(p.channel, "channel_number", 0),
                    "epg_data", arr(feedEpg(q, p))));
        }
        return out;
    }

    // ---- user channels (legacy customer_app) ----

    private Http.Resp addChannel(Http.Req q) {
        String title = q.param("title", "").trim();
        String stream = q.param("stream", "").trim();
        if (title.isEmpty() || stream.isEmpty()) return fail(400, "Title and stream are required");
        JsonArray mine = arrOf(q.user, "my_channels");
        int number = 1000;
        for (JsonElement e : mine) number = Math.max(number, num(e.getAsJsonObject(), "channel_number", 1000) + 1);
        JsonObject c = obj("channel_number", number, "title", title, "description", q.param("description", ""),
                "stream_url", stream, "icon_url", q.param("icon_url", ""), "genre_id", q.intParam("genre_id", 0));
        mine.add(c);
        return ok(arr(c.deepCopy()), "Channel added");
    }

    private Http.Resp deleteChannel(Http.Req q) {
        int n = q.intParam("channel_number", -1);
        JsonArray mine = arrOf(q.user, "my_channels");
        for (int i = 0; i < mine.size(); i++) {
            if (num(mine.get(i).getAsJsonObject(), "channel_number", -2) == n) {
                mine.remove(i);
                return ok(arr(obj("channel_number", n)), "Channel deleted");
            }
        }
        return fail(404, "Unknown channel " + n);
    }

    private Http.Resp editChannel(Http.Req q) {
        int n = q.intParam("channel_number", -1);
        for (JsonElement e : arrOf(q.user, "my_channels")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "channel_number", -2) != n) continue;
            if (q.param("title") != null) c.addProperty("title", q.param("title"));
            if (q.param("description") != null) c.addProperty("description", q.param("description"));
            if (q.param("stream") != null) c.addProperty("stream_url", q.param("stream"));
            if (q.param("icon_url") != null) c.addProperty("icon_url", q.param("icon_url"));
            if (q.param("genre_id") != null) c.addProperty("genre_id", q.intParam("genre_id", 0));
            return ok(arr(c.deepCopy()), "Channel saved");
        }
        return fail(404, "Unknown channel " + n);
    }
}
