/*
 * Stand-in for the clinic's backend, a server that can't be had here: a small HTTP server on this machine
 * (JDK HttpServer) that keeps real state, loaded from a data file that a run gives it, and answers from it.
 * Point the app at it with Globals.setServerUrl(context, server.baseUrl()).
 *
 * Data file: {"salons": [{"id": "...", "modules": [{"module_id": 1, "module_name": "...",
 *                                                   "type": "Staff" | "Specials" | "Events"}]}]}
 *
 * GET /modules/{salonId}: {"status": true, "modules": [...]}, or 404 with {"status": false} for an unknown salon
 */
package clinicserver;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClinicServer implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, JsonObject> salons = new LinkedHashMap<>();

    private ClinicServer(JsonObject data) throws IOException {
        for (JsonElement salon : data.getAsJsonArray("salons")) {
            salons.put(salon.getAsJsonObject().get("id").getAsString(), salon.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/modules/", exchange -> {
            JsonObject salon = salons.get(lastSegment(exchange));
            if (salon == null) {
                answer(exchange, 404, status(false));
                return;
            }
            JsonObject response = status(true);
            response.add("modules", salon.has("modules") ? salon.get("modules") : new JsonArray());
            answer(exchange, 200, response);
        });
        server.start();
    }

    /** Starts the backend on a free loopback port with the state of the data file. */
    public static ClinicServer start(Path dataFile) throws IOException {
        return new ClinicServer(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static String lastSegment(HttpExchange exchange) {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        return parts[parts.length - 1];
    }

    private static JsonObject status(boolean status) {
        JsonObject object = new JsonObject();
        object.addProperty("status", status);
        return object;
    }

    private static void answer(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
