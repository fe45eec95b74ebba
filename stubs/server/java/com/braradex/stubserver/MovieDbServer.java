// Stand-in for the movie database's person API and image host (api.themoviedb.org,
// image.tmdb.org), which the cast member page asks at the address its code names. Used by tests
// and the start command: start() serves HTTPS on port 443 of a free loopback address, points both
// host names at it in this JVM's hosts file (-Djdk.net.hosts.file) and makes this JVM trust its
// certificate (made for the run by the JDK's keytool). It answers GET /3/person/{id} from its own
// data (moviedb.json) and GET /t/p/{size}/{file} with a plain picture. A request must carry an
// api_key, whichever it is (no key is written anywhere here).
package com.braradex.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Random;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class MovieDbServer {
    static final String[] HOSTS = {"api.themoviedb.org", "image.tmdb.org"};
    private static final char[] PASSWORD = "stand-in".toCharArray();

    private final HttpsServer server;
    private final JsonObject people;

    private MovieDbServer(HttpsServer server) throws IOException {
        this.server = server;
        try (InputStream in = MovieDbServer.class.getResourceAsStream("/stubserver/moviedb.json")) {
            people = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("people");
        }
        server.createContext("/", this::serve);
    }

    /** Starts the stand-in and points the movie database's host names at it, for this JVM. */
    public static MovieDbServer start() {
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile == null) throw new IllegalStateException("the JVM needs -Djdk.net.hosts.file to reach the movie database stand-in");
        try {
            Path dir = Files.createTempDirectory("moviedb");
            KeyStore keys = certificate(dir);
            SSLContext tls = SSLContext.getInstance("TLS");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = bind(new Random());
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            MovieDbServer s = new MovieDbServer(https);
            https.start();

            // the JVM trusts the stand-in's certificate alone (a test-only trust store)
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("moviedb", keys.getCertificate("moviedb"));
            File trustFile = dir.resolve("trust.p12").toFile();
            dir.toFile().deleteOnExit();
            trustFile.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(trustFile)) {
                trust.store(out, PASSWORD);
            }
            System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

            // the machine's own names stay; the movie database's names lead here
            StringBuilder hosts = new StringBuilder();
            Path etc = Paths.get("/etc/hosts");
            if (Files.exists(etc)) hosts.append(new String(Files.readAllBytes(etc), StandardCharsets.UTF_8)).append('\n');
            hosts.append("127.0.0.1 localhost\n").append(s.address()).append(' ').append(String.join(" ", HOSTS)).append('\n');
            Files.write(Paths.get(hostsFile), hosts.toString().getBytes(StandardCharsets.UTF_8));
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the movie database stand-in", e);
        }
    }

    /** HTTPS is on port 443: a free address of the loopback range holds it (several runs may share the machine). */
    private static HttpsServer bind(Random random) throws IOException {
        for (int tries = 0; ; tries++) {
            InetAddress address = InetAddress.getByAddress(new byte[]{127, (byte) (1 + random.nextInt(250)), (byte) random.nextInt(256), (byte) (1 + random.nextInt(250))});
            try {
                return HttpsServer.create(new InetSocketAddress(address, 443), 20);
            } catch (BindException e) {
                if (tries == 20) throw e;
            }
        }
    }

    /** A key and a self-signed certificate for the two host names, made with the JDK's keytool. */
    private static KeyStore certificate(Path dir) throws Exception {
        File store = dir.resolve("server.p12").toFile();
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "moviedb", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "7", "-dname", "CN=" + HOSTS[0], "-ext", "SAN=dns:" + HOSTS[0] + ",dns:" + HOSTS[1],
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        Files.delete(store.toPath());
        return keys;
    }

    public String address() {
        return server.getAddress().getAddress().getHostAddress();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        int code;
        String type = "application/json;charset=utf-8";
        byte[] body;
        if (path.startsWith("/t/p/") && path.endsWith(".png")) {
            code = 200;
            type = "image/png";
            body = picture(path);
        } else if (path.startsWith("/3/")) {
            JsonObject person = path.startsWith("/3/person/") ? people.getAsJsonObject(path.substring("/3/person/".length())) : null;
            if (!query.matches("(.*&)?api_key=[^&]+.*")) {
                code = 401;
                body = error(7, "Invalid API key: You must be granted a valid key.");
            } else if (person == null) {
                code = 404;
                body = error(34, "The resource you requested could not be found.");
            } else {
                code = 200;
                JsonObject out = person.deepCopy();
                out.addProperty("id", Integer.parseInt(path.substring("/3/person/".length())));
                body = out.toString().getBytes(StandardCharsets.UTF_8);
            }
        } else {
            code = 404;
            body = error(34, "The resource you requested could not be found.");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static byte[] error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("success", false);
        e.addProperty("status_code", code);
        e.addProperty("status_message", message);
        return e.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A portrait in one colour taken from the file name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(90 + (name.hashCode() & 0x7F), 90 + ((name.hashCode() >> 8) & 0x7F), 160).getRGB();
        for (int x = 0; x < 20; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
