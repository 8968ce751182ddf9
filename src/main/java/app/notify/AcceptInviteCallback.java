/*
 * Callback for the call invite sent from EnterIxveNorCallback, reaching CoasterControl through
 * owner.owner. A failure goes to handleStartChatError, and a success starts the invite timeout
 * using the current user's id.
 */
package app.notify;

import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;

import network.NetCallback;

public class AcceptInviteCallback extends NetCallback<Object> {
    public final EnterIxveNorCallback owner;

    public AcceptInviteCallback(EnterIxveNorCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(NetException error) {
        owner.owner.handleStartChatError(error);
    }

    @Override
    public void onSuccess(Object result) {
        owner.owner.startInviteTimeout(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
    }
}
