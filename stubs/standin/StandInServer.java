// Stand-in for the servers this app talks to, on loopback, all in one HTTP server:
// - the app's API: POST appsetting/getAppSettingVpn answers the settings of stubs/standin/settings.json;
//   POST server/insertFeedBack and server/insertLastExperience store the session they get and answer it back;
// - the IP lookup (POST /json): the caller's address, looked up in a small table;
// - the speed-test service: client position, a server list pointing at this server, download files of real
//   bytes and an upload URL that takes real uploads (a second, farther server of the list serves nothing);
// - remote config (GET /remoteconfig): the domain list: a retired domain of this server that answers 404, then
//   this server;
// - an image for big-picture push notifications (GET /image.png).
// http:// hosts reach it through the JVM's http proxy properties (see README).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one HTTP server on a free loopback port and sends every request, after reading its whole
 * body, to a branch chosen by its exact path. The constructor starts the server, so baseUrl and
 * port are valid as soon as it returns. Calls to the app's API paths are appended to received in
 * arrival order. Every URL it hands out is built from baseUrl, so it points back at this same
 * server.
 */
public class StandInServer {
    /** What the API received: "path body", in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public StandInServer() throws IOException {
        // Port 0 lets the system choose a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        // A cached pool lets a long download or upload run while other requests are served.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String baseUrl() {
        // Ends in a slash, because callers append paths that have no leading slash.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        // Delay 0 closes the server without waiting for open exchanges.
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        // The body is read before any branch runs, so upload.php can report its size.
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String text = new String(body, StandardCharsets.UTF_8);
        // matches() needs the whole path, so /far/speedtest/random350x350.jpg falls through to
        // 404, while /speedtest/random350x350.jpg gives 350*350 = 122500 bytes.
        Matcher download = Pattern.compile("/speedtest/random(\\d+)x(\\d+)\\.jpg").matcher(path);
        switch (path) {
            case "/appsetting/getAppSettingVpn":
                received.add(path + " " + text);
                // The path is resolved against the JVM's working directory, so the server must run
                // from the project root.
                answer(exchange, "{\"data\":" + new String(Files.readAllBytes(Paths.get("stubs/standin/settings.json")), StandardCharsets.UTF_8) + "}");
                break;
            case "/server/insertFeedBack":
            case "/server/insertLastExperience":
                received.add(path + " " + text);
                // The raw body becomes the value of data, so the answer is JSON only when the body
                // is.
                answer(exchange, "{\"data\":" + text + "}");
                break;
            case "/json":
                // The lookup uses the connection's remote address, not anything in the body.
                answer(exchange, lookUp(exchange.getRemoteAddress().getAddress().getHostAddress()));
                break;
            case "/speedtest-config.php":
                answer(exchange, "<settings><client ip=\"127.0.0.1\" lat=\"10.77\" lon=\"106.70\" /></settings>");
                break;
            case "/speedtest-servers-static.php":
                // Server 1 sits under far/, so its URLs start with /far/ and get 404. Server 2
                // sits near the client position of speedtest-config.php.
                answer(exchange, "<settings><servers>"
                        + server(1, 48.85, 2.35, "far/") + server(2, 10.80, 106.65, "") + "</servers></settings>");
                break;
            case "/speedtest/upload.php":
                // A 1000-byte upload answers "size=1000".
                answer(exchange, "size=" + body.length);
                break;
            case "/remoteconfig":
                String domains = "[{\"domain\":\"" + baseUrl() + "retired/\"},{\"domain\":\"" + baseUrl() + "\"}]";
                // The domain list is embedded as an escaped JSON string, so list_domain must be
                // parsed a second time. Requests under retired/ reach the default branch and get
                // 404.
                answer(exchange, "{\"list_domain\":\"" + domains.replace("\"", "\\\"") + "\"}");
                break;
            case "/image.png":
                send(exchange, 200, Files.readAllBytes(Paths.get("src/main/res/drawable/bg_circle_off.png")));
                break;
            default:
                if (download.matches()) {
                    byte[] bytes = new byte[Integer.parseInt(download.group(1)) * Integer.parseInt(download.group(2))];
                    // A new Random per request fills the file, so every download has different
                    // bytes.
                    new java.util.Random().nextBytes(bytes);
                    send(exchange, 200, bytes);
                } else {
                    send(exchange, 404, new byte[0]);
                }
        }
    }

    /** A server of the list; only the one at the path "" serves files, a far one at "far/" answers 404. */
    private String server(int id, double lat, double lon, String path) {
        // Only url points at this server. For server 2 it is baseUrl plus speedtest/upload.php.
        return "<server url=\"" + baseUrl() + path + "speedtest/upload.php\" lat=\"" + lat + "\" lon=\"" + lon + "\" name=\"Stand-in " + id
                + "\" country=\"Stand-in\" sponsor=\"Stand-in\" id=\"" + id + "\" host=\"stand-in-" + id + ":8080\" />";
    }

    private static String lookUp(String address) {
        // getHostAddress writes IPv6 loopback in this full form, not as ::1. Any other address
        // gets the fail answer.
        boolean loopback = address.startsWith("127.") || address.equals("0:0:0:0:0:0:0:1");
        return loopback
                ? "{\"status\":\"success\",\"query\":\"" + address + "\",\"country\":\"Loopback\",\"countryCode\":\"LO\",\"regionName\":\"This machine\","
                + "\"city\":\"Localhost\",\"zip\":\"00000\",\"lat\":0,\"lon\":0,\"org\":\"Loopback network\"}"
                : "{\"status\":\"fail\",\"message\":\"reserved range\",\"query\":\"" + address + "\"}";
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        send(exchange, 200, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        // Length -1 tells HttpServer that no body follows, while 0 would start a chunked body.
        // Empty 404 answers therefore carry no body.
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
