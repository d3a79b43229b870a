/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: volume.
 */
package co.connectsdk.service.capability;

import co.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);
}
