// Shared part of the server stand-ins in stubs/: an HTTP server on 127.0.0.1 (a free port) that
// reads its data file from stubs/data and answers JSON. The tests and the start example run them.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Any exception from answer becomes a 500 whose "error" field holds the exception text; query
 * pairs are split on & and =, then URL-decoded, and a later duplicate key replaces an earlier one.
 */
public abstract class StandInServer implements HttpHandler {
    private HttpServer server;

    /** Starts serving under path and returns the base URL that the app is pointed at. */
    public String start(String path) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, this);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = new HashMap<String, String>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            answer(exchange, exchange.getRequestURI().getPath(), query, body);
        } catch (Exception e) {
            send(exchange, 500, "{\"error\":\"" + e + "\"}");
        }
    }

    protected abstract void answer(HttpExchange exchange, String path, Map<String, String> query, String body) throws Exception;

    protected static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    protected static String data(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/data", file)), StandardCharsets.UTF_8);
    }
}
