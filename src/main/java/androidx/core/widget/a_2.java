package androidx.core.widget;

import com.blankj.utilcode.util.ThreadUtils;

import app.chat.send.AdjustConversationInfoRunnable;
import app.chat.send.IMManager;
import app.chat.send.ListDispatchCallback;
import app.conversation.ConversationManager;

/**
 * Delayed tasks that the shrinker merged out of the app's code into one Runnable, chosen by a case
 * number. Case 7: the conversation refresh that ConversationManager.scheduleRefresh arms; it lets
 * the next refresh be armed and fetches the info of the conversations that lack it.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int which;

    public a_2(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void run() {
        // Other case numbers do nothing.
        if (which == 7) {
            ((ConversationManager) target).initialized = false;
            // The flag is cleared before the fetch is queued, so the next refresh can be armed
            // while this fetch still runs on the cached pool.
            ThreadUtils.getCachedPool().execute(new AdjustConversationInfoRunnable(IMManager.getInstance().messageQueue,
                    new ListDispatchCallback(IMManager.getInstance().messageQueue)));
        }
    }
}
