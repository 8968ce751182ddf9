package app.call.api;

import com.cylalia.buzzee.common.network.NetConfig;
import com.cylalia.buzzee.common.network.NetworkUtil;

import java.util.Map;

import request.RequestCallback;

/** The call's server requests: the channel token of a call ({"callId": …}); the callback gets the envelope. */
public class AgoraApi {

    public static void getAgoraConfig(Map<String, Object> params, RequestCallback callback) {
        // params are sent as given, so the caller must put in the callId.
        NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_AGORA_TOKEN, params, callback);
    }
}
