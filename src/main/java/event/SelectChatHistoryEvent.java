package event;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.List;

/** The chat messages chosen as a report's evidence (ChooseChatHistoryActivity), posted sticky. */
public class SelectChatHistoryEvent {
    public final List<BzzIMMessage> messages;

    public SelectChatHistoryEvent(List<BzzIMMessage> messages) {
        // Stored as passed, not copied.
        this.messages = messages;
    }
}
