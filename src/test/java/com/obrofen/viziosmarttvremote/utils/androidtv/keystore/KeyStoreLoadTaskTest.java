/*
 * Checks that the remote's key store survives a new process. The first KeyStoreLoadTask run
 * creates a certificate and the androidtv_remote.p12 file in filesDir. After the static
 * keyStoreManager is cleared, a second run must yield an equal certificate and leave the file's
 * bytes unchanged.
 */
package com.obrofen.viziosmarttvremote.utils.androidtv.keystore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

@RunWith(RobolectricTestRunner.class)
public class KeyStoreLoadTaskTest {

    private static X509Certificate certificate(KeyStoreManager keys) throws Exception {
        X509KeyManager manager = (X509KeyManager) keys.getKeyManagers()[0];
        // Takes the certificate chain of the first RSA client alias and returns its first entry,
        // the client's own certificate.
        return manager.getCertificateChain(manager.getClientAliases("RSA", null)[0])[0];
    }

    @Test
    public void aNewAppStartReusesTheStoredCertificate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The cache is cleared first so that a manager left by an earlier test in the same JVM
        // cannot be returned instead of a freshly loaded one.
        KeyStoreLoadTask.keyStoreManager = null;
        X509Certificate made = certificate(new KeyStoreLoadTask().execute(context).get());
        File store = new File(context.getFilesDir(), "androidtv_remote.p12");
        byte[] stored = Files.readAllBytes(store.toPath());
        assertNotNull(made);

        KeyStoreLoadTask.keyStoreManager = null; // as in a new process
        assertEquals(made, certificate(new KeyStoreLoadTask().execute(context).get()));
        assertArrayEquals(stored, Files.readAllBytes(store.toPath()));
    }
}
