// Local replacement for the ECB daily reference-rate feed (eurofxref-daily.xml), which can't be
// reached here. It serves the feed's XML format over HTTP on this machine, built on each request
// from a rates data file (rates.txt beside this file: a "time YYYY-MM-DD" line, then one
// "CODE rate" line per currency, rates per euro). Tests and the start point the app's feed
// address (app preference app.core.RateFetcher.FEED_URL_KEY) at url().
package ratesfeed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class RatesFeedServer {
    public static final String PATH = "/stats/eurofxref/eurofxref-daily.xml";

    private final Path ratesFile;
    private HttpServer server;

    public RatesFeedServer(Path ratesFile) {
        this.ratesFile = ratesFile;
    }

    /** Starts serving on a free loopback port. */
    public RatesFeedServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, exchange -> {
            byte[] body;
            int status = 200;
            try {
                body = feed().getBytes(StandardCharsets.UTF_8);
            } catch (IOException | RuntimeException e) {
                status = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", status == 200 ? "text/xml" : "text/plain");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return this;
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** The feed document for the current content of the rates file. */
    String feed() throws IOException {
        StringBuilder cubes = new StringBuilder();
        String time = "";
        for (String line : Files.readAllLines(ratesFile, StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length != 2 || parts[0].startsWith("#")) {
                continue;
            }
            if (parts[0].equals("time")) {
                time = parts[1];
            } else {
                Double.parseDouble(parts[1]);
                cubes.append("\t\t\t<Cube currency='").append(parts[0]).append("' rate='").append(parts[1]).append("'/>\n");
            }
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gesmes:Envelope xmlns:gesmes=\"http://www.gesmes.org/xml/2002-08-01\" xmlns=\"http://www.ecb.int/vocabulary/2002-08-01/eurofxref\">\n"
                + "\t<gesmes:subject>Reference rates</gesmes:subject>\n"
                + "\t<gesmes:Sender>\n\t\t<gesmes:name>European Central Bank</gesmes:name>\n\t</gesmes:Sender>\n"
                + "\t<Cube>\n\t\t<Cube time='" + time + "'>\n" + cubes + "\t\t</Cube>\n\t</Cube>\n"
                + "</gesmes:Envelope>\n";
    }

    /** Serves the given rates file (default stubs/ratesfeed/rates.txt) until stopped. */
    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 0 ? args[0] : "stubs/ratesfeed/rates.txt");
        System.out.println(new RatesFeedServer(file).start().url());
    }
}
