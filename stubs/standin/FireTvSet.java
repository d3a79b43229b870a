/*
 * Part of the stand-in TV program (see StandInTv): a Fire TV set's ADB daemon, enough of the ADB
 * protocol for a shell stream (CNXN, AUTH, OPEN, OKAY, WRTE, CLSE). It asks for the app's public
 * key and accepts it, as a user allowing the app would, and prints each line written to the shell.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class FireTvSet {
    private static final int CNXN = 0x4e584e43;
    private static final int AUTH = 0x48545541;
    private static final int OPEN = 0x4e45504f;
    private static final int OKAY = 0x59414b4f;
    private static final int CLSE = 0x45534c43;
    private static final int WRTE = 0x45545257;
    private static final int AUTH_TOKEN = 1;
    private static final int AUTH_PUBLIC_KEY = 3;
    private static final int SHELL_ID = 1;

    private final StandInTv tv;
    private final ServerSocket server;

    FireTvSet(StandInTv tv, int port) throws IOException {
        this.tv = tv;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        StandInTv.accept(server, "stand-in Fire TV", this::serve);
    }

    public int port() {
        return server.getLocalPort();
    }

    void stop() throws IOException {
        server.close();
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            byte[] token = new byte[20];
            new SecureRandom().nextBytes(token);
            while (true) {
                ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
                in.readFully(header.array());
                int command = header.getInt();
                int arg0 = header.getInt();
                int arg1 = header.getInt();
                byte[] payload = new byte[header.getInt()];
                in.readFully(payload);
                if (command == CNXN) {
                    send(out, AUTH, AUTH_TOKEN, 0, token);
                } else if (command == AUTH && arg0 == AUTH_PUBLIC_KEY) {
                    tv.print("[Fire TV] accepted the app's ADB key");
                    send(out, CNXN, 0x01000000, 4096, "device::ro.product.name=standin;\0".getBytes(StandardCharsets.UTF_8));
                } else if (command == AUTH) {
                    // A signature by a key this set has not been told of: ask for the key itself.
                    send(out, AUTH, AUTH_TOKEN, 0, token);
                } else if (command == OPEN) {
                    tv.print("[Fire TV] opened " + new String(payload, StandardCharsets.UTF_8).trim());
                    // A set answers after a moment; adblib's open() starts waiting only after it has
                    // sent OPEN and misses an answer that comes before.
                    Thread.sleep(200);
                    send(out, OKAY, SHELL_ID, arg0, new byte[0]);
                } else if (command == WRTE) {
                    tv.print("[Fire TV] " + new String(payload, StandardCharsets.UTF_8).trim());
                    send(out, OKAY, SHELL_ID, arg0, new byte[0]);
                } else if (command == CLSE) {
                    send(out, CLSE, SHELL_ID, arg0, new byte[0]);
                    return;
                }
            }
        } catch (IOException | InterruptedException e) {
            // The app closed the connection, or the program is stopping.
        }
    }

    private static void send(OutputStream out, int command, int arg0, int arg1, byte[] payload) throws IOException {
        int checksum = 0;
        for (byte b : payload) {
            checksum += b & 0xff;
        }
        ByteBuffer message = ByteBuffer.allocate(24 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        message.putInt(command).putInt(arg0).putInt(arg1).putInt(payload.length).putInt(checksum)
                .putInt(~command).put(payload);
        out.write(message.array());
        out.flush();
    }
}
