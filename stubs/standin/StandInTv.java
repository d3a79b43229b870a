/*
 * Stand-in TV program: TV sets are devices, so this plays one set of each kind the Smart TV screen
 * drives (Samsung, Fire TV, Android TV, LG webOS, Vizio SmartCast) on loopback, each on its own
 * port speaking that set's network protocol, and prints every key it receives.
 *
 * Run beside the app:  mvn -q compile exec:java -Dexec.mainClass=standin.StandInTv
 * Ports default to the real sets' own; choose others with
 *   -Dexec.args="--samsung 8001 --firetv 5555 --androidtv 6466 --webos 3000 --vizio 7345"
 */
package standin;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.IOException;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class StandInTv {
    /** The real sets' own ports. */
    public static final int SAMSUNG = 8001;
    public static final int FIRE_TV = 5555;
    public static final int ANDROID_TV = 6466;
    public static final int WEBOS = 3000;
    public static final int VIZIO = 7345;

    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final SSLContext tls;
    public final SamsungSet samsung;
    public final FireTvSet fireTv;
    public final AndroidTvSet androidTv;
    public final WebOsSet webOs;
    public final SmartCastSet smartCast;

    /** Starts every set; a port of 0 takes any free port, which the set's port() then tells. */
    public StandInTv(int samsungPort, int fireTvPort, int androidTvPort, int webOsPort, int vizioPort)
            throws Exception {
        tls = selfSigned();
        samsung = new SamsungSet(this, samsungPort);
        fireTv = new FireTvSet(this, fireTvPort);
        androidTv = new AndroidTvSet(this, androidTvPort);
        webOs = new WebOsSet(this, webOsPort);
        smartCast = new SmartCastSet(this, vizioPort);
    }

    public static void main(String[] args) throws Exception {
        Map<String, Integer> ports = new LinkedHashMap<>();
        ports.put("--samsung", SAMSUNG);
        ports.put("--firetv", FIRE_TV);
        ports.put("--androidtv", ANDROID_TV);
        ports.put("--webos", WEBOS);
        ports.put("--vizio", VIZIO);
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (ports.replace(args[i], Integer.parseInt(args[i + 1])) == null) {
                throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        StandInTv tv = new StandInTv(ports.get("--samsung"), ports.get("--firetv"), ports.get("--androidtv"),
                ports.get("--webos"), ports.get("--vizio"));
        System.out.println(tv.describe());
        Thread.currentThread().join();
    }

    public String describe() {
        return "Stand-in TV sets on 127.0.0.1: Samsung " + samsung.port() + ", Fire TV " + fireTv.port()
                + ", Android TV " + androidTv.port() + ", LG webOS " + webOs.port()
                + ", Vizio SmartCast " + smartCast.port();
    }

    /** Prints what a set received and keeps it for nextKey. */
    void print(String key) {
        System.out.println(key);
        received.add(key);
    }

    /** The next key printed, or null after that many seconds. */
    public String nextKey(long seconds) throws InterruptedException {
        return received.poll(seconds, TimeUnit.SECONDS);
    }

    public void stop() throws Exception {
        samsung.stop();
        fireTv.stop();
        androidTv.stop();
        webOs.stop();
        smartCast.stop();
    }

    /** Serves each connection to that socket in a session thread of its own. */
    static void accept(ServerSocket server, String name, Consumer<Socket> session) {
        Thread accepting = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread serving = new Thread(() -> session.accept(client), name + " session");
                    serving.setDaemon(true);
                    serving.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, name);
        accepting.setDaemon(true);
        accepting.start();
    }

    /** The sets' own TLS identity: a self-signed certificate; any client certificate is taken. */
    SSLContext tls() {
        return tls;
    }

    private static SSLContext selfSigned() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=standin.tv");
        long now = System.currentTimeMillis();
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(now - 86400000L),
                        new Date(now + 86400000L), name, pair.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256WithRSA").build(pair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("tv", pair.getPrivate(), new char[0], new Certificate[]{certificate});
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, new char[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), new TrustManager[]{new X509TrustManager() {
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
        return context;
    }

    /** A string (its escapes undone) or number member of a JSON message, or null. */
    static String jsonField(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?\\d+))")
                .matcher(json);
        return !m.find() ? null : m.group(1) != null ? m.group(1).replaceAll("\\\\(.)", "$1") : m.group(2);
    }
}
