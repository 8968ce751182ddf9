/*
 * Counts a connected call's duration. Each tick adds one to the controller's callDuration and
 * copies it into the current call bean when one exists. It then posts the formatted time as a
 * sticky event.
 */
package app.call2;

import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

import app.callui.event.CallTimeEvent;
import app.chat2.ChatToyUtils;
import app.permission.AppManager;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The connected call's clock: counts the seconds into callDuration and the call bean, and shows them. */
public class CallTimerObserver implements Observer<Long> {

    private final CallController controller;

    public CallTimerObserver(CallController controller) {
        this.controller = controller;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is stored on the controller, where disposing it stops the count.
        controller.timerDisposable = d;
    }

    @Override
    public void onNext(Long tick) {
        controller.callDuration++;
        ChatCallUIBean bean = WearData.getInstance().getIMSession().getChatCallUIBean();
        if (bean != null) {
            bean.setCallTime(controller.callDuration);
        }
        // The event is sticky, so a subscriber that registers later still receives the latest
        // time.
        AppManager.postStickyEvent(new CallTimeEvent(ChatToyUtils.formatDuration(controller.callDuration)));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
