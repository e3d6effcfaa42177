// Stand-in for the geolocation web service that MyWebService.getVpn() asks (no outside server is
// reachable here). It answers GET /json with the caller's countryCode, looked up in a table file
// of address ranges (CIDR) and country codes; an address that the table lacks gets none.
// Run: java stubs/GeolocationServer.java <port> <table>   (it listens on 127.0.0.1)
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class GeolocationServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        List<String> table = Files.readAllLines(Paths.get(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json", exchange -> {
            InetAddress caller = exchange.getRemoteAddress().getAddress();
            String country = countryOf(caller, table);
            String json = country == null
                    ? "{\"status\":\"fail\",\"query\":\"" + caller.getHostAddress() + "\"}"
                    : "{\"status\":\"success\",\"countryCode\":\"" + country + "\",\"query\":\"" + caller.getHostAddress() + "\"}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Geolocation stand-in on http://127.0.0.1:" + port + "/json");
    }

    /** The country of the first range in the table that holds the address, or null. */
    static String countryOf(InetAddress address, List<String> table) throws IOException {
        byte[] bytes = address.getAddress();
        for (String line : table) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length < 2 || fields[0].startsWith("#")) {
                continue;
            }
            String[] range = fields[0].split("/");
            byte[] network = InetAddress.getByName(range[0]).getAddress();
            int bits = range.length > 1 ? Integer.parseInt(range[1]) : network.length * 8;
            if (network.length == bytes.length && samePrefix(network, bytes, bits)) {
                return fields[1];
            }
        }
        return null;
    }

    static boolean samePrefix(byte[] a, byte[] b, int bits) {
        for (int i = 0; i < bits; i++) {
            int mask = 0x80 >> (i % 8);
            if ((a[i / 8] & mask) != (b[i / 8] & mask)) {
                return false;
            }
        }
        return true;
    }
}
