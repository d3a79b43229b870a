/*
 * Part of the stand-in TV program (see StandInTv): a Samsung set's remote-control WebSocket. It
 * lets every app in with "ms.channel.connect" and prints each key of an "ms.remote.control"
 * message.
 */
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class SamsungSet {
    private static final String CHANNEL = "/api/v2/channels/samsung.remote.control";
    private final SetServer server;

    SamsungSet(final StandInTv tv, int port) throws InterruptedException {
        server = new SetServer(port) {
            @Override
            public void onOpen(WebSocket socket, ClientHandshake handshake) {
                String path = handshake.getResourceDescriptor();
                if (!path.startsWith(CHANNEL + "?name=")) {
                    socket.close(1008, "unknown channel");
                    return;
                }
                String name = URLDecoder.decode(path.substring(path.indexOf('=') + 1), StandardCharsets.UTF_8);
                tv.print("[Samsung] remote opened by " + new String(Base64.getDecoder().decode(name), StandardCharsets.UTF_8));
                // Answers at once with an empty client list, while a real set first shows an
                // on-screen allow prompt for an app it has not seen.
                send(socket, "{\"event\":\"ms.channel.connect\",\"data\":{\"clients\":[]}}");
            }

            @Override
            public void onMessage(WebSocket socket, String message) {
                if ("ms.remote.control".equals(StandInTv.jsonField(message, "method"))) {
                    tv.print("[Samsung] " + StandInTv.jsonField(message, "DataOfCmd"));
                }
            }
        }.listen();
    }

    public int port() {
        return server.getPort();
    }

    void stop() throws InterruptedException {
        server.stop(1000);
    }
}
