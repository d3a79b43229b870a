/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: power.
 */
package co.connectsdk.service.capability;

import co.connectsdk.service.capability.listeners.ResponseListener;

public interface PowerControl {
    void powerOff(ResponseListener<Object> listener);
}
