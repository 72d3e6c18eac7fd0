// Stand-in for the radio API server: answers most_viewed on 127.0.0.1 from the stations it is
// given ({id, title, url, views}), most viewed first, 10 a page, for one API key.
package server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;

public class RadioApiServer {

    public static HttpServer start(List<JSONObject> list, String apiKey) throws Exception {
        list.sort((a, b) -> Long.compare(b.optLong("views"), a.optLong("views")));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String form = "&" + URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes()), "UTF-8") + "&";
            boolean known = form.contains("&method=most_viewed&"), allowed = form.contains("&api_key=" + apiKey + "&");
            byte[] body = new byte[0];
            try {
                int page = Integer.parseInt(form.replaceAll(".*&page=(\\d+)&.*", "$1"));
                JSONArray songs = new JSONArray();
                for (int i = (page - 1) * 10; known && allowed && i < Math.min(page * 10, list.size()); i++) {
                    songs.put(list.get(i));
                }
                body = new JSONObject().put("success", known ? "1" : "0").put("verifyStatus", allowed ? "1" : "-1")
                        .put("message", allowed ? "" : "Invalid API key").put("songs", songs).toString().getBytes("UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
