/*
 * Converts the server's list of system notices into chat messages and hands them to a result
 * callback. onResponse reads the list from the response and keeps each entry whose type names a
 * known system type and that the handler turns into a message. The kept list goes to onSuccess. A
 * null response, null data or a network failure becomes onError with code -1.
 */
package notification;

import callback.ResultCallback2;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.notification.bean.BzzSystemNotificationResBean;
import com.cylalia.buzzee.im.notification.data.BzzNotificationEum;

import request.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class LoadNotificationsCallback extends RequestCallback {
    public final SystemNotificationHandler handler;
    public final ResultCallback2 callback;

    public LoadNotificationsCallback(SystemNotificationHandler handler, ResultCallback2 callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onFailure(NetException exception) {
        if (this.callback != null) {
            this.callback.onError(-1, exception.getMessage());
        }

    }

    @Override
    public void onResponse(Object o) {
        BaseResponse response = (BaseResponse) o;
        if (response != null && response.getData() != null) {
            List data = (List) response.getData();
            List<BzzIMMessage> models = new ArrayList<>();
            if (data != null && data.size() > 0) {
                // Each element is cast to the notice bean as it is read. The same catch also drops
                // an entry when building its message throws either exception. Example: three
                // notices with types null, a known non-text type and text yield one message,
                // because the handler returns null for the non-text one.
                for (BzzSystemNotificationResBean bean : (List<BzzSystemNotificationResBean>) data) {
                    try {
                        // skips notices whose type is missing or unknown
                        BzzNotificationEum.SystemEum.valueOf(bean.getType());
                        BzzIMMessage message = this.handler.createNotificationMessage(bean);
                        if (message != null) {
                            models.add(message);
                        }
                    } catch (NullPointerException | IllegalArgumentException e) {
                    }
                }
            }
            // Logs the raw count next to the kept count, for example 3 and 1 in that case. An
            // empty list still reaches onSuccess with no messages.
            LogUtils.d("loadNotificationMsg", ((List) response.getData()).size(), models.size());
            if (this.callback != null) {
                this.callback.onSuccess(models);
            }
        } else if (this.callback != null) {
            this.callback.onError(-1, "response is null");
        }

    }
}
