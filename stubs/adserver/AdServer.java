// Stand-in for the app's ad server (api.adserver.example): a plain local HTTP server that answers
// the app's requests from the data files beside it. Run: java stubs/adserver/AdServer.java PORT
//   .../contactdata.php?...           -> data/contactdata.json
//   .../getviewbyid.php?view_id=X     -> data/views/X.json
//   .../AppLogo/NAME, .../AppBanner/NAME -> data/AppLogo/NAME, data/AppBanner/NAME

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdServer {

    static Path data;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        data = Path.of(System.getProperty("jdk.launcher.sourcefile")).toAbsolutePath().getParent().resolve("data");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AdServer::handle);
        server.start();
        System.out.println("AdServer stand-in listening on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Path file = null;
        String type = "application/json";
        if (path.endsWith("/contactdata.php")) {
            file = data.resolve("contactdata.json");
        } else if (path.endsWith("/getviewbyid.php")) {
            file = name(data.resolve("views"), param(query, "view_id"), ".json");
        } else if (path.contains("/AppLogo/") || path.contains("/AppBanner/")) {
            String folder = path.contains("/AppLogo/") ? "AppLogo" : "AppBanner";
            file = name(data.resolve(folder), path.substring(path.lastIndexOf("/" + folder + "/") + folder.length() + 2), "");
            type = "image/png";
        }
        boolean found = file != null && Files.isRegularFile(file);
        byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", found ? type : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // A file name from the request, or null when it is missing or would leave its folder.
    static Path name(Path folder, String name, String suffix) {
        return name == null || name.isEmpty() || name.contains("/") || name.contains("..") ? null : folder.resolve(name + suffix);
    }

    static String param(String query, String key) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(key + "=")) {
                return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
