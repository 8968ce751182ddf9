package event;

/** Shows (true) or hides the chat screen's loading dialog while a call is being set up. */
public class CallLoadingEvent {
    /**
     * Final: to hide the dialog, post a new event with false.
     */
    public final boolean show;

    public CallLoadingEvent(boolean show) {
        this.show = show;
    }
}
