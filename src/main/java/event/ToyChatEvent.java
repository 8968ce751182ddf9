package event;

/** Asks for toy play with the chat partner. */
public class ToyChatEvent {
    public String userId;
    public String nickname;

    public ToyChatEvent(String userId, String nickname) {
        this.userId = userId;
        this.nickname = nickname;
    }
}
