package app.im.listener;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.List;

/** Hears chat messages that arrive or change; a listener overrides what it shows. */
public interface MessageListener {
    /**
     * Messages come as a list, so one call may carry several.
     */
    default void onRecvNewMessage(List<BzzIMMessage> messages, boolean isShow) {
    }

    default void onRecvMessageModified(List<BzzIMMessage> messages) {
    }
}
