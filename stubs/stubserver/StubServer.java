package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's backend (the score API at 203.0.113.10/ipl/api/..., getMatchType at
 * api.example-host.example, images at p.imgci.com), which is replaced here by a small local server
 * with invented data.
 *
 * The app reaches it as an HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=PORT), so requests
 * arrive in proxy form and are routed on the last path segment; the host is ignored. Answers come
 * from DATA_DIR, read on each request (a test may edit a file, e.g. getVersion.json):
 *   NAME.json          for an endpoint without parameters (getNews.php -> getNews.json)
 *   NAME/ID.json       for an endpoint answered by a parameter (getScoreCard.php, object_id=ID)
 *   images/PATH        for any other GET (GET http://p.imgci.com/flags/nor.png -> images/flags/nor.png)
 * register_device.php keeps the registrations in memory.
 *
 * Alone: java stubs/stubserver/StubServer.java PORT [DATA_DIR]   (DATA_DIR defaults to stubs/data)
 * From a test: HttpServer s = StubServer.start(port, dataDir); ... s.stop(0);
 */
public class StubServer {

    /** device_id -> platform, for every register_device.php request received. */
    public static final Map<String, String> REGISTERED = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        start(port, data);
        System.out.println("Stub server on 127.0.0.1:" + port + ", data " + data.toAbsolutePath());
    }

    public static HttpServer start(int port, final Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            }
        });
        server.start();
        return server;
    }

    static void handle(HttpExchange ex, Path data) throws IOException {
        // Some URLs are written ".../api//getScoreCard.php": collapse repeated slashes.
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
        System.out.println(ex.getRequestMethod() + " " + path + " " + p);

        // An unknown or missing id answers 404 with the empty shape of the answer. Every caller of
        // these endpoints is a Volley request (HitApi), whose error listener only closes the
        // progress dialog; a client that read the body anyway would get {} or [], which the
        // parsers' JSONException catch handles (they throw a NullPointerException on a body that
        // is not JSON, so the body is never left empty).
        switch (name) {
            case "getScoreCard":
            case "getSeriesFixture":
                byId(ex, data, name, p.get("object_id"), "{}");
                return;
            case "getCommentary":
                byId(ex, data, name, p.get("object_id"), "[]");
                return;
            case "getPlayerStats":
            case "getPlayerDetail":
                byId(ex, data, name, p.get("player_id"), "{}");
                return;
            case "getPlayerRecordDetail":
                byId(ex, data, name, p.get("record_id"), "{}");
                return;
            case "getMatches":
                byId(ex, data, name, p.get("session"), "{}");
                return;
            case "register_device":
                String id = p.getOrDefault("device_id", "");
                boolean known = REGISTERED.put(id, p.getOrDefault("platform", "")) != null;
                System.out.println("register_device: " + id + " platform " + REGISTERED.get(id)
                        + (known ? " (again)" : " (new)") + ", " + REGISTERED.size() + " registered");
                String msg = known ? "Device already registered" : "Device registered";
                send(ex, 200, ("{\"response\":{\"status\":\"1\",\"msg\":\"" + msg + "\"}}")
                        .getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            default:
                Path file = data.resolve(name + ".json");
                if (Files.isRegularFile(file)) {
                    send(ex, 200, Files.readAllBytes(file), "application/json");
                    return;
                }
                // Any other GET is an image path, served as sent from the image folder.
                Path image = data.resolve("images").resolve(path.substring(1)).normalize();
                if (ex.getRequestMethod().equals("GET") && image.startsWith(data.resolve("images"))
                        && Files.isRegularFile(image)) {
                    send(ex, 200, Files.readAllBytes(image), "image/png");
                    return;
                }
                send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    static void byId(HttpExchange ex, Path data, String name, String id, String empty) throws IOException {
        if (id != null && id.matches("[A-Za-z0-9_-]+") && Files.isRegularFile(data.resolve(name).resolve(id + ".json"))) {
            send(ex, 200, Files.readAllBytes(data.resolve(name).resolve(id + ".json")), "application/json");
        } else {
            send(ex, 404, empty.getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("image") ? type : type + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
