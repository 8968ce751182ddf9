package app.emitter;

import io.socket.emitter.Emitter;

/**
 * The socket's event emitter types, as the handlers name them.
 */
public final class SocketEmitter {

    /**
     * Holds only the nested type; it is never made.
     */
    private SocketEmitter() {
    }

    /** A handler of one server event; it is bound to the socket as it is. */
    public interface SocketEventCallback extends Emitter.Listener {
    }
}
