package com.obrofen.viziosmarttvremote.utils.androidtv;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.obrofen.viziosmarttvremote.utils.androidtv.keystore.KeyStoreLoadTask;
import com.obrofen.viziosmarttvremote.utils.androidtv.keystore.KeyStoreManager;
import com.obrofen.viziotvremote.control.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.cert.X509Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Android TV sets: keys go over the set's remote protocol (port 6466), TLS with this app's client
 * certificate from KeyStoreManager. Each message is a protobuf RemoteMessage framed by its varint
 * length. The set opens with a configure message and a set-active request, which this app answers,
 * and pings, which it answers while connected; a key is a key-inject message with a short press.
 */
public class AndroidTVManager {
    private static final String TAG = "AndroidTVManager";
    // RemoteMessage fields.
    private static final int CONFIGURE = 1;
    private static final int SET_ACTIVE = 2;
    private static final int PING_REQUEST = 8;
    private static final int PING_RESPONSE = 9;
    private static final int KEY_INJECT = 10;
    /** The features this app asks for, as the set's own remote apps do. */
    private static final int FEATURES = 622;
    private static final int SHORT_PRESS = 3;

    private static AndroidTVManager instance;
    private final Context context;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private volatile SSLSocket socket;

    private AndroidTVManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one instance of this application. */
    public static synchronized AndroidTVManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AndroidTVManager(context);
        }
        return instance;
    }

    /** Connects and answers the set's opening exchange; it blocks, so never on the main thread. */
    public void connect(String host, int port) throws Exception {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        KeyStoreManager keys = new KeyStoreLoadTask().execute(context).get();
        SSLContext tls = SSLContext.getInstance("TLS");
        // Sets present a self-signed certificate of their own, so any server certificate is taken.
        tls.init(keys.getKeyManagers(), new TrustManager[]{new X509TrustManager() {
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
        final SSLSocket tlsSocket = (SSLSocket) tls.getSocketFactory().createSocket();
        try {
            tlsSocket.connect(new InetSocketAddress(host, port), 10000);
            tlsSocket.setSoTimeout(30000);
            final DataInputStream in = new DataInputStream(tlsSocket.getInputStream());
            final OutputStream out = tlsSocket.getOutputStream();
            expect(in, CONFIGURE);
            write(out, fields(CONFIGURE, fields(1, FEATURES, 2, fields(1, Build.MODEL, 2, Build.MANUFACTURER,
                    3, 1, 4, "1", 5, context.getPackageName(), 6, BuildConfig.VERSION_NAME))));
            expect(in, SET_ACTIVE);
            write(out, fields(SET_ACTIVE, fields(1, FEATURES)));
            tlsSocket.setSoTimeout(0);
            socket = tlsSocket;
            new Thread(() -> answerPings(tlsSocket, in, out), TAG).start();
        } catch (IOException e) {
            tlsSocket.close();
            throw e;
        }
    }

    public boolean isConnected() {
        SSLSocket connected = socket;
        return connected != null && !connected.isClosed();
    }

    /** Sends the Android key code as a short press, off the main thread. */
    public void sendKeyCode(final int keyCode) {
        final SSLSocket connected = socket;
        writer.execute(() -> {
            try {
                write(connected.getOutputStream(), fields(KEY_INJECT, fields(1, keyCode, 2, SHORT_PRESS)));
            } catch (IOException e) {
                Log.w(TAG, "Could not send key code " + keyCode, e);
            }
        });
    }

    private void answerPings(SSLSocket tlsSocket, DataInputStream in, OutputStream out) {
        try {
            while (true) {
                CodedInputStream message = CodedInputStream.newInstance(read(in));
                int tag = message.readTag();
                if (WireFormat.getTagFieldNumber(tag) == PING_REQUEST) {
                    CodedInputStream ping = CodedInputStream.newInstance(message.readByteArray());
                    int value = ping.readTag() != 0 ? ping.readInt32() : 0;
                    write(out, fields(PING_RESPONSE, fields(1, value)));
                }
            }
        } catch (IOException e) {
            try {
                tlsSocket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void expect(DataInputStream in, int field) throws IOException {
        int tag = CodedInputStream.newInstance(read(in)).readTag();
        if (WireFormat.getTagFieldNumber(tag) != field) {
            throw new IOException("the TV sent message " + WireFormat.getTagFieldNumber(tag)
                    + " where " + field + " was expected");
        }
    }

    private static byte[] read(DataInputStream in) throws IOException {
        int first = in.read();
        if (first < 0) {
            throw new IOException("the TV closed the connection");
        }
        byte[] message = new byte[CodedInputStream.readRawVarint32(first, in)];
        in.readFully(message);
        return message;
    }

    private static synchronized void write(OutputStream out, byte[] message) throws IOException {
        CodedOutputStream framed = CodedOutputStream.newInstance(out);
        framed.writeUInt32NoTag(message.length);
        framed.writeRawBytes(message);
        framed.flush();
        out.flush();
    }

    /** Encodes field number and value pairs; a value is an int, a string or an encoded message. */
    private static byte[] fields(Object... numbersAndValues) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < numbersAndValues.length; i += 2) {
            int number = (Integer) numbersAndValues[i];
            Object value = numbersAndValues[i + 1];
            if (value instanceof Integer) {
                out.writeInt32(number, (Integer) value);
            } else if (value instanceof String) {
                out.writeString(number, (String) value);
            } else {
                out.writeByteArray(number, (byte[]) value);
            }
        }
        out.flush();
        return bytes.toByteArray();
    }
}
