// Stand-in server for the app's IPTV backend, used by tests and the start command.
// State: the data file (loaded once from the classpath at /stubserver/data.json, then kept in
// memory and changed by requests), users, issued encryption keys, analytics events and SMS codes.
//
// Keys the server writes where the app has no model class yet (the app side should match these;
// API-NOTES.md lists them per endpoint):
//   LoginObject: encryption_key, company_id, username
//   SettingsObject / UserSettingsObject: auto_timezone, timezone, daysleft, player, pin, showadult,
//     background_url, portrait_background_url, activity_timeout, channel_log_time,
//     days_left_message, available_upgrade, logo_url, vod_background_url, log_event_interval,
//     get_ads, vast_ad_url, online_payment_url, company_id, username, notifications{name:int}
//   VodItem: id, name, order, available, pin_protected, carousel_list[Carousel]
//   Carousel: id, description, url, available, order
//   VodListObject: movies_list[Card], page, total_pages, total_results
//   VodStream: url, token (bool), token_url;  VodSubtitle: title, url
//   TvShowSeasons: season_number, name, episode_count;  Genre: id, name
//   ActionButton: name, label;  MovieReaction (vod_resumes): vod_id, reaction, resume_position
//   VodLastWatched (last_watched): season_number, episode_number, episode_id
//   WelcomeMessage: response_object[{welcome_message}]
//   WeatherResponse: city, date (yyyy-MM-dd), weather{description,icon}, main{temp,temp_min,temp_max,humidity}
//   HotelDashboard (response_object is an object): welcome_message, customer_name, wifi_password,
//     contact_info, contact_phone, video_url, room_number
//   HotelOrders: description, status, datetime;  PallyToken: token;  SystemUpgradeObject: location
//   CatchUpStreamObject: streamurl;  OSDObject: channel_number, title, program_title, ...
package com.braradex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class State {
    final JsonObject data;
    /** username -> user record (a JsonObject of the data file, changed in place). */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** every encryption key still valid -> username. */
    final Map<String, String> keys = new LinkedHashMap<>();
    /** username -> current session key. */
    final Map<String, String> sessionKey = new LinkedHashMap<>();
    /** username -> last SMS code issued. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** analytics events kept in arrival order. */
    final List<Map<String, String>> events = new ArrayList<>();
    /** live/VOD tokens issued: token -> "username:what". */
    final Map<String, String> tokens = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    State() {
        try (InputStream in = State.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) throw new IllegalStateException("/stubserver/data.json not on the classpath");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(str(u, "username"), u);
        }
    }

    // ---- small JSON accessors ----

    static String str(JsonObject o, String k) {
        return str(o, k, "");
    }

    static String str(JsonObject o, String k, String def) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    static int num(JsonObject o, String k, int def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static double dbl(JsonObject o, String k, double def) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String s = e.getAsString();
        return s.equals("1") || s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes");
    }

    static JsonArray arrOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(k, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static JsonObject objOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonObject()) {
            JsonObject n = new JsonObject();
            o.add(k, n);
            return n;
        }
        return e.getAsJsonObject();
    }

    static boolean containsInt(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    static void removeInt(JsonArray a, int v) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsInt() == v) a.remove(i);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    // ---- companies ----

    JsonObject company(int id) {
        for (JsonObject c : list("companies")) if (num(c, "id", -1) == id) return c;
        return null;
    }

    /** The company a guest request answers for: the company_id header if it is a guest company, else the first guest company. */
    int guestCompany(Http.Req q) {
        int h = headerCompany(q);
        JsonObject c = company(h);
        if (c != null && bool(c, "guest")) return h;
        for (JsonObject x : list("companies")) if (bool(x, "guest")) return num(x, "id", 1);
        return 1;
    }

    static int headerCompany(Http.Req q) {
        String h = q.header("company_id");
        if (h == null) h = q.param("company_id");
        try {
            return h == null ? -1 : Integer.parseInt(h.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The company whose content a request sees: the user's company, else the guest company. */
    int companyOf(Http.Req q) {
        return q.user != null ? num(q.user, "company_id", 1) : guestCompany(q);
    }

    /** Items without "companies" are visible to all companies. */
    static boolean visible(JsonObject item, int company) {
        JsonElement c = item.get("companies");
        return c == null || !c.isJsonArray() || containsInt(c.getAsJsonArray(), company);
    }

    // ---- users and credentials ----

    JsonObject checkPassword(String username, String password) {
        if (username == null || password == null) return null;
        JsonObject u = users.get(username);
        return u != null && str(u, "password").equals(password) ? u : null;
    }

    static boolean active(JsonObject u) {
        return u != null && str(u, "status", "active").equals("active");
    }

    /** Days left of the user's longest running subscription (negative when all ended). */
    static int daysLeft(JsonObject u) {
        int best = Integer.MIN_VALUE;
        for (JsonElement e : arrOf(u, "subscriptions")) best = Math.max(best, num(e.getAsJsonObject(), "end_days", 0));
        return best == Integer.MIN_VALUE ? 0 : best;
    }

    String newKey() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String issueKey(String username) {
        forgetKey(username);
        String k = newKey();
        keys.put(k, username);
        sessionKey.put(username, k);
        return k;
    }

    void forgetKey(String username) {
        String old = sessionKey.remove(username);
        if (old != null) keys.remove(old);
    }

    String issueSmsCode(String username) {
        int len = num(settings(), "sms_code_length", 6);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < len; i++) s.append(random.nextInt(10));
        smsCodes.put(username, s.toString());
        return s.toString();
    }

    /**
     * Reads an "auth" value (form field or header): Base64 of the encrypted
     * "username=U;password=P;boxid=B;appid=A;timestamp=T;mac_address=M". It may be URL-encoded,
     * or be the URL-encoded toString() of the whole device parameter map. Tries the key "" first,
     * then every issued key. Returns the key=value pairs, or null.
     */
    Map<String, String> readAuth(String raw) {
        if (raw == null || raw.isEmpty()) return null;
        String v = raw.trim();
        if (v.contains("%")) v = Http.urlDecode(v).replace(' ', '+');
        if (v.startsWith("{")) {
            int i = v.indexOf("auth=");
            if (i < 0) return null;
            int end = i + 5;
            while (end < v.length() && v.charAt(end) != ',' && v.charAt(end) != '}') end++;
            v = v.substring(i + 5, end).trim();
        }
        if (v.contains("username=")) return pairs(v);
        List<String> candidates = new ArrayList<>();
        candidates.add("");
        candidates.addAll(keys.keySet());
        for (String k : candidates) {
            String plain = Crypto.decrypt(v, k);
            if (plain != null && plain.contains("username=")) {
                Map<String, String> m = pairs(plain);
                m.put("__key", k);
                return m;
            }
        }
        return null;
    }

    static Map<String, String> pairs(String plain) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String p : plain.split(";")) {
            int eq = p.indexOf('=');
            if (eq > 0) m.put(p.substring(0, eq).trim(), p.substring(eq + 1));
        }
        return m;
    }

    /** Reads the Authorization header: Base64 of an encrypted JSON object (key ""). */
    static JsonObject readAuthorization(String raw) {
        if (raw == null || raw.isEmpty()) return null;
        String v = raw.trim();
        if (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7).trim();
        String plain = Crypto.decrypt(v, "");
        if (plain == null) return null;
        try {
            return JsonParser.parseString(plain).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Finds the user of a request from auth (field, header), Authorization, or plain username/password fields. */
    JsonObject identify(Http.Req q) {
        for (String raw : new String[]{q.form.get("auth"), q.header("auth"), q.query.get("auth")}) {
            Map<String, String> a = readAuth(raw);
            if (a != null) {
                JsonObject u = checkPassword(a.get("username"), a.get("password"));
                if (u != null) return u;
            }
        }
        JsonObject j = readAuthorization(q.header("Authorization"));
        if (j != null) {
            JsonObject u = checkPassword(str(j, "username", null), str(j, "password", null));
            if (u != null) return u;
        }
        return checkPassword(q.form.get("username"), q.form.get("password"));
    }

    // ---- analytics ----

    void logEvent(String kind, Http.Req q) {
        Map<String, String> e = new LinkedHashMap<>(q.form);
        e.remove("auth");
        e.put("kind", kind);
        e.put("username", q.user == null ? "" : str(q.user, "username"));
        e.put("received", String.valueOf(System.currentTimeMillis()));
        events.add(Collections.unmodifiableMap(e));
    }

    int countEvents(String kind) {
        int n = 0;
        for (Map<String, String> e : events) if (kind == null || kind.equals(e.get("kind"))) n++;
        return n;
    }
}
