// Stand-in for the update and more-apps web service (Utils.updateAndMoreAppAPI), which can't be had
// here. It listens on 127.0.0.1 and answers from its own table of apps, stubs/service/apps.json.
package appservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppService {
    private static final Path DIR = Paths.get("stubs", "service");

    /** The table; a change shows in the next answer. */
    public final JsonArray apps;
    private final HttpServer server;

    public AppService() throws IOException {
        String table = new String(Files.readAllBytes(DIR.resolve("apps.json")), StandardCharsets.UTF_8);
        apps = JsonParser.parseString(table).getAsJsonObject().getAsJsonArray("apps");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/getapp", this::getApp);
        server.createContext("/logo/", this::logo);
        server.start();
    }

    /** The address to set as Utils.updateAndMoreAppAPI. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/getapp";
    }

    public void stop() {
        server.stop(0);
    }

    /** The form field "package" names the asking app. */
    private void getApp(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String pkg = "";
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals("package")) {
                pkg = URLDecoder.decode(kv[1], "UTF-8");
            }
        }
        JsonObject answer = new JsonObject();
        JsonObject app = find(pkg);
        if (app == null) {
            answer.addProperty("flag", "false");
            answer.addProperty("message", "Unknown package: " + pkg);
        } else {
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            JsonArray more = new JsonArray();
            for (JsonElement e : apps) {
                JsonObject other = e.getAsJsonObject();
                if (other != app) {
                    JsonObject m = new JsonObject();
                    for (String key : new String[]{"id", "name", "package_name", "description"}) {
                        m.add(key, other.get(key));
                    }
                    m.addProperty("logo", host + "/logo/" + other.get("id").getAsString() + ".png");
                    more.add(m);
                }
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"version_code", "hard_update", "url", "bannerads"}) {
                data.add(key, app.get(key));
            }
            data.add("moreapp", more);
            answer.addProperty("flag", "true");
            answer.addProperty("message", "Success");
            answer.add("data", data);
        }
        send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject find(String pkg) {
        for (JsonElement e : apps) {
            if (e.getAsJsonObject().get("package_name").getAsString().equals(pkg)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void logo(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/logo/".length());
        Path file = DIR.resolve("logos").resolve(name);
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
