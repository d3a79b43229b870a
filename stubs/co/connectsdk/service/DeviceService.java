/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: what every TV
 * service shares. Commands run in order on the service's own thread, never the caller's, and
 * report to the listener when there is one.
 */
package co.connectsdk.service;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import co.connectsdk.service.capability.listeners.ResponseListener;

public abstract class DeviceService {
    private final ExecutorService commands = Executors.newSingleThreadExecutor();

    /** Connects to the set; it blocks until the set answers. */
    public abstract void connect() throws Exception;

    public abstract void disconnect();

    public abstract boolean isConnected();

    protected void run(final ResponseListener<Object> listener, final Callable<Object> command) {
        commands.execute(() -> {
            try {
                Object result = command.call();
                if (listener != null) {
                    listener.onSuccess(result);
                }
            } catch (Exception e) {
                Log.w(getClass().getSimpleName(), "Command failed", e);
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
    }
}
