/*
 * When run, delivers one conversation to a result callback's onSuccess, doing nothing if the
 * callback is null. As a Runnable it can be posted so the notice arrives on another thread. The
 * manager argument is not kept.
 */
package app.conversation;

import callback.ResultCallback2;

import com.cylalia.buzzee.im.bean.BzzIMConversation;

public class SuccessNotifyRunnable implements Runnable {

    public final ResultCallback2 callback;

    public final BzzIMConversation conversation;

    public SuccessNotifyRunnable(ConversationManager manager, ResultCallback2 callback, BzzIMConversation conversation) {
        this.callback = callback;
        this.conversation = conversation;
    }


    @Override
    public void run() {
        if (this.callback != null)
            this.callback.onSuccess(this.conversation);
    }
}
