/*
 * Defines what a receiver of call-manager events must handle, and which slot it stands for.
 * Slot-bound events reach a listener only when CallIdTracker.findSlotOfCall for the event's call
 * equals getSlot(). onCallStopAll reaches every registered listener.
 */
package app.call.listener;

import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCommandBean;
import com.cylalia.buzzee.bzz_call.bean.SendDataToyCtrlBean;
import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityAcceptOrRejectResEvent;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteYouResEvent;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;

import java.util.List;

/**
 * A listener of the call manager's events; it hears the events of the calls on its slot (the
 * channel number of CallIdTracker).
 */
public interface CallEventListener {
    /**
     * This is the value compared with the call's tracked slot. A listener whose slot matches no
     * call hears none of the slot-filtered events.
     */
    int getSlot();

    void onCallAcceptOrReject(IntActivityAcceptOrRejectResEvent event);

    void onCallStart(CallInfoBean callInfoBean, List<IntActivityInviteReqBean.UserInfo> userInfos);

    void onCallInviteYou(IntActivityInviteYouResEvent event, List<IntActivityInviteReqBean.UserInfo> userInfos);

    void onCallStop(CallInfoBean callInfoBean, String reason, String data);

    void onCallError(CallInfoBean callInfoBean, String code);

    void onCallStopAll();

    void onCallChangeCallInfo(CallInfoBean callInfoBean, String reason);

    void onCallChangeUserToys(List<ToyCommonBindResBean> toys, List<ToyCommonBindResBean> serverToys);

    /**
     * These two have empty default bodies, so listeners that ignore toy data need not implement
     * them.
     */
    default void onSendDataToyCommand(SendDataToyCommandBean bean) {
    }

    default void onSendDataToyCtrl(SendDataToyCtrlBean bean) {
    }
}
