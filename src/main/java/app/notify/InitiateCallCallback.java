/*
 * Turns the per-user invite results of an outgoing call into one success or failure for a
 * NetCallback. onSuccess scans the returned list for the invited user's entry and maps its busy
 * code to a state and a text; only busy code 0 counts as accepted. Every other result goes through
 * onError, which stops the call identified by callId before reporting the failure. As a result, a
 * refused invite does not leave the call running.
 */
package app.notify;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteResBean;
import com.cylalia.buzzee.common_bean.exception.NetException;

import app.call.ActivityCallManager;
import app.call.listener.ActionListener;
import network.NetCallback;

import java.util.List;

public class InitiateCallCallback implements ActionListener {
    public final String userId;
    public final NetCallback callback;
    public final String callId;

    public InitiateCallCallback(String userId, NetCallback callback, String callId) {
        this.userId = userId;
        this.callback = callback;
        this.callId = callId;
    }

    @Override
    public void onSuccess(Object data) {
        List<IntActivityInviteResBean.Data> list = (List) data;
        LogUtils.d("CoasterControl", "initiateCall  onSuccess : ", GsonUtils.toJson(list));
        StringBuilder sb = new StringBuilder();
        // Stays 0 when the invited user is absent from the list or has a busy code outside -2 to
        // 3, and then reaches onError as code 0 with empty text.
        int state = 0;
        boolean accepted = false;
        // Only the invited user's busy code decides the outcome
        for (IntActivityInviteResBean.Data item : list) {
            if (TextUtils.equals(this.userId, item.getUserId())) {
                int busyCode = item.getBusyCode();
                // Example: busy code 1 appends " STATE_BUSYING" and sets state 1, so onError(1, "
                // STATE_BUSYING") follows. If several entries match the user, states overwrite
                // each other and texts accumulate, but a single code 0 is enough for success.
                if (busyCode != -2) {
                    if (busyCode != 0) {
                        if (busyCode != 1) {
                            if (busyCode != 2) {
                                if (busyCode == 3) {
                                    sb.append(" STATE_UNSUPPORT");
                                    state = 3;
                                }
                            } else {
                                sb.append(" STATE_OFFLINE");
                                state = 2;
                            }
                        } else {
                            sb.append(" STATE_BUSYING");
                            state = 1;
                        }
                    } else {
                        accepted = true;
                    }
                } else {
                    sb.append(" STATE_ERROR");
                    state = -2;
                }
            }
        }
        LogUtils.d("CoasterControl", "initiateCall  onSuccess " + state + "  " + sb);
        if (accepted) {
            NetCallback netCallback = this.callback;
            if (netCallback != null) {
                netCallback.onSuccess(list);
                return;
            }
            return;
        }
        onError(state, sb.toString());
    }

    @Override
    public void onError(int errorCode, String msg) {
        ActivityCallManager.Holder.instance.stopCall(this.callId, null, false);
        // onSuccess never passes -1, so this toast only shows when onError is called directly with
        // -1.
        if (errorCode == -1) {
            ToastUtils.showShort(StringUtils.getString(R.string.overall_save_toast4));
        }
        NetCallback netCallback = this.callback;
        if (netCallback != null) {
            netCallback.onError(new NetException(String.valueOf(errorCode), msg));
        }
    }
}
