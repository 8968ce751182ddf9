/*
 * Turns the socket reply to a status query into a ResultCallback2 result. A reply with an ack id,
 * a true result flag and non-empty data passes that data to onSuccess. Any other reply, including
 * JSON that Gson returns as null, calls onError with -1, and transport failures also report -1
 * with the throwable's message.
 */
package app.conversation;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.bean.response.TowardStatusAskResBean;

import androidx.appcompat.view.a_2;

import callback.ResultCallback2;
import app.socket.SocketCallback;

public class TowardStatusAskCallback implements SocketCallback {

    public final ResultCallback2 callback;

    public TowardStatusAskCallback(SocketConnector socketConnector, ResultCallback2 callback2) {
        this.callback = callback2;
    }

    @Override // app.socket.SocketCallback
    public void onResponse(String response) {
        // An empty response tells the callback nothing.
        if (!TextUtils.isEmpty(response)) {
            LogUtils.d(a_2.g("查询对方活动状态__response: ", response));
            TowardStatusAskResBean bean = (TowardStatusAskResBean) GsonUtils.fromJson(response, TowardStatusAskResBean.class);
            if (bean == null || TextUtils.isEmpty(bean.getAckId()) || !bean.isResult() || bean.getData() == null || TextUtils.isEmpty(bean.getData())) {
                // A Throwable made with no message returns null from getMessage, so this error
                // carries a null message.
                this.callback.onError(-1, new Throwable().getMessage());
            } else {
                this.callback.onSuccess(bean.getData());
            }
        }
    }

    @Override // app.socket.SocketCallback
    public void onFailure(Throwable throwable) {
        this.callback.onError(-1, throwable.getMessage());
    }
}
