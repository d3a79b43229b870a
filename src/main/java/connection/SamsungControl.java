package connection;

import android.content.Context;
import android.util.Base64;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Samsung sets (2016 and later): keys go as "ms.remote.control" messages over the set's
 * remote-control WebSocket, which the set opens to this app once it answers "ms.channel.connect".
 */
public class SamsungControl {
    private static SamsungControl instance;
    private final Context context;
    private volatile WebSocketClient socket;
    private volatile boolean contentsKey;

    private SamsungControl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one instance of this application. */
    public static synchronized SamsungControl getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SamsungControl(context);
        }
        return instance;
    }

    /** Opens the channel and waits until the set lets this app in; it blocks, so never on the main thread. */
    void connect(String host, int port, boolean contentsKey) throws IOException, InterruptedException {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String name = Base64.encodeToString(appName.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        final CountDownLatch answered = new CountDownLatch(1);
        final String[] event = new String[1];
        WebSocketClient client = new WebSocketClient(URI.create("ws://" + host + ":" + port
                + "/api/v2/channels/samsung.remote.control?name=" + name)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                try {
                    event[0] = new JSONObject(message).optString("event");
                } catch (JSONException e) {
                    return;
                }
                answered.countDown();
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                answered.countDown();
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        if (!client.connectBlocking(10, TimeUnit.SECONDS)) {
            throw new IOException("no Samsung TV answers at " + host + ":" + port);
        }
        if (!answered.await(30, TimeUnit.SECONDS) || !"ms.channel.connect".equals(event[0])) {
            client.close();
            throw new IOException("the TV did not let this app in (" + event[0] + ")");
        }
        this.contentsKey = contentsKey;
        socket = client;
    }

    public boolean isConnected() {
        WebSocketClient connected = socket;
        return connected != null && connected.isOpen();
    }

    /** True when the user chose a set that takes KEY_CONTENTS for Home. */
    public boolean usesContentsKey() {
        return contentsKey;
    }

    /** Queues the key; the socket's own thread writes it. */
    public void sendKey(String key) {
        socket.send("{\"method\":\"ms.remote.control\",\"params\":{\"Cmd\":\"Click\",\"DataOfCmd\":"
                + JSONObject.quote(key) + ",\"Option\":\"false\",\"TypeOfRemote\":\"SendRemoteKey\"}}");
    }
}
