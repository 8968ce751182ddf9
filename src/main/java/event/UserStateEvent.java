package event;

/** Posted when leaving another user's profile: that user's account state (mapped as the presenter maps it). */
public class UserStateEvent {
    public final int state;

    public UserStateEvent(int state) {
        // Set once; a new state needs a new event.
        this.state = state;
    }
}
