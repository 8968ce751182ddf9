/*
 * Socket event listener whose onEvent does nothing; a public static field holds a shared instance.
 */
package app.holder;

import app.socket.SocketConnection;
import app.socket.SocketEventListener;

public class SharedInstanceHolder implements SocketEventListener {

    public static SharedInstanceHolder instance;


    @Override
    public void onEvent(SocketConnection socketContext) {
        // 不需要处理
    }
}
