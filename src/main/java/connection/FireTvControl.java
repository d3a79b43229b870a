package connection;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.tananaev.adblib.AdbBase64;
import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;
import com.tananaev.adblib.AdbStream;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Fire TV sets: commands go as text to an ADB "shell:" stream over TCP. The set knows this app by
 * its ADB key pair, made once and kept in the app's files.
 */
public class FireTvControl {
    private static FireTvControl instance;
    private final Context context;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private AdbConnection connection;
    private volatile AdbStream shell;

    private FireTvControl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one instance of this application. */
    public static synchronized FireTvControl getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FireTvControl(context);
        }
        return instance;
    }

    /** Opens the shell stream; it blocks until the set accepts this app's key, so never on the main thread. */
    void connect(String host, int port) throws IOException, InterruptedException, GeneralSecurityException {
        if (connection != null) {
            connection.close();
            connection = null;
            shell = null;
        }
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), 10000);
        AdbConnection adb = AdbConnection.create(socket, keyPair());
        if (!adb.connect(60, TimeUnit.SECONDS, false)) {
            adb.close();
            throw new IOException("the Fire TV did not accept this app's ADB key");
        }
        shell = adb.open("shell:");
        connection = adb;
    }

    private AdbCrypto keyPair() throws IOException, GeneralSecurityException {
        AdbBase64 base64 = data -> Base64.encodeToString(data, Base64.NO_WRAP);
        File privateKey = new File(context.getFilesDir(), "adbkey");
        File publicKey = new File(context.getFilesDir(), "adbkey.pub");
        if (privateKey.exists() && publicKey.exists()) {
            return AdbCrypto.loadAdbKeyPair(base64, privateKey, publicKey);
        }
        AdbCrypto crypto = AdbCrypto.generateAdbKeyPair(base64);
        crypto.saveAdbKeyPair(privateKey, publicKey);
        return crypto;
    }

    public boolean isConnected() {
        AdbStream connected = shell;
        return connected != null && !connected.isClosed();
    }

    /** Writes the command text, as given, to the shell off the main thread. */
    public void sendCommand(final String command) {
        final AdbStream stream = shell;
        writer.execute(() -> {
            try {
                stream.write(command.getBytes(StandardCharsets.UTF_8));
            } catch (IOException | InterruptedException e) {
                Log.w("FireTvControl", "Could not send " + command.trim(), e);
            }
        });
    }
}
