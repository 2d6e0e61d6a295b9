// Local replacement for the time-zone web API's list call (GET /v2.1/list-time-zone?key=..&format=json),
// which can't be reached here. It serves HTTP on this machine and answers with the JSON that the
// app parses: {"status":"OK","message":"","zones":[{"countryCode","zoneName","gmtOffset","timestamp"}]},
// built on each request from the JVM's own time-zone data (the region ids and their rules now). A
// zone's country comes from the system's zone.tab where the machine has one, else it is empty.
// Tests and the start point the app's API address (app preference
// TimeZoneDLService.API_URL_KEY) at url().
package timezoneapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public final class TimeZoneApiServer {
    public static final String PATH = "/v2.1/list-time-zone";
    private static final Path ZONE_TAB = Paths.get("/usr/share/zoneinfo/zone.tab");
    private static final String REGIONS = "Africa|America|Antarctica|Asia|Atlantic|Australia|Europe|Indian|Pacific";

    private HttpServer server;

    /** Starts serving on a free loopback port. */
    public TimeZoneApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every method, query and path under PATH gets the full list here; key and format go
        // unchecked, whereas the real service refuses a wrong key.
        server.createContext(PATH, exchange -> {
            byte[] body = list(Instant.now()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return this;
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()
                + PATH + "?key=YOUR_API_KEY&format=json";
    }

    public void stop() {
        server.stop(0);
    }

    /** The list answer at the given instant: every region zone of the JVM, in name order. */
    static String list(Instant now) throws IOException {
        Map<String, String> countries = countries();
        StringBuilder zones = new StringBuilder();
        for (String id : new TreeSet<>(ZoneId.getAvailableZoneIds())) {
            if (!id.matches("(" + REGIONS + ")/.+")) {
                continue;
            }
            int offset = ZoneId.of(id).getRules().getOffset(now).getTotalSeconds();
            zones.append(zones.length() == 0 ? "" : ",")
                    .append("{\"countryCode\":\"").append(countries.getOrDefault(id, ""))
                    .append("\",\"zoneName\":\"").append(id)
                    .append("\",\"gmtOffset\":").append(offset)
                    .append(",\"timestamp\":").append(now.getEpochSecond() + offset).append('}');
        }
        return "{\"status\":\"OK\",\"message\":\"\",\"zones\":[" + zones + "]}";
    }

    /** Zone id to country code, from the lines "CC coordinates zone ..." of zone.tab. */
    private static Map<String, String> countries() throws IOException {
        Map<String, String> countries = new HashMap<>();
        if (Files.isReadable(ZONE_TAB)) {
            for (String line : Files.readAllLines(ZONE_TAB, StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t");
                if (parts.length >= 3 && !line.startsWith("#")) {
                    countries.put(parts[2], parts[0]);
                }
            }
        }
        return countries;
    }
}
