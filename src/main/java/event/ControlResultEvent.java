package event;

/** Outcome of a "default_accept" control invite: 0 on success, the invite's busy code, or -2 on failure. */
public class ControlResultEvent {
    /**
     * Any value other than 0 and -2 is a busy code.
     */
    public int code;

    public ControlResultEvent(int code) {
        this.code = code;
    }
}
