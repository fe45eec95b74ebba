// Stand-in server for the app's IPTV backend, used by tests and the start command.
// Http: request/response holders, the router and JSON envelope helpers shared by the handlers.
package com.braradex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {
    private Http() {
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One parsed request. Path is normalised: no leading or trailing slash, no double slashes. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = "";
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> pathParams = new LinkedHashMap<>();
        String base;
        String remoteIp;
        JsonObject user;

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** Form field first, then query parameter, then path parameter. */
        String param(String name) {
            String v = form.get(name);
            if (v == null) v = query.get(name);
            if (v == null) v = pathParams.get(name);
            return v;
        }

        String param(String name, String def) {
            String v = param(name);
            return v == null ? def : v;
        }

        int intParam(String name, int def) {
            String v = param(name);
            if (v == null) return def;
            try {
                return (int) Math.round(Double.parseDouble(v.trim()));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double doubleParam(String name, double def) {
            String v = param(name);
            if (v == null) return def;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Makes a server-relative URL ("/media/x.png") absolute with this server's base. */
        String abs(String rel) {
            if (rel == null || rel.isEmpty()) return "";
            if (rel.startsWith("http://") || rel.startsWith("https://")) return rel;
            return base + (rel.startsWith("/") ? rel.substring(1) : rel);
        }
    }

    /** One response. */
    static final class Resp {
        int http = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Resp json(int http, JsonElement e) {
            Resp r = new Resp();
            r.http = http;
            r.body = GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp bytes(int http, String type, byte[] body) {
            Resp r = new Resp();
            r.http = http;
            r.type = type;
            r.body = body;
            return r;
        }

        static Resp text(int http, String type, String body) {
            return bytes(http, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Resp handle(Req q) throws Exception;
    }

    /** Routes by method and path pattern; "{name}" matches one segment, a final "*" the rest. */
    static final class Router {
        private static final class Route {
            String method;
            String[] parts;
            boolean needUser;
            Handler h;
        }

        private final List<Route> routes = new ArrayList<>();

        /** A route open to anyone. Method "*" means any method. Patterns may list several with '|'. */
        void open(String method, String pattern, Handler h) {
            add(method, pattern, false, h);
        }

        /** A route that needs an identified, active user (else 401 with status_code 888). */
        void user(String method, String pattern, Handler h) {
            add(method, pattern, true, h);
        }

        private void add(String method, String patterns, boolean needUser, Handler h) {
            for (String pattern : patterns.split("\\|")) {
                Route r = new Route();
                r.method = method;
                r.parts = trim(pattern).split("/");
                r.needUser = needUser;
                r.h = h;
                routes.add(r);
            }
        }

        static String trim(String p) {
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            return p;
        }

        /** Finds the route; fills q.pathParams. Returns null if none. */
        Object[] find(Req q) {
            String[] segs = q.path.split("/");
            boolean pathMatched = false;
            for (Route r : routes) {
                Map<String, String> pp = match(r.parts, segs);
                if (pp == null) continue;
                pathMatched = true;
                if (!r.method.equals("*") && !r.method.equalsIgnoreCase(q.method)) continue;
                q.pathParams.clear();
                q.pathParams.putAll(pp);
                return new Object[]{r.h, r.needUser};
            }
            return pathMatched ? new Object[]{null, Boolean.FALSE} : null;
        }

        private static Map<String, String> match(String[] parts, String[] segs) {
            Map<String, String> pp = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.equals("*")) {
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < segs.length; j++) {
                        if (rest.length() > 0) rest.append('/');
                        rest.append(segs[j]);
                    }
                    pp.put("rest", rest.toString());
                    return pp;
                }
                if (i >= segs.length) return null;
                if (p.startsWith("{") && p.endsWith("}")) {
                    pp.put(p.substring(1, p.length() - 1), segs[i]);
                } else if (!p.equalsIgnoreCase(segs[i])) {
                    return null;
                }
            }
            return parts.length == segs.length ? pp : null;
        }
    }

    // ---- parsing helpers ----

    static void parsePairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        // a second '?' (a client appending "?page=1" to a URL that already has a query) acts as '&'
        for (String pair : s.replace('?', '&').split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(urlDecode(k), urlDecode(v));
        }
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Loose multipart/form-data parsing: text parts only. */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").trim();
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            into.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** The common envelope. responseObject may be an array, an object or null (then []). */
    static JsonObject envelope(int status, String extra, JsonElement responseObject) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", status);
        o.addProperty("error_code", status == 200 ? 0 : status);
        o.addProperty("error_description", status == 200 ? "OK" : extra);
        o.addProperty("extra_data", extra == null ? "" : extra);
        o.addProperty("timestamp", System.currentTimeMillis());
        o.add("response_object", responseObject == null ? new JsonArray() : responseObject);
        return o;
    }

    static Resp ok(JsonElement responseObject) {
        return Resp.json(200, envelope(200, "", responseObject));
    }

    static Resp ok(JsonElement responseObject, String extra) {
        return Resp.json(200, envelope(200, extra, responseObject));
    }

    /** HTTP 200 with a non-200 status_code in the body (the app shows extra_data). */
    static Resp fail(int status, String message) {
        return Resp.json(200, envelope(status, message, new JsonArray()));
    }

    /** A non-2xx HTTP answer that still carries an envelope. */
    static Resp httpError(int http, int status, String message) {
        return Resp.json(http, envelope(status, message, new JsonArray()));
    }

    static Resp notFound(String what) {
        return httpError(404, 404, what + " not found");
    }

    /** Pages a list: page is 1-based (0 or less counts as 1). */
    static <T> List<T> page(List<T> all, int page, int limit) {
        if (page < 1) page = 1;
        if (limit < 1) limit = 20;
        int from = (page - 1) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}
