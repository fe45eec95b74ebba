// Stand-in server for the app's IPTV backend, used by tests and the start command.
// StubServer: starts a JDK HttpServer on 127.0.0.1, parses requests, finds the handler and
// writes the answer. Run: java com.braradex.stubserver.StubServer [port]   (0 = a free port)
package com.braradex.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final State state = new State();
    private final Http.Router router = new Http.Router();
    private volatile boolean log = false;

    private StubServer(int port) throws IOException {
        new AccountApi(state).register(router);
        new TvApi(state).register(router);
        new VodApi(state).register(router);
        new SiteApi(state).register(router);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
    }

    /** Starts a server on port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's address as the app's SERVER setting holds it: scheme, host and port, no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // ---- test hooks ----

    /** Number of analytics events received (event, screen and timing). */
    public int analyticsCount() {
        synchronized (state) {
            return state.countEvents(null);
        }
    }

    /** Number of analytics events of one kind: "event", "screen" or "timing". */
    public int analyticsCount(String kind) {
        synchronized (state) {
            return state.countEvents(kind);
        }
    }

    /** Copies of the analytics events (form fields plus kind, username, received). */
    public List<Map<String, String>> analyticsEvents() {
        synchronized (state) {
            return new ArrayList<>(state.events);
        }
    }

    /** The last SMS code issued for username, or null. */
    public String lastSmsCode(String username) {
        synchronized (state) {
            return state.smsCodes.get(username);
        }
    }

    /** The encryption key currently issued to username at login, or null. */
    public String encryptionKeyOf(String username) {
        synchronized (state) {
            return state.sessionKey.get(username);
        }
    }

    /** The push token (google_app_id) the app last sent for username, or null. */
    public String pushTokenOf(String username) {
        synchronized (state) {
            com.google.gson.JsonObject u = state.users.get(username);
            return u != null && u.has("google_app_id") ? u.get("google_app_id").getAsString() : null;
        }
    }

    /** Whether a user with this username exists (for example after sign-up). */
    public boolean hasUser(String username) {
        synchronized (state) {
            return state.users.containsKey(username);
        }
    }

    /** Publishes the upgrade of the data's settings (a new app version on the server), or withdraws it. */
    public StubServer setUpgradeAvailable(boolean available) {
        synchronized (state) {
            state.settings().getAsJsonObject("upgrade").addProperty("available", available);
        }
        return this;
    }

    /** Prints one line per request to stdout. */
    public StubServer setLogging(boolean on) {
        log = on;
        return this;
    }

    // ---- request handling ----

    private void serve(HttpExchange ex) throws IOException {
        Http.Resp resp;
        Http.Req q = new Http.Req();
        try {
            q.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            java.net.URI uri = ex.getRequestURI();
            // "//apiv2/x" parses as authority "apiv2" + path "/x": take the whole scheme-specific part instead
            // (an empty segment matches no endpoint: such a path is not found, as on a real server)
            String rawPath = uri.getScheme() == null ? uri.getRawSchemeSpecificPart() : uri.getRawPath();
            if (rawPath != null && rawPath.indexOf('?') >= 0) rawPath = rawPath.substring(0, rawPath.indexOf('?'));
            q.path = Http.Router.trim(Http.urlDecode(rawPath == null ? "" : rawPath));
            if (ex.getRequestURI().getRawQuery() != null) q.rawQuery = ex.getRequestURI().getRawQuery();
            Http.parsePairs(ex.getRequestURI().getRawQuery(), q.query);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) q.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            byte[] body = readAll(ex.getRequestBody());
            String ct = q.header("content-type") == null ? "" : q.header("content-type").toLowerCase(Locale.ROOT);
            if (ct.startsWith("multipart/")) {
                Http.parseMultipart(body, q.header("content-type"), q.form);
            } else if (body.length > 0 && !ct.contains("json")) {
                Http.parsePairs(new String(body, StandardCharsets.UTF_8), q.form);
            }
            String host = q.header("host");
            q.base = (host != null && !host.isEmpty() ? "http://" + host : baseUrl()) + "/";
            q.remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
            resp = rawPath != null && rawPath.contains("//") ? Http.httpError(404, 404, "No such endpoint: " + rawPath) : dispatch(q);
        } catch (Exception e) {
            e.printStackTrace();
            resp = Http.httpError(500, 500, "Server error: " + e);
        }
        if (log) System.out.println(q.method + " /" + q.path + " -> " + resp.http);
        ex.getResponseHeaders().set("Content-Type", resp.type);
        for (Map.Entry<String, String> h : resp.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean head = "HEAD".equals(q.method);
        ex.sendResponseHeaders(resp.http, head || resp.body.length == 0 ? -1 : resp.body.length);
        if (!head && resp.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(resp.body);
            }
        }
        ex.close();
    }

    private Http.Resp dispatch(Http.Req q) throws Exception {
        synchronized (state) {
            Object[] found = router.find(q);
            if (found == null) return Http.httpError(404, 404, "No such endpoint: /" + q.path);
            Http.Handler h = (Http.Handler) found[0];
            if (h == null) return Http.httpError(405, 405, "Method not allowed: " + q.method + " /" + q.path);
            // guest feeds answer for the guest company, whoever asks
            q.user = q.path.toLowerCase(Locale.ROOT).contains("/guest/") ? null : state.identify(q);
            if ((Boolean) found[1]) {
                if (q.user == null) return Http.httpError(401, 888, "Not authorized");
                if (!State.active(q.user)) return Http.httpError(401, 888, "Not authorized: account " + State.str(q.user, "status"));
            }
            return h.handle(q);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        s.setLogging(args.length > 1 && args[1].equals("-v"));
        System.out.println("StubServer listening on " + s.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
