/*
 * Wraps one chat message in a Runnable that, when run, hands the message to IMManager's dispatcher
 * with a null second argument.
 */
package app.im.dispatch2;

import app.chat.send.IMManager;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

public class DelayedMessageTask implements Runnable {
    public BzzIMMessage message;

    public DelayedMessageTask(BzzIMMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        IMManager.getInstance().dispatcher.sendMessage(message, null);
    }
}
