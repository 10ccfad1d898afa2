/*
 * Stand-in for the beacon maker's cloud, a server that can't be had here: a small HTTP server on this
 * machine (JDK HttpServer). It holds the device attachments of a data file that a run gives it, answers the
 * attachment queries from them, and records the analytics events, usage metrics and telemetry it receives.
 * Point CloudManagerConfiguration at it: cloudEndpointBaseURL = baseUrl(), cloudEndpointPort = port().
 *
 * Data file: {"devices": [{"identifier": "...", "payload": {"key": "value", ...}}, ...]}
 */
package beaconcloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BeaconCloudServer implements AutoCloseable {

    private final HttpServer server;
    private final JsonArray devices;
    private final List<JsonObject> events = new ArrayList<>();
    private final List<String> usageMetrics = new ArrayList<>();
    private final List<JsonObject> telemetry = new ArrayList<>();
    private final List<String> authorizations = new ArrayList<>();

    private BeaconCloudServer(JsonArray devices) throws IOException {
        this.devices = devices;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/attachments", this::attachments);
        server.createContext("/v1/analytics/events", exchange -> {
            for (JsonElement event : body(exchange).getAsJsonArray("events")) {
                record(events, event.getAsJsonObject());
            }
            answer(exchange, 200, "{}");
        });
        server.createContext("/v1/telemetry", exchange -> {
            for (JsonElement packet : body(exchange).getAsJsonArray("telemetry")) {
                record(telemetry, packet.getAsJsonObject());
            }
            answer(exchange, 200, "{}");
        });
        server.createContext("/v1/zones/", exchange -> {
            // /v1/zones/{deviceId}/bounds: the SDK's usage metric for that device
            String[] parts = exchange.getRequestURI().getPath().split("/");
            record(usageMetrics, parts[3]);
            answer(exchange, 200, "{}");
        });
        server.start();
    }

    /** Starts the cloud on a free loopback port with the attachments of the data file. */
    public static BeaconCloudServer start(Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        return new BeaconCloudServer(data.getAsJsonArray("devices"));
    }

    public String baseUrl() {
        return "http://127.0.0.1";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<String> usageMetrics() {
        return new ArrayList<>(usageMetrics);
    }

    public synchronized List<JsonObject> telemetry() {
        return new ArrayList<>(telemetry);
    }

    /** The Authorization header of every request, in order. */
    public synchronized List<String> authorizations() {
        return new ArrayList<>(authorizations);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** GET /v1/attachments?payload={"key":"value"}: the devices whose payload holds that pair. */
    private void attachments(HttpExchange exchange) throws IOException {
        JsonObject wanted;
        try {
            String query = exchange.getRequestURI().getRawQuery();
            String payload = URLDecoder.decode(query.substring(query.indexOf("payload=") + 8), StandardCharsets.UTF_8);
            wanted = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException badQuery) {
            answer(exchange, 400, "{\"error\":\"payload must be a JSON object\"}");
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonElement device : devices) {
            JsonElement payload = device.getAsJsonObject().get("payload");
            if (payload != null && payload.isJsonObject() && holds(payload.getAsJsonObject(), wanted)) {
                data.add(device);
            }
        }
        JsonObject response = new JsonObject();
        response.add("data", data);
        answer(exchange, 200, response.toString());
    }

    private static boolean holds(JsonObject payload, JsonObject wanted) {
        for (Map.Entry<String, JsonElement> pair : wanted.entrySet()) {
            if (!pair.getValue().equals(payload.get(pair.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private <T> void record(List<T> list, T item) {
        synchronized (this) {
            list.add(item);
        }
    }

    private void answer(HttpExchange exchange, int status, String json) throws IOException {
        record(authorizations, exchange.getRequestHeaders().getFirst("Authorization"));
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
