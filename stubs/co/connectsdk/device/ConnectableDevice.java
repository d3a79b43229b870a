/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: a TV reached
 * through one service, whose capabilities getCapability(Class) hands out.
 */
package co.connectsdk.device;

import co.connectsdk.service.DeviceService;

public class ConnectableDevice {
    private final DeviceService service;

    public ConnectableDevice(DeviceService service) {
        this.service = service;
    }

    public void connect() throws Exception {
        service.connect();
    }

    public void disconnect() {
        service.disconnect();
    }

    public boolean isConnected() {
        return service.isConnected();
    }

    /** The capability of that type when the device's service offers it, else null. */
    public <T> T getCapability(Class<T> capability) {
        return capability.isInstance(service) ? capability.cast(service) : null;
    }
}
