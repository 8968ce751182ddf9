/*
 * Stops the call tracked in slot 1 of CallIdTracker and sends a serialized MultiToyStopDataBean(4,
 * 4) as its stop data; when that slot holds no call, stopCall receives a null call id.
 */
package app.notify;

import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.callstopbean.MultiToyStopDataBean;

import app.call.ActivityCallManager;
import app.call.CallIdTracker;

public class CallStopHelper {
    public static void stopCall() {
        MultiToyStopDataBean multiToyStopDataBean = new MultiToyStopDataBean(4, 4);
        CallInfoBean callInfo = CallIdTracker.getInstance().findCallBySlot(1);
        ActivityCallManager.Holder.instance.stopCall(callInfo != null ? callInfo.getCallId() : null, GsonUtils.toJson(multiToyStopDataBean), true);
    }
}
