package jp.elvevio.cradle;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** A server on 127.0.0.1 that answers each path with a set body (404 for others) and records each request. */
final class TestServer {

    /** path (without the leading slash) -> JSON answered with 200 */
    final Map<String, String> answers = new ConcurrentHashMap<>();
    /** "METHOD /path?query body" */
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    TestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            String answer = answers.get(exchange.getRequestURI().getPath().substring(1));
            byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("cradle.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** The one request made to path, failing when there is none. */
    String request(String path) {
        for (String request : requests) {
            if (request.contains(" /" + path)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path + " in " + requests);
    }

    void stop() {
        server.stop(0);
    }
}
