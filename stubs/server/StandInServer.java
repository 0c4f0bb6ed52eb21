// Stand-in for the backend and the update service: answers from the data files beside it.
// From the project's root: java stubs/server/StandInServer.java 18080
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class StandInServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        // resources.csv (name,type,region): how many resources of each type the region has
        server.createContext("/sem-app/resource/count", exchange -> {
            Map<String, Integer> totals = new LinkedHashMap<>();
            for (String[] row : rows("resources.csv")) {
                if (row[2].equals(query(exchange, "region"))) {
                    totals.merge(row[1], 1, Integer::sum);
                }
            }
            StringJoiner json = new StringJoiner(",", "[", "]");
            totals.forEach((type, total) -> json.add("{\"type\":\"" + type + "\",\"total\":" + total + "}"));
            answer(exchange, 200, json.toString());
        });
        // versions.csv (appId,versionCode,versionName,url): each app's newest version
        server.createContext("/appserives/Services.aspx", exchange -> {
            for (String[] row : rows("versions.csv")) {
                if (row[0].equals(query(exchange, "appId"))) {
                    answer(exchange, 200, "{\"versionCode\":" + row[1] + ",\"versionName\":\"" + row[2] + "\",\"url\":\"" + row[3] + "\"}");
                    return;
                }
            }
            answer(exchange, 404, "{}");
        });
        server.start();
    }

    private static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server", file))) {
            if (!line.startsWith("#")) {
                rows.add(line.split(","));
            }
        }
        return rows;
    }

    private static String query(HttpExchange exchange, String name) {
        return String.valueOf(exchange.getRequestURI().getQuery()).replaceAll("^(.*&)?" + name + "=([^&]*).*$|.*", "$2");
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
