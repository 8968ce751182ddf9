package app.event;

/** Posted (sticky) when the call heartbeat starts (true) or stops (false). */
public class CallStateEvent {
    /**
     * True while the heartbeat runs, false once it has stopped.
     */
    public final boolean active;

    public CallStateEvent(boolean active) {
        this.active = active;
    }
}
