/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: navigation keys;
 * sendVizeoKeyCode is for Vizio SmartCast sets alone.
 */
package co.connectsdk.service.capability;

import co.connectsdk.service.capability.listeners.ResponseListener;

public interface KeyControl {
    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void ok(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    default void sendVizeoKeyCode(VizioKeyCode keyCode, ResponseListener<Object> listener) {
        throw new UnsupportedOperationException("only Vizio SmartCast sets take " + keyCode);
    }
}
