package app.call2;

import android.text.TextUtils;

import callback.ResultCallback2;
import message.MessageNumberEvent;
import app.permission.AppManager;

import com.cylalia.buzzee.wear_data.WearData;

public class UnreadCountCallback implements ResultCallback2 {
    public final ChatPresenter presenter;
    public final Long total;

    public UnreadCountCallback(ChatPresenter presenter, Long total) {
        this.presenter = presenter;
        this.total = total;
    }

    @Override
    public void onSuccess(Object result) {
        Long count = (Long) result;
        // The message number is set only when the last sender is not the chat user. Example: total
        // 10, count 3 gives 7. The sticky event is posted either way.
        if (!TextUtils.equals(presenter.currentFromId, presenter.chatMessage.getUserId())) {
            WearData.getInstance().getIMSession().setMessageNumber((int) (total - count));
        }
        AppManager.postStickyEvent(new MessageNumberEvent());
    }

    @Override
    public void onError(int errCode, String msg) {

    }
}
