/*
 * Stand-in for the Connect SDK (package co.connectsdk), which no registry serves: the callback its
 * commands take (this app passes null).
 */
package co.connectsdk.service.capability.listeners;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(Exception error);
}
