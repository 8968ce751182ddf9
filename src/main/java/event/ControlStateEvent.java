package event;

/**
 * State of a toy-control invite or start: 1 inviting, 2 ended (id: the other user of the invite);
 * for a match start 0 is success, else the error code.
 */
public class ControlStateEvent {
    public int state;
    public String id;

    public ControlStateEvent(int state) {
        // This constructor leaves id null.
        this.state = state;
    }

    public ControlStateEvent(int state, String id) {
        this.state = state;
        this.id = id;
    }
}
