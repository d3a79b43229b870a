package connection;

import android.content.Context;

import com.obrofen.viziosmarttvremote.utils.androidtv.AndroidTVManager;

import co.connectsdk.device.ConnectableDevice;
import co.connectsdk.service.VizioService;
import co.connectsdk.service.WebOSTVService;
import co.connectsdk.service.capability.MouseControl;

/**
 * The Smart TV side's connection: which kind of set the user connected to and the link to it.
 * RemoteFragment asks it which backend gets each key; every answer comes from the connection made.
 */
public class ConnectionManager {
    /** Kinds of set, in the order of R.array.brands_array. */
    public static final int SAMSUNG = 0;
    public static final int FIRE_TV = 1;
    public static final int ANDROID_TV = 2;
    public static final int WEBOS = 3;
    public static final int VIZIO = 4;

    private static ConnectionManager instance;
    private final Context context;
    private volatile int kind = -1;
    private volatile ConnectableDevice device;

    private ConnectionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one instance of this application. */
    public static synchronized ConnectionManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConnectionManager(context);
        }
        return instance;
    }

    /**
     * Connects to the set of this kind at "host" or "host:port", with the set's own default port
     * when none is given. It blocks until the set answers, so it runs off the main thread.
     * contentsKey is the user's Samsung choice of KEY_CONTENTS for the Home key.
     */
    public synchronized void connect(int kind, String address, boolean contentsKey) throws Exception {
        this.kind = -1;
        if (device != null) {
            device.disconnect();
            device = null;
        }
        int colon = address.lastIndexOf(':');
        String host = colon < 0 ? address : address.substring(0, colon);
        int port = colon < 0 ? -1 : Integer.parseInt(address.substring(colon + 1));
        switch (kind) {
            case SAMSUNG:
                SamsungControl.getInstance(context).connect(host, port < 0 ? 8001 : port, contentsKey);
                break;
            case FIRE_TV:
                FireTvControl.getInstance(context).connect(host, port < 0 ? 5555 : port);
                break;
            case ANDROID_TV:
                AndroidTVManager.getInstance(context).connect(host, port < 0 ? 6466 : port);
                break;
            case WEBOS:
                device = new ConnectableDevice(new WebOSTVService(context, host, port < 0 ? 3000 : port));
                break;
            case VIZIO:
                device = new ConnectableDevice(new VizioService(host, port < 0 ? 7345 : port));
                break;
            default:
                throw new IllegalArgumentException("Unknown kind of set: " + kind);
        }
        if (device != null) {
            try {
                device.connect();
            } catch (Exception e) {
                device = null;
                throw e;
            }
        }
        this.kind = kind;
    }

    public boolean isSamsungConnected() {
        return kind == SAMSUNG && SamsungControl.getInstance(context).isConnected();
    }

    public boolean isFireTvConnected() {
        return kind == FIRE_TV && FireTvControl.getInstance(context).isConnected();
    }

    public boolean isAndroidTvConnected() {
        return kind == ANDROID_TV && AndroidTVManager.getInstance(context).isConnected();
    }

    /** True when the connected device takes pointer buttons, as LG webOS sets do. */
    public boolean usesMouseControl() {
        return isConnected() && device.getCapability(MouseControl.class) != null;
    }

    public boolean isVizioConnected() {
        return kind == VIZIO && isConnected();
    }

    /** True while a Connect SDK device (LG webOS or Vizio SmartCast) is connected. */
    public boolean isConnected() {
        ConnectableDevice connected = device;
        return connected != null && connected.isConnected();
    }

    public ConnectableDevice getDevice() {
        return device;
    }
}
