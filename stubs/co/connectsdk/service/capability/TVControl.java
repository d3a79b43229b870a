/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: channels.
 */
package co.connectsdk.service.capability;

import co.connectsdk.service.capability.listeners.ResponseListener;

public interface TVControl {
    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);
}
