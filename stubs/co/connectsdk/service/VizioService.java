/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: Vizio SmartCast
 * sets. Each key is a PUT of /key_command/ with its code set and code, over HTTPS to the set
 * (port 7345 by default), whose certificate is self-signed.
 */
package co.connectsdk.service;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import co.connectsdk.service.capability.KeyControl;
import co.connectsdk.service.capability.TVControl;
import co.connectsdk.service.capability.VizioKeyCode;
import co.connectsdk.service.capability.VolumeControl;
import co.connectsdk.service.capability.listeners.ResponseListener;

public class VizioService extends DeviceService implements KeyControl, VolumeControl, TVControl {
    private final String address;
    private volatile boolean connected;
    private SSLSocketFactory tls;

    public VizioService(String host, int port) {
        this.address = "https://" + host + ":" + port;
    }

    /** Asks the set for its power state, which it answers without pairing. */
    @Override
    public void connect() throws IOException, GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        tls = context.getSocketFactory();
        HttpURLConnection power = open("/state/device/power_mode", "GET");
        if (power.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("the SmartCast set answered " + power.getResponseCode());
        }
        connected = true;
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    private HttpURLConnection open(String path, String method) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(address + path).openConnection();
        connection.setSSLSocketFactory(tls);
        connection.setHostnameVerifier((hostname, session) -> true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method);
        return connection;
    }

    private void keyPress(final int codeSet, final int code, ResponseListener<Object> listener) {
        run(listener, () -> {
            // The PUT carries no AUTH header with a pairing token, and connect only reads the
            // power state, so no token is ever obtained; a real SmartCast set asks for that token
            // on key commands and may refuse these presses.
            HttpURLConnection command = open("/key_command/", "PUT");
            command.setDoOutput(true);
            command.setRequestProperty("Content-Type", "application/json");
            try (OutputStream body = command.getOutputStream()) {
                body.write(("{\"KEYLIST\":[{\"CODESET\":" + codeSet + ",\"CODE\":" + code
                        + ",\"ACTION\":\"KEYPRESS\"}]}").getBytes(StandardCharsets.UTF_8));
            }
            int status = command.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("the SmartCast set answered " + status);
            }
            return status;
        });
    }

    @Override
    public void sendVizeoKeyCode(VizioKeyCode keyCode, ResponseListener<Object> listener) {
        keyPress(keyCode.codeSet, keyCode.code, listener);
    }

    @Override
    public void up(ResponseListener<Object> listener) {
        keyPress(3, 8, listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        keyPress(3, 0, listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        keyPress(3, 1, listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        keyPress(3, 7, listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        keyPress(3, 2, listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        keyPress(4, 0, listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        keyPress(4, 15, listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        keyPress(5, 1, listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        keyPress(5, 0, listener);
    }

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        keyPress(8, 1, listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        keyPress(8, 0, listener);
    }
}
