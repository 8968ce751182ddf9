/*
 * Handles the reply for an inviter's call. On success it refreshes toys, stores the player info
 * and starts the chat session; on failure it falls back to CoasterControl.joinCoaster. A null
 * reply or null data does nothing, with no fallback.
 */
package app.notify;

import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.coaster.bean.IxveNorEnterInfoBean;

import network.NetCallback;

public class InviterCallback extends NetCallback {

    public final CoasterControl owner;
    public final CallInfoBean callInfo;

    public InviterCallback(CoasterControl owner, CallInfoBean callInfo) {
        this.owner = owner;
        this.callInfo = callInfo;
    }

    @Override
    public void onFailure(NetException error) {
        owner.joinCoaster();
    }

    @Override
    public void onSuccess(Object result) {
            BaseResponse<IxveNorEnterInfoBean> response = (BaseResponse<IxveNorEnterInfoBean>) result;
            if (response != null && response.getData() != null) {
                IxveNorEnterInfoBean data = response.getData();
                // Toys are refreshed here before the player info is stored, the reverse of the
                // order in EnterIxveNorCallback.
                owner.refreshToys();
                owner.ixveNorSession.putPlayerInfo(data);
                callInfo.getInviter();
                owner.startChatSession();
            }
    }
}
