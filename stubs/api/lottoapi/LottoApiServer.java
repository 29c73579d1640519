/* Stand-in for the lotto results API, which has no server here: it serves the app's three kinds
 * of request under /loto_canada_api_V2/Api/ on 127.0.0.1 from a data file of draws
 * (stubs/api/lotto-data.json: per game, its draws, each with its prize tiers where it has them):
 *   getLast<Game>  -> [ newest draw ]
 *   getAll<Game>   -> [ every draw, newest first ]
 *   getPrize<Game> -> the prize tiers of the newest draw
 * and 404 to anything else. The app's hosts are fixed, so useAsProxy() points this JVM's http://
 * requests at it, as a device's HTTP proxy setting would. */
package lottoapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class LottoApiServer {
    private static final String PATH = "/loto_canada_api_V2/Api/";
    private final JSONObject games;
    private final HttpServer server;

    public LottoApiServer(Path dataFile) throws IOException, JSONException {
        games = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try {
            body = answer(exchange.getRequestURI().getPath());
        } catch (JSONException e) {
            body = null;
        }
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON text for a request path, or null where the API has no such endpoint. */
    String answer(String path) throws JSONException {
        if (!path.startsWith(PATH)) {
            return null;
        }
        String endpoint = path.substring(PATH.length());
        for (String kind : new String[]{"getLast", "getAll", "getPrize"}) {
            String game = endpoint.substring(Math.min(kind.length(), endpoint.length()));
            if (!endpoint.startsWith(kind) || !games.has(game)) {
                continue;
            }
            List<JSONObject> draws = newestFirst(games.getJSONArray(game));
            if (kind.equals("getPrize")) {
                return draws.isEmpty() || !draws.get(0).has("prizes") ? null : draws.get(0).getJSONArray("prizes").toString();
            }
            JSONArray answer = new JSONArray();
            for (JSONObject draw : kind.equals("getLast") ? draws.subList(0, Math.min(1, draws.size())) : draws) {
                JSONObject shown = new JSONObject(draw.toString());
                shown.remove("prizes");
                answer.put(shown);
            }
            return answer.toString();
        }
        return null;
    }

    private static List<JSONObject> newestFirst(JSONArray draws) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < draws.length(); i++) {
            list.add(draws.getJSONObject(i));
        }
        list.sort((a, b) -> b.optString("tirage_du").compareTo(a.optString("tirage_du")));
        return list;
    }
}
