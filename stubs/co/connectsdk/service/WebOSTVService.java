/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: LG webOS sets.
 * It speaks SSAP over the set's WebSocket (port 3000): it registers, keeping the client key the
 * set returns so the set asks only once, sends volume, channel and power-off as SSAP requests,
 * and presses buttons on the set's pointer input socket.
 */
package co.connectsdk.service;

import android.content.Context;
import android.content.SharedPreferences;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import co.connectsdk.service.capability.KeyControl;
import co.connectsdk.service.capability.MouseControl;
import co.connectsdk.service.capability.PowerControl;
import co.connectsdk.service.capability.TVControl;
import co.connectsdk.service.capability.VolumeControl;
import co.connectsdk.service.capability.listeners.ResponseListener;

public class WebOSTVService extends DeviceService
        implements KeyControl, MouseControl, VolumeControl, TVControl, PowerControl {
    private static final String[] PERMISSIONS = {"CONTROL_AUDIO", "CONTROL_POWER", "CONTROL_INPUT_TV",
            "CONTROL_MOUSE_AND_KEYBOARD", "READ_CURRENT_CHANNEL"};

    private final SharedPreferences preferences;
    private final String host;
    private final int port;
    private final Map<String, CompletableFuture<JSONObject>> pending = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();
    private volatile Socket ssap;
    private volatile Socket pointer;

    public WebOSTVService(Context context, String host, int port) {
        this.preferences = context.getSharedPreferences("connectsdk", Context.MODE_PRIVATE);
        this.host = host;
        this.port = port;
    }

    /**
     * The Connect SDK's connect returns at once and reports readiness to device listeners; this
     * one blocks the caller until registration ends, which can take up to a minute while the set's
     * prompt waits.
     */
    @Override
    public void connect() throws Exception {
        disconnect();
        try {
            register();
        } catch (Exception e) {
            disconnect();
            throw e;
        }
    }

    private void register() throws Exception {
        ssap = open("ws://" + host + ":" + port + "/");
        JSONObject registration = new JSONObject()
                .put("pairingType", "PROMPT")
                .put("manifest", new JSONObject().put("manifestVersion", 1)
                        .put("permissions", new JSONArray(PERMISSIONS)));
        // The client key is kept in the app's own preferences, one per host, whereas the Connect
        // SDK keeps it in the service's config for the app's device store to save.
        String clientKey = preferences.getString("webos.client-key." + host, null);
        if (clientKey != null) {
            registration.put("client-key", clientKey);
        }
        // The set shows a prompt on first use; the user has a minute to accept it.
        JSONObject registered = send("register", null, registration).get(60, TimeUnit.SECONDS);
        preferences.edit().putString("webos.client-key." + host,
                registered.getJSONObject("payload").getString("client-key")).apply();
        JSONObject socketPath = send("request", "ssap://com.webos.service.networkinput/getPointerInputSocket", null)
                .get(10, TimeUnit.SECONDS);
        pointer = open(socketPath.getJSONObject("payload").getString("socketPath"));
    }

    private Socket open(String uri) throws IOException, InterruptedException {
        Socket socket = new Socket(URI.create(uri));
        if (!socket.connectBlocking(10, TimeUnit.SECONDS)) {
            throw new IOException("no webOS TV answers at " + uri);
        }
        return socket;
    }

    private CompletableFuture<JSONObject> send(String type, String uri, JSONObject payload) throws JSONException {
        String id = type + "_" + nextId.incrementAndGet();
        CompletableFuture<JSONObject> answer = new CompletableFuture<>();
        pending.put(id, answer);
        JSONObject message = new JSONObject().put("type", type).put("id", id);
        if (uri != null) {
            message.put("uri", uri);
        }
        if (payload != null) {
            message.put("payload", payload);
        }
        ssap.send(message.toString());
        return answer;
    }

    private void onMessage(String text) throws JSONException {
        JSONObject message = new JSONObject(text);
        String type = message.optString("type");
        String id = message.optString("id");
        if (id.startsWith("register_") && "response".equals(type)) {
            return; // The set is showing its prompt; "registered" follows once the user accepts.
        }
        CompletableFuture<JSONObject> answer = pending.remove(id);
        if (answer == null) {
            return;
        }
        if ("error".equals(type)) {
            answer.completeExceptionally(new IOException(message.optString("error")));
        } else {
            answer.complete(message);
        }
    }

    @Override
    public void disconnect() {
        for (Socket socket : new Socket[]{ssap, pointer}) {
            if (socket != null) {
                socket.close();
            }
        }
        ssap = null;
        pointer = null;
    }

    @Override
    public boolean isConnected() {
        Socket requests = ssap;
        Socket buttons = pointer;
        return requests != null && requests.isOpen() && buttons != null && buttons.isOpen();
    }

    /**
     * Listeners run on the service's single command thread, whereas the Connect SDK posts its
     * callbacks to the main thread, so any UI work inside them needs its own switch to that
     * thread.
     */
    private void request(final String uri, ResponseListener<Object> listener) {
        run(listener, () -> send("request", uri, null).get(10, TimeUnit.SECONDS));
    }

    private void press(final String name, ResponseListener<Object> listener) {
        run(listener, () -> {
            pointer.send("type:button\nname:" + name + "\n\n");
            return null;
        });
    }

    @Override
    public void button(String name) {
        press(name, null);
    }

    @Override
    public void up(ResponseListener<Object> listener) {
        press("UP", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        press("DOWN", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        press("LEFT", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        press("RIGHT", listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        press("ENTER", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        press("BACK", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        press("HOME", listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        request("ssap://audio/volumeUp", listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        request("ssap://audio/volumeDown", listener);
    }

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        request("ssap://tv/channelUp", listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        request("ssap://tv/channelDown", listener);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        request("ssap://system/turnOff", listener);
    }

    private class Socket extends WebSocketClient {
        Socket(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            if (this == ssap) {
                try {
                    WebOSTVService.this.onMessage(message);
                } catch (JSONException ignored) {
                    // Not an SSAP message: nothing waits for it.
                }
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (this == ssap) {
                for (CompletableFuture<JSONObject> answer : pending.values()) {
                    answer.completeExceptionally(new IOException("the TV closed the connection"));
                }
                pending.clear();
            }
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
