/*
 * Part of the stand-in TV program (see StandInTv): an Android TV set's remote service, TLS with a
 * client certificate required. Messages are protobuf RemoteMessages framed by a varint length: the
 * set sends its configure and set-active requests, pings once, then prints the key code of each
 * key inject it receives.
 */
package standin;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

public class AndroidTvSet {
    private static final int CONFIGURE = 1;
    private static final int SET_ACTIVE = 2;
    private static final int PING_REQUEST = 8;
    private static final int KEY_INJECT = 10;

    private interface Body {
        void writeTo(CodedOutputStream out) throws IOException;
    }

    private final StandInTv tv;
    private final SSLServerSocket server;

    AndroidTvSet(StandInTv tv, int port) throws IOException {
        this.tv = tv;
        server = (SSLServerSocket) tv.tls().getServerSocketFactory()
                .createServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server.setNeedClientAuth(true);
        StandInTv.accept(server, "stand-in Android TV", client -> serve((SSLSocket) client));
    }

    public int port() {
        return server.getLocalPort();
    }

    void stop() throws IOException {
        server.close();
    }

    private void serve(SSLSocket client) {
        try (SSLSocket socket = client) {
            X509Certificate certificate = (X509Certificate) socket.getSession().getPeerCertificates()[0];
            tv.print("[Android TV] client certificate " + certificate.getSubjectX500Principal().getName()
                    + " serial " + certificate.getSerialNumber());
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            send(out, CONFIGURE, config -> {
                config.writeInt32(1, 622);
                config.writeByteArray(2, encode(info -> {
                    info.writeString(1, "Stand-in TV");
                    info.writeString(2, "standin");
                    info.writeInt32(3, 1);
                    info.writeString(4, "1");
                    info.writeString(5, "standin.tv");
                    info.writeString(6, "1.0");
                }));
            });
            expect(in, CONFIGURE);
            send(out, SET_ACTIVE, active -> {
            });
            expect(in, SET_ACTIVE);
            // One ping is sent here and its answer is never read, while a real set keeps pinging
            // for as long as the session lasts.
            send(out, PING_REQUEST, ping -> ping.writeInt32(1, 7));
            while (true) {
                CodedInputStream message = CodedInputStream.newInstance(read(in));
                if (WireFormat.getTagFieldNumber(message.readTag()) == KEY_INJECT) {
                    CodedInputStream key = CodedInputStream.newInstance(message.readByteArray());
                    for (int tag = key.readTag(); tag != 0; tag = key.readTag()) {
                        // Only field 1, the key code, is printed; the press direction and every
                        // other field are skipped, though a real set acts on a key's direction.
                        if (WireFormat.getTagFieldNumber(tag) == 1) {
                            tv.print("[Android TV] key code " + key.readInt32());
                        } else {
                            key.skipField(tag);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // The app closed the connection.
        }
    }

    private static void expect(InputStream in, int field) throws IOException {
        int got = WireFormat.getTagFieldNumber(CodedInputStream.newInstance(read(in)).readTag());
        if (got != field) {
            throw new IOException("expected message " + field + ", got " + got);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        int first = in.read();
        if (first < 0) {
            throw new IOException("closed");
        }
        byte[] message = new byte[CodedInputStream.readRawVarint32(first, in)];
        int done = 0;
        while (done < message.length) {
            int n = in.read(message, done, message.length - done);
            if (n < 0) {
                throw new IOException("closed");
            }
            done += n;
        }
        return message;
    }

    private static byte[] encode(Body body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        body.writeTo(out);
        out.flush();
        return bytes.toByteArray();
    }

    private static void send(OutputStream out, int field, Body body) throws IOException {
        byte[] message = encode(remote -> remote.writeByteArray(field, encode(body)));
        CodedOutputStream framed = CodedOutputStream.newInstance(out);
        framed.writeUInt32NoTag(message.length);
        framed.writeRawBytes(message);
        framed.flush();
    }
}
