/*
 * Reads the TV address and the chosen kind of set, then on Connect hands them to ConnectionManager
 * on a background thread and reports the outcome in a toast posted back on the UI thread. The
 * remote fragment is added on first creation only.
 */
package com.obrofen.viziosmarttvremote;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrofen.viziotvremote.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.remote.RemoteFragment;
import connection.ConnectionManager;

/**
 * Smart TV screen: the user picks the kind of set and types its address, connects, and the remote
 * below (RemoteFragment) drives the set through ConnectionManager.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static and single-threaded, so connect attempts from any activity instance run one at a time
     * in click order.
     */
    private static final ExecutorService CONNECTOR = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        final Spinner kind = findViewById(R.id.selectremote);
        final Spinner samsungKey = findViewById(R.id.samsung_key);
        final EditText address = findViewById(R.id.edit_text);
        findViewById(R.id.connect).setOnClickListener(v -> {
            final String tv = address.getText().toString().trim();
            if (tv.isEmpty()) {
                Toast.makeText(this, "Type the TV's address first", Toast.LENGTH_SHORT).show();
                return;
            }
            // The spinner position is passed as the kind ConnectionManager switches on; a position
            // it does not know makes connect throw, which ends in the failure toast.
            final int brand = kind.getSelectedItemPosition();
            final Object brandName = kind.getSelectedItem();
            // Only position 1 turns the contents key on; any other position leaves it off.
            final boolean contentsKey = samsungKey.getSelectedItemPosition() == 1;
            Toast.makeText(this, "Connecting to " + tv + "…", Toast.LENGTH_SHORT).show();
            // Connecting waits on the network, so it runs off the main thread.
            CONNECTOR.execute(() -> {
                String result;
                try {
                    ConnectionManager.getInstance(this).connect(brand, tv, contentsKey);
                    result = "Connected to " + brandName + " at " + tv;
                } catch (Exception e) {
                    // Any failure lands here, a malformed port number included; a null message
                    // shows as "null".
                    result = "Could not connect to " + tv + ": " + e.getMessage();
                }
                // The lambda below needs an effectively final copy of result.
                final String message = result;
                runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
            });
        });

        // After recreation the fragment manager restores the existing RemoteFragment, so adding
        // another would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, new RemoteFragment()).commit();
        }
    }
}
