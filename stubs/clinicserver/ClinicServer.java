/*
 * Stand-in for the clinic's backend, a server that can't be had here: a small HTTP server on this machine
 * (JDK HttpServer) that keeps real state, loaded from a data file that a run gives it, and answers from it.
 * Point the app at it with Globals.setServerUrl(context, server.baseUrl()).
 *
 * Data file: {"clients": ["email", ...],
 *             "salons": [{"id": "...", "modules": [{"module_id": 1, "module_name": "...",
 *                                                   "type": "Staff" | "Specials" | "Events",
 *                                                   "staff": [a Staff module's members: {"staff_id", "name",
 *                                                             "designation", "description", "requestApptType", ...}]}],
 *                          "terms": "the salon's online booking terms",
 *                          "slots": [{"avail_appts_id": "...", "date": "...", "time": "...", "service": "...",
 *                                     "with": "...", "notes": "..."}]}]}
 *
 * GET /modules/{salonId}: {"status": true, "modules": [...]}, or 404 with {"status": false} for an unknown salon
 * POST /newsletter/{salonId} (email): {"msg": 1} for a new subscriber, {"msg": 0} for one already there
 * GET /notifications/{token}/2/: {"status": true, "notifications": [{"type", "push_message", "sent_on"}]} of the
 *     messages sent to that token (send), or {"status": false} when there are none
 * POST /lastminute/{salonId}: {"msg": "true", "appt_list": [the salon's open slots]}, "false" and [] when none
 * POST /token (token, salon_id): keeps the device's push token for the salon, {"status": true}
 * GET /terms/{salonId}: {"status": true, "terms": "..."}, or 404 with {"status": false} for a salon without terms
 * POST /settings (email, email_option, text_option): saves them for a client's email, {"status": true}; for
 *     an email that is no client's {"status": false}
 * GET /staff/{moduleId}: {"status": true, "staff": [the module's members]}, or {"status": false} when it has none
 * POST /request/{salonId} (stylist, service, date, email): records the appointment request, and its email becomes a
 *     client's, {"status": true}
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClinicServer implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, JsonObject> salons = new LinkedHashMap<>();
    private final Set<String> clients = new LinkedHashSet<>();
    private final Map<String, Set<String>> subscribers = new HashMap<>();
    private final Map<String, JsonArray> notifications = new HashMap<>();
    private final Map<String, Map<String, String>> settings = new HashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();

    private ClinicServer(JsonObject data) throws IOException {
        for (JsonElement salon : data.getAsJsonArray("salons")) {
            salons.put(salon.getAsJsonObject().get("id").getAsString(), salon.getAsJsonObject());
        }
        if (data.has("clients")) {
            data.getAsJsonArray("clients").forEach(client -> clients.add(client.getAsString()));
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
        server.createContext("/newsletter/", exchange -> {
            String email = form(exchange).get("email");
            boolean added;
            synchronized (this) {
                added = email != null && subscribers.computeIfAbsent(lastSegment(exchange), salon -> new LinkedHashSet<>()).add(email);
            }
            JsonObject response = new JsonObject();
            response.addProperty("msg", added ? 1 : 0);
            answer(exchange, 200, response);
        });
        server.createContext("/notifications/", exchange -> {
            String token = exchange.getRequestURI().getPath().split("/")[2];
            JsonArray sent;
            synchronized (this) {
                sent = notifications.getOrDefault(token, new JsonArray()).deepCopy();
            }
            JsonObject response = status(sent.size() > 0);
            if (sent.size() > 0) {
                response.add("notifications", sent);
            }
            answer(exchange, 200, response);
        });
        server.createContext("/lastminute/", exchange -> {
            JsonObject salon = salons.get(lastSegment(exchange));
            JsonArray slots = salon != null && salon.has("slots") ? salon.getAsJsonArray("slots") : new JsonArray();
            JsonObject response = new JsonObject();
            response.addProperty("msg", slots.size() > 0 ? "true" : "false");
            response.add("appt_list", slots);
            answer(exchange, 200, response);
        });
        server.createContext("/token", exchange -> {
            Map<String, String> device = form(exchange);
            synchronized (this) {
                tokens.put(device.get("token"), device.get("salon_id"));
            }
            answer(exchange, 200, status(true));
        });
        server.createContext("/terms/", exchange -> {
            JsonObject salon = salons.get(lastSegment(exchange));
            if (salon == null || !salon.has("terms")) {
                answer(exchange, 404, status(false));
                return;
            }
            JsonObject response = status(true);
            response.add("terms", salon.get("terms"));
            answer(exchange, 200, response);
        });
        server.createContext("/settings", exchange -> {
            Map<String, String> saved = form(exchange);
            boolean client = clients.contains(saved.get("email"));
            if (client) {
                synchronized (this) {
                    settings.put(saved.get("email"), saved);
                }
            }
            answer(exchange, 200, status(client));
        });
        server.createContext("/staff/", exchange -> {
            String moduleId = lastSegment(exchange);
            JsonArray staff = new JsonArray();
            for (JsonObject salon : salons.values()) {
                for (JsonElement module : salon.has("modules") ? salon.getAsJsonArray("modules") : new JsonArray()) {
                    if (module.getAsJsonObject().get("module_id").getAsString().equals(moduleId)
                            && module.getAsJsonObject().has("staff")) {
                        staff = module.getAsJsonObject().getAsJsonArray("staff");
                    }
                }
            }
            JsonObject response = status(staff.size() > 0);
            if (staff.size() > 0) {
                response.add("staff", staff);
            }
            answer(exchange, 200, response);
        });
        server.createContext("/request/", exchange -> {
            Map<String, String> request = form(exchange);
            request.put("salon_id", lastSegment(exchange));
            synchronized (this) {
                requests.add(request);
                clients.add(request.get("email"));
            }
            answer(exchange, 200, status(true));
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

    /** The clinic sends a push message of this type to the device with this token. */
    public synchronized void send(String token, String type, String message) {
        JsonObject notification = new JsonObject();
        notification.addProperty("type", type);
        notification.addProperty("push_message", message);
        notification.addProperty("sent_on", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        notifications.computeIfAbsent(token, t -> new JsonArray()).add(notification);
    }

    /** The push tokens that devices gave, each with its salon. */
    public synchronized Map<String, String> tokens() {
        return new LinkedHashMap<>(tokens);
    }

    public synchronized List<String> subscribers(String salonId) {
        return new ArrayList<>(subscribers.getOrDefault(salonId, Set.of()));
    }

    /** The appointment requests received (stylist, service, date, email, salon_id), in order. */
    public synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(requests);
    }

    /** The settings saved for this email (email, email_option, text_option), or null. */
    public synchronized Map<String, String> savedSettings(String email) {
        return settings.get(email);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static String lastSegment(HttpExchange exchange) {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        return parts[parts.length - 1];
    }

    /** The request's application/x-www-form-urlencoded body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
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
