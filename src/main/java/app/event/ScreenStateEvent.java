package app.event;

/**
 * Posted (sticky) when the screen turns on or off or the user unlocks it; action is the broadcast's
 * action.
 */
public class ScreenStateEvent {
    /**
     * The broadcast Intent's action as given, so compare it with those action strings.
     */
    public final String action;

    public ScreenStateEvent(String action) {
        this.action = action;
    }
}
