package presenter;

import com.cylalia.buzzee.common_bean.exception.NetException;

import org.greenrobot.eventbus.EventBus;

import app.chat.ChatVisitorsPresenter;
import app.model.holder.ReadNotifyEvent;
import request.RequestCallback;

/**
 * Once the like notices are marked read, the screens that show their count load it again
 * (ReadNotifyEvent); a failure leaves them as they are.
 */
public class ReadNotifyCallback extends RequestCallback {
    public final ChatVisitorsPresenter presenter;

    public ReadNotifyCallback(ChatVisitorsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The event carries no data and the success value is not read. Each subscriber reloads its
        // own count.
        EventBus.getDefault().post(new ReadNotifyEvent());
    }

    /**
     * A failed mark leaves the shown counts as they are, and nothing is retried.
     */
    @Override
    public void onFailure(NetException exception) {
    }
}
