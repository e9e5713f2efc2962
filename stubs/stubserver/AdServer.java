// Stand-in for the ad servers the app calls (waterfall, event reports, EU location, SDK uploads, crash store): a local HTTP server.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Answers from a settings JSON (stubs/ad-server.json by default): "zones" maps a zone id to its
 * networks ([{"name": "TAPSELL", "zoneId": "..."}], in waterfall order), "european" is the
 * EU-location answer. Every request is recorded. More endpoints are added with on(pathPrefix, ...).
 * Point the app at it with -Dtapsell.server=URL (url()). Run alone: java stubserver.AdServer [port].
 */
public final class AdServer {

    /** A request the server received. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final String body;

        Received(String method, String path, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null ? null : values.get(0);
        }
    }

    /** An endpoint: the answer's status and JSON body for a request. */
    public interface Endpoint {
        Object[] answer(Received request, JsonObject settings);
    }

    public final JsonObject settings;
    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Endpoint> endpoints = new TreeMap<>(Collections.reverseOrder());
    private final HttpServer server;

    public AdServer(String settingsJson, int port) throws IOException {
        settings = JsonParser.parseString(settingsJson).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::dispatch);
        on("/waterfall/", (request, s) -> {
            String[] parts = request.path.split("/", -1);
            String zone = parts.length > 3 ? parts[3] : "";
            JsonObject zones = s.getAsJsonObject("zones");
            if (!zones.has(zone)) {
                return new Object[]{404, "{\"message\":\"Unknown zone\"}"};
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("requestId", UUID.randomUUID().toString());
            answer.add("waterfall", zones.get(zone));
            return new Object[]{200, answer.toString()};
        });
        on("/event/", (request, s) -> new Object[]{200, "{}"});
        // The SDK's uploads (purchase inventory, device info, user activity) and the crash store.
        on("/v2/iab/", (request, s) -> new Object[]{200, "{}"});
        on("/v2/user/", (request, s) -> new Object[]{200, "{}"});
        on("/api/", (request, s) -> new Object[]{200, "{}"});
        on("/v2/location/european", (request, s) ->
                new Object[]{200, "{\"result\":" + s.get("european").getAsBoolean() + "}"});
    }

    public static AdServer fromFile(String path, int port) throws IOException {
        return new AdServer(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), port);
    }

    public AdServer on(String pathPrefix, Endpoint endpoint) {
        endpoints.put(pathPrefix, endpoint);
        return this;
    }

    public AdServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The requests whose path starts with the prefix, waiting up to timeoutMs for the first. */
    public List<Received> await(String pathPrefix, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            List<Received> found = new ArrayList<>();
            synchronized (received) {
                for (Received request : received) {
                    if (request.path.startsWith(pathPrefix)) {
                        found.add(request);
                    }
                }
            }
            if (!found.isEmpty() || System.currentTimeMillis() > end) {
                return found;
            }
            Thread.sleep(20);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Received request = new Received(exchange.getRequestMethod(), path, exchange.getRequestHeaders(), body);
        received.add(request);
        Object[] answer = {404, "{\"message\":\"Not found\"}"};
        for (Map.Entry<String, Endpoint> endpoint : endpoints.entrySet()) {
            if (path.startsWith(endpoint.getKey())) {
                answer = endpoint.getValue().answer(request, settings);
                break;
            }
        }
        byte[] bytes = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders((Integer) answer[0], bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        AdServer server = fromFile("stubs/ad-server.json", args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Ad server stand-in at " + server.url());
    }
}
