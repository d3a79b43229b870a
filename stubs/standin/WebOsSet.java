/*
 * Part of the stand-in TV program (see StandInTv): an LG webOS set's SSAP WebSocket. It registers
 * apps (handing out a client key, or taking back one it gave before), prints each SSAP request,
 * hands out its pointer input socket and prints each button pressed on it.
 */
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WebOsSet {
    private static final String POINTER = "/resources/pointer/netinput.pointer.sock";
    private final Set<String> clientKeys = ConcurrentHashMap.newKeySet();
    private final SetServer server;

    WebOsSet(final StandInTv tv, int port) throws InterruptedException {
        server = new SetServer(port) {
            @Override
            public void onOpen(WebSocket socket, ClientHandshake handshake) {
            }

            @Override
            public void onMessage(WebSocket socket, String message) {
                if (POINTER.equals(socket.getResourceDescriptor())) {
                    tv.print("[webOS] button " + message.replaceAll("(?s).*name:(\\S+).*", "$1"));
                    return;
                }
                String type = StandInTv.jsonField(message, "type");
                String id = StandInTv.jsonField(message, "id");
                String uri = StandInTv.jsonField(message, "uri");
                if ("register".equals(type)) {
                    String key = StandInTv.jsonField(message, "client-key");
                    boolean known = key != null && clientKeys.contains(key);
                    if (!known) {
                        key = UUID.randomUUID().toString();
                        clientKeys.add(key);
                    }
                    tv.print("[webOS] registered the app with " + (known ? "its known" : "a new") + " client key");
                    // Registers at once after the PROMPT response, while a real set waits for the
                    // user to accept on screen before sending registered.
                    send(socket, "{\"type\":\"response\",\"id\":\"" + id + "\",\"payload\":{\"pairingType\":\"PROMPT\",\"returnValue\":true}}");
                    send(socket, "{\"type\":\"registered\",\"id\":\"" + id + "\",\"payload\":{\"client-key\":\"" + key + "\"}}");
                } else if ("ssap://com.webos.service.networkinput/getPointerInputSocket".equals(uri)) {
                    send(socket, "{\"type\":\"response\",\"id\":\"" + id + "\",\"payload\":{\"returnValue\":true,"
                            + "\"socketPath\":\"ws://127.0.0.1:" + port() + POINTER + "\"}}");
                } else if ("request".equals(type)) {
                    tv.print("[webOS] " + uri);
                    send(socket, "{\"type\":\"response\",\"id\":\"" + id + "\",\"payload\":{\"returnValue\":true}}");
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
