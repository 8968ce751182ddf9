// Starts the stand-in servers on 127.0.0.1: the REST API (ApiServer, at the port of ApiHosts, the
// app's host setting) and the socket.io server. Called by the start runner and by tests.
package localserver;

import com.cylalia.buzzee.common.network.ApiHosts;

import java.io.IOException;
import java.net.BindException;

public final class LocalServers {

    /** The socket.io stand-in's address, as /dpg/cf/user/sUrl/get hands it out (set by its start). */
    public static volatile String socketUrl = "";
    public static volatile String socketPath = "/socket.io";

    private static ApiServer api;

    private LocalServers() {
    }

    public static synchronized void start() {
        if (api != null) {
            return;
        }
        ApiServer server = new ApiServer();
        StartHandlers.register(server);
        AccountHandlers.register(server);
        UploadHandlers.register(server);
        SigninHandlers.register(server);
        localserver.socket.SocketServer.start(server);
        try {
            server.start(ApiHosts.PORT);
        } catch (BindException e) {
            // Already serving: another copy of this class (another test sandbox) started it.
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        api = server;
    }
}
