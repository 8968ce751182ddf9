/*
 * Delivers one message to a list callback after a media download ends. On success the message in
 * the result goes out as a one-item list; on error the original message goes out instead, so the
 * caller receives a message either way. The receipt listener argument is not kept.
 */
package app.conversation;

import app.callback.ListCallback;
import app.callback.MessageCallback;

import com.blankj.utilcode.util.CollectionUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

public class MessageQueryCallback extends MessageCallback {

    public final ListCallback callback;

    public final BzzIMMessage message;

    public MessageQueryCallback(ReceiptListener receiptListener, ListCallback callback, BzzIMMessage message) {
        super();
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onError(String event, String data) {
        if (callback != null)
            callback.onSuccess(CollectionUtils.newArrayList(message));
    }

    @Override
    public void onSuccess(Object result) {
        BzzIMMessage bzzIMMessage = (BzzIMMessage) result;
        if (callback != null)
            callback.onSuccess(CollectionUtils.newArrayList(bzzIMMessage));
    }
}
