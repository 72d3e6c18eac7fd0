// Stand-in for the radio API server: an HTTP server on 127.0.0.1 that answers most_viewed from
// the station list it is given (a JSON array of {id, title, url, views}), most viewed first,
// 10 a page, for the one API key it accepts.
package server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioApiServer {

    private final HttpServer server;

    public RadioApiServer(String stations, String apiKey) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = new JSONArray(stations);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        list.sort((a, b) -> Long.compare(b.optLong("views"), a.optLong("views")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
            boolean known = "most_viewed".equals(form.get("method")), allowed = apiKey.equals(form.get("api_key"));
            JSONArray songs = new JSONArray();
            String answer = "";
            try {
                for (int i = (Integer.parseInt(form.get("page")) - 1) * 10; known && allowed && i < list.size() && songs.length() < 10; i++) {
                    songs.put(new JSONObject(list.get(i), new String[]{"id", "title", "url"}));
                }
                answer = new JSONObject().put("success", known ? "1" : "0").put("verifyStatus", allowed ? "1" : "-1")
                        .put("message", allowed ? "" : "Invalid API key").put("songs", songs).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            byte[] body = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
