/*
 * Part of the stand-in TV program (see StandInTv): the WebSocket server that the Samsung and LG
 * webOS sets each run on loopback, started before the set is in use.
 */
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

abstract class SetServer extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);

    SetServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts listening and returns once the port is bound. */
    SetServer listen() throws InterruptedException {
        start();
        started.await();
        return this;
    }

    /**
     * Sends the text and sees it out: Java-WebSocket's selector, ending a write, can drop the write
     * demand of a send made at that moment, which would keep the text queued until the app writes again.
     */
    void send(WebSocket socket, String text) {
        socket.send(text);
        try {
            while (socket.isOpen() && !((WebSocketImpl) socket).outQueue.isEmpty()) {
                Thread.sleep(5);
                onWriteDemand(socket);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception ex) {
    }
}
