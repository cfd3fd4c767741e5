// Stand-in for the SDK's API server, which cannot be had here. A single-file program:
//   java stubs/server/CradleServer.java PORT [loginId:password:groupId:companyId ...]
// It answers the paths the SDK calls with JSON, on 127.0.0.1 only. Users and Kits sign-ins live in
// memory; the Kits accounts are the ones given on the command line. The billing paths answer
// unpaid ({"status":false}); the log paths print what they got. Other paths answer 404.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CradleServer {

    /** loginId -> {password, groupId, companyId} */
    private final Map<String, String[]> accounts = new HashMap<>();
    /** uuid -> seuid */
    private final Map<String, String> seuids = new HashMap<>();
    /** seuid -> the Kits account signed in with it */
    private final Map<String, String[]> sessions = new HashMap<>();

    public static void main(String[] args) throws IOException {
        CradleServer cradleServer = new CradleServer();
        for (int i = 1; i < args.length; i++) {
            String[] account = args[i].split(":", 4);
            cradleServer.accounts.put(account[0], new String[] { account[1], account[2], account[3] });
        }
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", cradleServer::handle);
        server.start();
        System.out.println("CradleServer listening on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String answer;
        synchronized (this) {
            answer = answer(path, params);
        }
        byte[] body = (answer == null ? "{\"error\":\"not found\"}" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String path, Map<String, String> params) {
        switch (path) {
        case "gen/uuid":
            return "{\"uuid\":" + quote(UUID.randomUUID().toString()) + "}";
        case "users/add/2":
            String seuid = seuids.computeIfAbsent(params.get("uuid"), uuid -> UUID.randomUUID().toString());
            return "{\"seuid\":" + quote(seuid) + "}";
        case "kits/group_login/login":
            String[] account = accounts.get(params.get("login_id"));
            if (account == null || !account[0].equals(params.get("password"))) {
                return "{\"status\":false}";
            }
            sessions.put(params.get("seuid"), account);
            return kitsStatus(account);
        case "kits/group_login/check":
            return kitsStatus(sessions.get(params.get("seuid")));
        case "kits/group_login/logout":
            return "{\"status\":" + (sessions.remove(params.get("seuid")) != null) + "}";
        case "log/play":
        case "log/access":
            System.out.println(path + " " + params);
            return "{\"status\":true}";
        case "transactions/purchased":
        case "subscription/register":
        case "subscription/status":
        case "subscription/unregister":
            return "{\"status\":false}";
        default:
            return null;
        }
    }

    private static String kitsStatus(String[] account) {
        if (account == null) {
            return "{\"status\":false}";
        }
        return "{\"status\":true,\"group_id\":" + quote(account[1]) + ",\"company_id\":" + quote(account[2]) + "}";
    }

    /** Decodes "a=1&b=2", a query or a form body. */
    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // a raw body that is not a form
            }
        }
        return params;
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
