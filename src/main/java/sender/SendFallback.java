package sender;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

/** What a send task does with a message it cannot send. */
public interface SendFallback {
    /**
     * This is called instead of sending, and the implementation decides how the message fails.
     */
    void send(BzzIMMessage message);
}
