// Stand-in server for the app's IPTV backend, used by tests and the start command.
// SiteApi: device menu, welcome message, weather, timezone, hotel dashboard/info/booking/orders,
// HTML pages, and the placeholder media this server serves itself (PNG images made in code,
// tiny HLS playlists and TS segments, subtitles, an APK stand-in).
package com.braradex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

import static com.braradex.stubserver.Http.arr;
import static com.braradex.stubserver.Http.fail;
import static com.braradex.stubserver.Http.obj;
import static com.braradex.stubserver.Http.ok;
import static com.braradex.stubserver.State.arrOf;
import static com.braradex.stubserver.State.bool;
import static com.braradex.stubserver.State.num;
import static com.braradex.stubserver.State.str;

/**
 * Answers the backend's device menu, welcome, weather, timezone, hotel and HTML page routes from
 * the in-memory State data, choosing the company through State.companyOf and filtering menus with
 * State.visible, and makes every media file itself instead of reading any. Weather is derived from
 * the path IP's hash and the UTC date, not looked up. Checkout marks the caller's booking as
 * checked_out in place, so a second checkout gets 400 until the State is rebuilt. PNGs take their
 * colour from the name's hash and are cached (up to 500 names, synchronized). HLS playlists list
 * segments adding up to the title's runtime, live ones being 6 s with a clock-based sequence, and
 * protected streams need a token from State.tokens.
 */
final class SiteApi {
    private static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final State s;
    private final Map<String, byte[]> pngCache = new HashMap<>();

    SiteApi(State s) {
        this.s = s;
    }

    void register(Http.Router r) {
        r.user("GET", "apiv2/main/device_menu", this::deviceMenu);
        r.open("GET", "apiv2/welcomeMessage", this::welcome);
        r.open("GET", "apiv3/weather/{ip}", this::weather);
        r.open("GET", "apiv2/geoip/mytimezone", q -> Http.Resp.json(200, obj("status", true,
                "geo_data", obj("timezone", str(s.settings(), "timezone_name", "UTC"), "ip", q.remoteIp))));
        r.open("GET", "apiv3/homepage/{company}", this::hotelDashboard);
        r.open("GET", "apiv3/hospitality/hotelinfo/{company}", this::hotelInfo);
        r.user("GET", "apiv3/hospitality/customerbooking/{company}/{room}", q -> room(q, "booking"));
        r.user("GET", "apiv3/hospitality/customerorders/{company}/{room}", q -> room(q, "orders"));
        r.user("POST", "apiv3/hospitality/customercheckout/{company}/{room}", q -> room(q, "checkout"));

        r.open("GET", "apiv2/help_support", q -> page(q, "Help", String.format(str(pages(), "help_support"), contactPhone(q))));
        r.open("GET", "terms_and_condition", q -> page(q, "Terms", str(pages(), "terms")));
        r.open("GET", "api/htmlContentApp/{id}", q -> page(q, "News", String.format(str(pages(), "html_content"),
                q.user == null ? "guest" : str(q.user, "firstname"), str(s.company(s.companyOf(q)), "name"))));
        r.open("GET", "pages/payment", q -> page(q, "Payment", str(pages(), "payment") + paymentItem(q)));
        r.open("GET", "pages/promo/{id}", this::promo);
        r.open("GET", "media/*", this::media);
        r.open("HEAD", "media/*", this::media);
    }

    /** The title asked for, its price and whether the user has paid it (nothing is ever charged here). */
    private String paymentItem(Http.Req q) {
        int id = q.intParam("vod_id", -1);
        for (JsonObject m : s.list("movies")) {
            if (num(m, "id", -2) != id) continue;
            boolean paid = q.user != null && State.containsInt(arrOf(q.user, "paid_vods"), id);
            return "<p>" + esc(str(m, "title")) + ": " + esc(str(m, "price")) + " (" + (paid ? "paid" : "unpaid") + ")</p>";
        }
        return q.param("vod_id") != null ? "<p>Item " + esc(q.param("vod_id")) + "</p>" : "";
    }

    private JsonObject pages() {
        return s.data.getAsJsonObject("pages");
    }

    private Http.Resp deviceMenu(Http.Req q) {
        int company = s.companyOf(q);
        JsonArray out = new JsonArray();
        int id = 1;
        for (JsonObject m : s.list("menus")) {
            if (!State.visible(m, company)) continue;
            out.add(obj("id", id++, "menucode", str(m, "menucode"), "title", str(m, "title"), "icon", q.abs(str(m, "icon")),
                    "url", str(m, "url").startsWith("/") ? q.abs(str(m, "url")) : str(m, "url"), "menu_description", str(m, "description"), "parent_id", 0));
        }
        return ok(out);
    }

    private Http.Resp welcome(Http.Req q) {
        String name = q.user == null ? "Guest" : str(q.user, "firstname");
        String company = str(s.company(s.companyOf(q)), "name");
        String html = "<p>" + esc(String.format(str(s.settings(), "welcome_message"), name, company)) + "</p>";
        return ok(arr(obj("welcome_message", html, "title", "Welcome")));
    }

    /** Four entries (today and the next three days), derived from the IP in the path and the date. */
    private Http.Resp weather(Http.Req q) {
        String ip = q.param("ip", "");
        if (!ip.matches("[0-9a-fA-F:.]+")) return fail(400, "Invalid IP address");
        JsonObject w = s.data.getAsJsonObject("weather");
        JsonArray cities = w.getAsJsonArray("cities");
        JsonArray kinds = w.getAsJsonArray("kinds");
        int h = Math.abs(ip.hashCode());
        String city = cities.get(h % cities.size()).getAsString();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        JsonArray out = new JsonArray();
        for (int i = 0; i < 4; i++) {
            LocalDate d = today.plusDays(i);
            JsonObject kind = kinds.get((h + d.getDayOfYear()) % kinds.size()).getAsJsonObject();
            double temp = 8 + ((h / 7 + d.getDayOfYear() * 3) % 18) + 0.4;
            out.add(obj("city", city, "date", d.toString(), "weather", obj("description", str(kind, "description"), "icon", str(kind, "icon")),
                    "main", obj("temp", temp, "temp_min", temp - 3, "temp_max", temp + 3, "humidity", 40 + h % 50)));
        }
        return ok(out);
    }

    private JsonObject hotelCompany(Http.Req q) {
        JsonObject c = s.company(q.intParam("company", -1));
        return c != null && c.has("hotel") ? c : null;
    }

    private Http.Resp hotelDashboard(Http.Req q) {
        JsonObject c = hotelCompany(q);
        if (c == null) return Http.notFound("Hotel");
        JsonObject h = c.getAsJsonObject("hotel");
        boolean guestHere = q.user != null && num(q.user, "company_id", -1) == num(c, "id", -2);
        JsonObject booking = guestHere && q.user.has("booking") ? q.user.getAsJsonObject("booking") : null;
        JsonObject ro = obj("welcome_message", str(h, "welcome_message"),
                "customer_name", guestHere ? str(q.user, "firstname") + " " + str(q.user, "lastname") : "Guest",
                "wifi_password", str(h, "wifi_password"), "contact_info", str(h, "contact_info"), "contact_phone", str(h, "contact_phone"),
                "video_url", q.abs(str(h, "video_url")), "room_number", booking == null ? "" : str(booking, "room_number"));
        return Http.Resp.json(200, Http.envelope(200, "", ro));
    }

    private Http.Resp hotelInfo(Http.Req q) {
        JsonObject c = hotelCompany(q);
        if (c == null) return Http.notFound("Hotel");
        JsonObject h = c.getAsJsonObject("hotel");
        return ok(arr(obj("name", str(c, "name"), "description", str(h, "description"), "address", str(h, "address"),
                "phone", str(h, "contact_phone"), "email", str(h, "email"), "check_in", str(h, "check_in"), "check_out", str(h, "check_out"),
                "image", q.abs(str(h, "image")))));
    }

    /** Booking, orders and checkout of the calling room user (the room in the path is the username). */
    private Http.Resp room(Http.Req q, String what) {
        JsonObject c = hotelCompany(q);
        if (c == null) return Http.notFound("Hotel");
        String room = q.param("room", "");
        if (num(q.user, "company_id", -1) != num(c, "id", -2) || !str(q.user, "username").equals(room)) {
            return Http.httpError(403, 888, "Not your room");
        }
        JsonObject b = q.user.has("booking") ? q.user.getAsJsonObject("booking") : null;
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        switch (what) {
            case "orders": {
                JsonArray out = new JsonArray();
                for (JsonElement e : arrOf(q.user, "hotel_orders")) {
                    JsonObject o = e.getAsJsonObject();
                    out.add(obj("description", str(o, "description"), "status", str(o, "status"),
                            "datetime", DATETIME.format(now.minusHours(num(o, "hours_ago", 0)))));
                }
                return ok(out);
            }
            case "checkout":
                if (b == null) return fail(404, "No booking for this room");
                if (str(b, "status").equals("checked_out")) return fail(400, "Already checked out");
                b.addProperty("status", "checked_out");
                return ok(arr(bookingJson(q, b)), "Checked out. Have a safe trip!");
            default:
                if (b == null) return ok(new JsonArray(), "No booking for this room");
                return ok(arr(bookingJson(q, b)));
        }
    }

    private JsonObject bookingJson(Http.Req q, JsonObject b) {
        return obj("room_number", str(b, "room_number"), "customer_name", str(q.user, "firstname") + " " + str(q.user, "lastname"),
                "check_in", AccountApi.date(num(b, "check_in_days", 0)), "check_out", AccountApi.date(num(b, "check_out_days", 0)),
                "status", str(b, "status"), "guests", num(b, "guests", 1));
    }

    private String contactPhone(Http.Req q) {
        JsonObject c = s.company(s.companyOf(q));
        return c != null && c.has("hotel") ? str(c.getAsJsonObject("hotel"), "contact_phone") : "the support line";
    }

    private Http.Resp promo(Http.Req q) {
        for (JsonObject b : s.list("banners")) {
            if (num(b, "id", -1) == q.intParam("id", -2)) {
                return page(q, str(b, "name"), "<h1>" + esc(str(b, "name")) + "</h1><img src=\"" + q.abs(str(b, "img")) + "\" alt=\"\">");
            }
        }
        return Http.Resp.text(404, "text/html; charset=utf-8", "<html><body><h1>Not found</h1></body></html>");
    }

    private static Http.Resp page(Http.Req q, String title, String body) {
        return Http.Resp.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>");
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- media ----

    private Http.Resp media(Http.Req q) throws IOException {
        String rest = q.param("rest", "");
        String lower = rest.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            Http.Resp r = Http.Resp.bytes(200, "image/png", png(rest));
            r.headers.put("Cache-Control", "max-age=86400");
            return r;
        }
        if (lower.endsWith(".m3u8")) {
            String denied = checkToken(q, rest);
            if (denied != null) return Http.Resp.text(403, "text/plain; charset=utf-8", denied);
            return Http.Resp.text(200, "application/vnd.apple.mpegurl", playlist(q, rest));
        }
        if (lower.endsWith(".ts")) return Http.Resp.bytes(200, "video/mp2t", tsSegment());
        if (lower.endsWith(".srt")) {
            String name = rest.substring(rest.lastIndexOf('/') + 1);
            return Http.Resp.text(200, "application/x-subrip", "1\n00:00:00,500 --> 00:00:03,000\nSubtitle of " + name + "\n\n"
                    + "2\n00:00:03,500 --> 00:00:06,000\nStand-in text\n");
        }
        if (lower.endsWith(".apk")) {
            Http.Resp r = Http.Resp.bytes(200, "application/vnd.android.package-archive", ("PK stand-in update " + str(s.settings().getAsJsonObject("upgrade"), "version")).getBytes(StandardCharsets.UTF_8));
            r.headers.put("Content-Disposition", "attachment; filename=\"update.apk\"");
            return r;
        }
        return Http.Resp.text(404, "text/plain; charset=utf-8", "No such media: " + rest);
    }

    /** Token-protected streams (channels/movies/episodes with "token": true) need ?token= issued for them. */
    private String checkToken(Http.Req q, String rest) {
        String[] p = rest.replace(".m3u8", "").split("/");
        if (p.length != 2) return null;
        String need = null;
        int id;
        try {
            id = Integer.parseInt(p[1]);
        } catch (NumberFormatException e) {
            return null;
        }
        if (p[0].equals("live")) {
            for (JsonObject c : s.list("channels")) if (num(c, "channel_number", -1) == id && bool(c, "token")) need = "live:" + id;
        } else if (p[0].equals("vod")) {
            for (JsonObject m : s.list("movies")) if (num(m, "id", -1) == id && bool(m, "token")) need = "vod:" + id;
        } else if (p[0].equals("episode")) {
            for (JsonObject sh : s.list("shows"))
                for (JsonElement se : sh.getAsJsonArray("seasons"))
                    for (JsonElement ep : se.getAsJsonObject().getAsJsonArray("episodes"))
                        if (num(ep.getAsJsonObject(), "id", -1) == id && bool(ep.getAsJsonObject(), "token")) need = "vod:" + id;
        }
        if (need == null) return null;
        // a token appended to an address that has one already ("?token=A?token=B") is no valid token
        String owner = q.rawQuery.indexOf("token=") != q.rawQuery.lastIndexOf("token=") ? null : s.tokens.get(q.param("token", ""));
        return owner != null && owner.endsWith(":" + need) ? null : "A valid token is required for this stream";
    }

    private String playlist(Http.Req q, String rest) {
        boolean live = rest.startsWith("live/");
        int segment = live ? 2 : 10;
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + segment + "\n");
        long seq = live ? System.currentTimeMillis() / 2000 : 0;
        b.append("#EXT-X-MEDIA-SEQUENCE:").append(seq).append('\n');
        if (!live) b.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        String dir = rest.substring(0, rest.length() - 5);
        int seconds = live ? 6 : runtimeSeconds(dir);
        // the segments add up to the runtime, so a player learns the title's duration from the playlist
        for (int i = 0; seconds > 0; i++, seconds -= segment) {
            b.append("#EXTINF:").append(Math.min(segment, seconds)).append(".0,\n").append(q.abs("/media/seg/" + dir + "/" + (seq + i) + ".ts")).append('\n');
        }
        if (!live) b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    /** A movie's or episode's runtime (minutes in the data) for "vod/ID" and "episode/ID"; 6 s for other streams. */
    private int runtimeSeconds(String dir) {
        String[] p = dir.split("/");
        int id = p.length == 2 && p[1].matches("\\d+") ? Integer.parseInt(p[1]) : -1;
        if (p[0].equals("vod")) {
            for (JsonObject m : s.list("movies")) if (num(m, "id", -1) == id) return num(m, "runtime", 0) * 60;
        } else if (p[0].equals("episode")) {
            for (JsonObject sh : s.list("shows"))
                for (JsonElement se : sh.getAsJsonArray("seasons"))
                    for (JsonElement ep : se.getAsJsonObject().getAsJsonArray("episodes"))
                        if (num(ep.getAsJsonObject(), "id", -1) == id) return num(ep.getAsJsonObject(), "runtime", 0) * 60;
        }
        return 6;
    }

    /** A few MPEG-TS null packets (188 bytes each, sync byte 0x47, PID 0x1FFF). */
    private static byte[] tsSegment() {
        byte[] out = new byte[188 * 7];
        for (int i = 0; i < out.length; i += 188) {
            out[i] = 0x47;
            out[i + 1] = 0x1F;
            out[i + 2] = (byte) 0xFF;
            out[i + 3] = 0x10;
            for (int j = 4; j < 188; j++) out[i + j] = (byte) 0xFF;
        }
        return out;
    }

    /** A small PNG; the colour comes from the name, posters are portrait, backdrops and banners landscape. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] cached = pngCache.get(name);
        if (cached != null) return cached;
        int w = 32;
        int h = 32;
        if (name.contains("poster")) {
            w = 40;
            h = 60;
        } else if (name.contains("backdrop") || name.contains("banner") || name.contains("still") || name.startsWith("bg")) {
            w = 64;
            h = 36;
        }
        int hash = name.hashCode();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(80 + (hash & 0x7F), 80 + ((hash >> 8) & 0x7F), 80 + ((hash >> 16) & 0x7F)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.drawRect(0, 0, w - 1, h - 1);
        g.fillRect(w / 4, h / 2 - 1, w / 2, 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        byte[] bytes = out.toByteArray();
        if (pngCache.size() < 500) pngCache.put(name, bytes);
        return bytes;
    }
}
