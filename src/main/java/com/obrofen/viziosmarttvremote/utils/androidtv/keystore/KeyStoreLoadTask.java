/*
 * Lazily builds one KeyStoreManager, held in a static field shared by every task instance,
 * initializes it in the background when it reports not initialized, and returns it.
 */
package com.obrofen.viziosmarttvremote.utils.androidtv.keystore;

import android.content.Context;
import android.os.AsyncTask;

public class KeyStoreLoadTask extends AsyncTask<Context, Void, KeyStoreManager> {
    static KeyStoreManager keyStoreManager;

    @Override
    public KeyStoreManager doInBackground(Context... contextArray) {
        if (keyStoreManager == null) {
            keyStoreManager = new KeyStoreManager(contextArray[0]);
            if (!keyStoreManager.isInitialized()) {
                keyStoreManager.initialize();
            }
        }
        return keyStoreManager;
    }
}
