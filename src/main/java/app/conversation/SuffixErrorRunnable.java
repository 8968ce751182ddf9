/*
 * When run, reports onError(-1, ...) with a message naming the toId to a result callback, skipping
 * a null callback. The manager argument is not kept.
 */
package app.conversation;

import callback.ResultCallback2;

public class SuffixErrorRunnable implements Runnable {

    public final ResultCallback2 callback;

    public final String toId;

    public SuffixErrorRunnable(ConversationManager manager, ResultCallback2 callback, String toId) {
        this.callback = callback;
        this.toId = toId;
    }


    @Override
    public void run() {
        if (callback != null)
            callback.onError(-1, "suffixConversation is no null by toId: " + this.toId);
    }
}
