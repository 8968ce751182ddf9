package request;

import app.common.CommonUtils;
import app.config.ResponseCallback;

/** The answer of a page of mutual likes (/dpg/cf/message/like-each-other/list), handed on. */
public class MutualLikeRequest extends ResponseCallback {
    public final CommonUtils requester;

    public MutualLikeRequest(CommonUtils requester, RequestCallback listener) {
        // The answer goes to the listener. The requester is only held, not read here.
        super(listener);
        this.requester = requester;
    }
}
