package event;

/** Posted when toy control in a Vibes Park match becomes possible (true) or not. */
public class ControlEnabledEvent {
    /**
     * One event per change; post a new one each time this flips.
     */
    public boolean enabled;

    public ControlEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
