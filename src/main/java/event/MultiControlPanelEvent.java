package event;

/** Asks the chat screens to open (1) or tear down (2) the toy-control panel. */
public class MultiControlPanelEvent {
    /**
     * 1 opens the panel and 2 tears it down; no other value is defined.
     */
    public int action;

    public MultiControlPanelEvent(int action) {
        this.action = action;
    }
}
