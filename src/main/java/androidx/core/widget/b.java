package androidx.core.widget;

import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteYouResEvent;

import app.call.ActivityCallManager;

/**
 * The shrinker's holder of a one-argument Runnable; the selector picks the body. Selector 10:
 * a Vibes Park match invite of business type "default_accept" is accepted (posted 500 ms after
 * its old conversation was deleted; the invite timeout is already running).
 */
public final class b implements Runnable {
    public final Object a;
    public final int c;

    public b(Object obj, int i) {
        this.a = obj;
        this.c = i;
    }

    @Override
    public final void run() {
        // Other selectors do nothing.
        if (c == 10) {
            IntActivityInviteYouResEvent inviteInfo = (IntActivityInviteYouResEvent) a;
            // The invite is answered by its call id alone; true is the accept answer.
            ActivityCallManager.Holder.instance.respondToInvite(inviteInfo.getCallId(), null, true);
        }
    }
}
