// Not app code: stands in for the Giphy-style GIF search API the app calls (its base address is a hidden string;
// the service can't be had). search?api_key&q&limit&offset answers
// {"data":[items offset .. offset+limit-1 of gifs.json], "pagination":{"total_count","count","offset"},
//  "meta":{"status":200,"msg":"OK"}} with "{base}" in the items replaced by this server's base URL; the list is the
// same for every q; past the end "data" is empty. Missing api_key → 401 (as Giphy answers). The GIF files the items
// point to are served from /files/.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class GifServer extends StubHttpServer {
    public GifServer(Path dataDir, int port) throws IOException {
        super(dataDir, "stub-gif-server", port);
    }

    @Override
    protected void handle(HttpExchange exchange, String lastSegment) throws IOException {
        if (!"search".equals(lastSegment)) {
            sendJson(exchange, 404, "{\"meta\":{\"status\":404,\"msg\":\"Not Found\"}}");
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String apiKey = query.get("api_key");
        if (apiKey == null || apiKey.isEmpty()) {
            sendJson(exchange, 401, "{\"meta\":{\"status\":401,\"msg\":\"No API key found in request.\"}}");
            return;
        }
        int limit = intParam(query.get("limit"), 25);
        int offset = intParam(query.get("offset"), 0);
        JsonArray all = JsonParser.parseString(dataText("gifs.json")).getAsJsonArray();
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < all.size() && page.size() < Math.max(0, limit); i++) page.add(all.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", all.size());
        pagination.addProperty("count", page.size());
        pagination.addProperty("offset", offset);
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 200);
        meta.addProperty("msg", "OK");
        JsonObject body = new JsonObject();
        body.add("data", page);
        body.add("pagination", pagination);
        body.add("meta", meta);
        sendJson(exchange, 200, body.toString());
    }

    private static int intParam(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
