/*
 * Stand-in for the app's servers (not part of the app): one HTTPS server on 127.0.0.1:443 that
 * answers every host name the app calls, with answers computed from data.json.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts and stops the stand-in backend. start() is idempotent within the JVM: the running server
 * is kept in the system properties, so a second start() from another test class or from a
 * Robolectric sandbox (which loads its own copy of this class) finds it and does nothing.
 * The port is 443 unless -Dstandin.port says otherwise; the files are in stubs/backend (found
 * from the working directory upwards, or -Dstandin.dir).
 */
public final class Backend {

    /** Password of stubs/backend/server.p12, the server's key and certificate. */
    static final String KEY_STORE_PASSWORD = "standin";

    private static final String RUNNING = "standin.backend.server";

    /** A reply: HTTP status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private Backend() {
    }

    /** Starts the server unless this JVM already runs it. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(RUNNING) instanceof HttpServer) {
                return;
            }
            try {
                File dir = dir();
                Data data = Data.load(new File(dir, "data.json").toPath());
                int port = Integer.getInteger("standin.port", 443);
                HttpsServer server = HttpsServer.create(
                        new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
                server.setHttpsConfigurator(new HttpsConfigurator(sslContext(dir)));
                Soap soap = new Soap(data);
                Rest rest = new Rest(data);
                server.createContext("/", exchange -> serve(exchange, soap, rest));
                server.setExecutor(Executors.newCachedThreadPool(task -> {
                    Thread thread = new Thread(task, "standin-backend");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                System.getProperties().put(RUNNING, server);
            } catch (Exception e) {
                throw new IllegalStateException("Stand-in backend did not start", e);
            }
        }
    }

    /** Stops the server if it runs, so tests can reach the error paths; start() works again. */
    public static void stop() {
        synchronized (System.getProperties()) {
            Object running = System.getProperties().remove(RUNNING);
            if (running instanceof HttpServer) {
                ((HttpServer) running).stop(0);
            }
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Stand-in backend on https://127.0.0.1:"
                + Integer.getInteger("standin.port", 443) + " (Ctrl-C stops it)");
    }

    static File dir() {
        String configured = System.getProperty("standin.dir");
        if (configured != null) {
            return new File(configured);
        }
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null;
                d = d.getParentFile()) {
            File candidate = new File(d, "stubs/backend");
            if (new File(candidate, "data.json").isFile()) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/backend not found; set -Dstandin.dir");
    }

    /**
     * TLS from the first provider that offers it: the JDK's when run alone, Conscrypt under
     * Robolectric, whose EC parameters the JDK's own TLS code cannot initialise with.
     */
    private static SSLContext sslContext(File dir) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            keyStore.load(in, KEY_STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEY_STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        // Sets up the provider's TLS classes now, before a Robolectric sandbox adds Conscrypt.
        context.createSSLEngine();
        return context;
    }

    private static void serve(HttpExchange exchange, Soap soap, Rest rest) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            String body = new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8);
            if (path.startsWith("/wsmServiciosMovilesWeb/services/")) {
                reply = method.equals("POST")
                        ? soap.answer(path.substring(path.lastIndexOf('/') + 1), body)
                        : new Reply(405, "text/plain", "POST only");
            } else {
                reply = rest.answer(method, path, query(exchange), body,
                        exchange.getRequestHeaders().getFirst("language"),
                        exchange.getRequestHeaders().getFirst("token"));
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain", "Stand-in backend error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
