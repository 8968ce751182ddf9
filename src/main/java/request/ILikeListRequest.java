package request;

import app.common.CommonUtils;
import app.config.ResponseCallback;

/** The answer of a page of the people I like (/dpg/cf/message/i-like-peoples/list), handed on. */
public class ILikeListRequest extends ResponseCallback {
    public final CommonUtils requester;

    public ILikeListRequest(CommonUtils requester, RequestCallback listener) {
        // The answer goes to the listener. The requester is only held, not read here.
        super(listener);
        this.requester = requester;
    }
}
