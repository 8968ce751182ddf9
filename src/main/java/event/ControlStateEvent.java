package event;

/** State of a toy-control invite or start: 1 inviting, 2 ended; for a match start 0 is success, else the error code. */
public class ControlStateEvent {
    public int state;

    public ControlStateEvent(int state) {
        this.state = state;
    }
}
