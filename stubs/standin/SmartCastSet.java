/*
 * Part of the stand-in TV program (see StandInTv): a Vizio SmartCast set's HTTPS API. It answers
 * the power-state query and prints the code set and code of each /key_command/ key press.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SmartCastSet {
    private final HttpsServer server;

    SmartCastSet(final StandInTv tv, int port) throws IOException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tv.tls()));
        server.createContext("/state/device/power_mode", exchange ->
                answer(exchange, ",\"ITEMS\":[{\"CNAME\":\"power_mode\",\"VALUE\":1}]"));
        server.createContext("/key_command/", exchange -> {
            // No AUTH header is checked here, unlike a real set, which refuses key commands
            // without a paired token.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            tv.print("[Vizio] " + exchange.getRequestMethod() + " CODESET " + StandInTv.jsonField(body, "CODESET")
                    + " CODE " + StandInTv.jsonField(body, "CODE") + " " + StandInTv.jsonField(body, "ACTION"));
            answer(exchange, "");
        });
        server.start();
    }

    private static void answer(HttpExchange exchange, String items) throws IOException {
        byte[] body = ("{\"STATUS\":{\"RESULT\":\"SUCCESS\",\"DETAIL\":\"Success\"}" + items + "}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }
}
