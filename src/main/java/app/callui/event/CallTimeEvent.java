package app.callui.event;

/** The call's time text, already formatted for showing. */
public class CallTimeEvent {
    public String value;

    /**
     * Holds text, not seconds, so a receiver cannot calculate with it.
     */
    public CallTimeEvent(String value) {
        this.value = value;
    }
}
