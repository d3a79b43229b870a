package com.obrofen.viziosmarttvremote.utils.androidtv.keystore;

import android.content.Context;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Date;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

/**
 * The app's client identity for Android TV sets: a key store file in the app's storage that holds
 * an RSA key pair and a self-signed certificate, presented when a set asks for a client
 * certificate.
 */
public class KeyStoreManager {
    private static final String FILE_NAME = "androidtv_remote.p12";
    private static final String ALIAS = "remote";
    private static final char[] PASSWORD = "androidtv-remote".toCharArray();
    private static final long TEN_YEARS = 10L * 365 * 24 * 60 * 60 * 1000;

    private final File file;
    private KeyStore keyStore;

    public KeyStoreManager(Context context) {
        file = new File(context.getFilesDir(), FILE_NAME);
    }

    /** True when the key store file already holds the key pair and certificate. */
    public boolean isInitialized() {
        try {
            return load().containsAlias(ALIAS);
        } catch (GeneralSecurityException | IOException e) {
            return false;
        }
    }

    /** Creates the key pair and its self-signed certificate and saves them to the key store file. */
    public void initialize() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            X500Name name = new X500Name("CN=Android TV remote");
            long now = System.currentTimeMillis();
            Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                    new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86400000L),
                            new Date(now + TEN_YEARS), name, pair.getPublic())
                            .build(new JcaContentSignerBuilder("SHA256WithRSA").build(pair.getPrivate())));
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setKeyEntry(ALIAS, pair.getPrivate(), PASSWORD, new Certificate[]{certificate});
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, PASSWORD);
            }
            keyStore = store;
        } catch (GeneralSecurityException | IOException | OperatorCreationException e) {
            throw new IllegalStateException("Could not create the Android TV client certificate", e);
        }
    }

    /** The key managers that present this identity in a TLS handshake. */
    public KeyManager[] getKeyManagers() throws GeneralSecurityException, IOException {
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(load(), PASSWORD);
        return factory.getKeyManagers();
    }

    private KeyStore load() throws GeneralSecurityException, IOException {
        if (keyStore == null) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    store.load(in, PASSWORD);
                }
            } else {
                store.load(null, null);
            }
            keyStore = store;
        }
        return keyStore;
    }
}
