/*
 * Task that SocketConnector.startReconnectTimer runs on a fixed schedule. Each run calls
 * fetchSocketUrl on the io pool and returns null, and the success hook does nothing.
 */
package app.conversation;

import com.blankj.utilcode.util.ThreadUtils;

public class ReconnectTask extends ThreadUtils.SimpleTask {
    public final SocketConnector socketConnector;

    public ReconnectTask(SocketConnector socketConnector2) {
        this.socketConnector = socketConnector2;
    }

    @Override // com.blankj.utilcode.util.ThreadUtils.SimpleTask
    public Object doInBackground() {
        this.socketConnector.fetchSocketUrl();
        return null;
    }

    @Override // com.blankj.utilcode.util.ThreadUtils.SimpleTask
    public void onSuccess(Object o) {
    }
}
