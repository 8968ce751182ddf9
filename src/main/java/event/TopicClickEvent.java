package event;

/** A tapped topic in a chat tip: its text. */
public class TopicClickEvent {
    public final String message;

    public TopicClickEvent(String message) {
        this.message = message;
    }
}
