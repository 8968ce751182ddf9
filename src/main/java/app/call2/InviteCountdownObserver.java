/*
 * Counts the invite down once per tick and mirrors the remaining seconds into the current call UI
 * bean. At zero it disposes its own subscription and cancels the call if the call is still
 * inviting.
 */
package app.call2;

import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The outgoing invite's countdown: one tick a second; an invite still unanswered at 0 is taken back. */
public class InviteCountdownObserver implements Observer<Long> {

    private final CallController controller;

    public InviteCountdownObserver(CallController controller) {
        this.controller = controller;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Keeps the subscription on the controller so the countdown can dispose of it once it
        // reaches zero.
        controller.inviteDisposable = d;
    }

    @Override
    public void onNext(Long tick) {
        controller.inviteCountdown--;
        ChatCallUIBean bean = WearData.getInstance().getIMSession().getChatCallUIBean();
        if (bean != null) {
            // Clamped so the time shown never goes below 0.
            bean.setInviteTime(Math.max(controller.inviteCountdown, 0));
        }
        if (controller.inviteCountdown <= 0) {
            controller.inviteDisposable.dispose();
            if (controller.isInviting()) {
                controller.endCallByCancel();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
