// Replacement for the remote file host (not reachable here): serves stubs/data/<id> on 127.0.0.1.
package filehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Runs one local HTTP server on a free port that answers /uc?id=<id> with stubs/data/<id>: PNG
 * files as they are, other files as UTF-8 JSON with {host} replaced by the base URL, and a missing
 * or unknown id with 404. point() sends a remote URL here, keeping its path and query.
 */
public final class FileHost {
    private static String base;

    private FileHost() {
    }

    /**
     * Starts the server once, on a free port, and returns its base URL "http://127.0.0.1:<port>".
     */
    public static synchronized String start() {
        if (base == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/uc", FileHost::serve);
                // The server's threads take the daemon flag of the thread that starts it.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                base = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        return base;
    }

    /**
     * Returns the url with its scheme and host replaced by this server's base URL.
     */
    public static String point(String url) {
        String host = start();
        int slash = url.indexOf('/', url.indexOf("://") + 3);
        return slash < 0 ? host : host + url.substring(slash);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String id = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("id=")) {
                    id = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
                }
            }
        }
        Path file = id == null ? null : Paths.get("stubs", "data", id);
        if (file == null || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        if (id.endsWith(".png")) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = new String(body, StandardCharsets.UTF_8).replace("{host}", base).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
