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

    /** Where the running API server leaves a way to stop it, seen by every class loader. */
    private static final String STOPPER = "localserver.api.stop";

    private static ApiServer api;

    private LocalServers() {
    }

    public static synchronized void start() {
        if (api != null && api.running()) {
            return;
        }
        if (api == null) {
            ApiServer server = new ApiServer();
            StartHandlers.register(server);
            AccountHandlers.register(server);
            ProfileHandlers.register(server);
            MeHandlers.register(server);
            UploadHandlers.register(server);
            SigninHandlers.register(server);
            HomeHandlers.register(server);
            MomentHandlers.register(server);
            IxveNorHandlers.register(server);
            ChatHandlers.register(server);
            MessageHandlers.register(server);
            MsgsHandlers.register(server);
            DiscoverHandlers.register(server);
            FriendHandlers.register(server);
            CallHandlers.register(server);
            QuestionHandlers.register(server);
            ToyHandlers.register(server);
            SearchHandlers.register(server);
            SettingsHandlers.register(server);
            localserver.socket.SocketServer.start(server);
            api = server;
        }
        try {
            try {
                api.start(ApiHosts.PORT);
            } catch (BindException e) {
                // Another copy of these classes (another Robolectric sandbox) holds the port: it
                // stops, and this copy serves from now on.
                Object other = System.getProperties().get(STOPPER);
                if (!(other instanceof Runnable)) {
                    throw e;
                }
                ((Runnable) other).run();
                api.start(ApiHosts.PORT);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ApiServer started = api;
        System.getProperties().put(STOPPER, (Runnable) started::stop);
    }
}
