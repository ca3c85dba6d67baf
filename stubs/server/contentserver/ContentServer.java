/*
 * Stand-in for the app's content server, a WordPress-style web API that cannot be had here.
 * GET /wp-json/wp/v2/posts?include=<ids> answers a JSON array of the posts in posts.jsonl (one
 * post a line, in that order) whose ids are listed; GET /files/<name> serves the files the posts
 * link; anything else is 404. Listens on 127.0.0.1.
 * Run: java stubs/server/contentserver/ContentServer.java [port] [data folder]
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentServer {
    public static final int PORT = 8765;
    private static final Pattern ID = Pattern.compile("^\\{\"id\":(\\d+),");

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String address = "http://127.0.0.1:" + port;
        Path files = data.resolve("files").toAbsolutePath().normalize();
        server.createContext("/", exchange -> {
            try (exchange) {
                String path = exchange.getRequestURI().getPath();
                Path file = files.resolve(path.replaceFirst("^/files/", "")).normalize();
                if (!exchange.getRequestMethod().equals("GET")) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else if (path.equals("/wp-json/wp/v2/posts")) {
                    // An absent include gives one empty id, which matches no post, so the answer
                    // is an empty array; the WordPress posts route would list posts then.
                    List<String> ids = Arrays.asList(include(exchange.getRequestURI().getRawQuery()).split(","));
                    List<String> posts = new ArrayList<>();
                    // Posts come in file order and only include is read, where the WordPress posts
                    // route sorts newest first and pages its results.
                    for (String line : Files.readAllLines(data.resolve("posts.jsonl"))) {
                        Matcher id = ID.matcher(line);
                        if (id.find() && ids.contains(id.group(1))) {
                            posts.add(line.replace("{server}", address));
                        }
                    }
                    send(exchange, 200, "application/json", ("[" + String.join(",", posts) + "]").getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/files/") && file.startsWith(files) && Files.isRegularFile(file)) {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            }
        });
        server.start();
        return server;
    }

    /** The include parameter of a query, empty when it has none. */
    private static String include(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("include=")) {
                    return URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server");
        start(port, data);
        System.out.println("Content server on http://127.0.0.1:" + port + "/wp-json/wp/v2/ serving " + data.toAbsolutePath());
    }
}
