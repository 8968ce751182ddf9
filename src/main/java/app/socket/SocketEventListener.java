package app.socket;

/**
 * A listener that binds its server events to each new socket: SocketDispatcher calls onEvent with
 * itself whenever it makes a socket, and the listener adds its handlers there.
 */
public interface SocketEventListener extends EventListener {

    /**
     * Called with every new socket, so each socket gets its own handlers.
     */
    void onEvent(SocketConnection connection);
}
