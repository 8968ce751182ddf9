package event;

/** The toy-control panel's height changed: expand to the fixed panel height, or wrap its content. */
public class MultiPanelHeightEvent {
    /**
     * There is no constructor, so this stays false and the panel wraps its content unless set to
     * true.
     */
    public boolean expand;
}
