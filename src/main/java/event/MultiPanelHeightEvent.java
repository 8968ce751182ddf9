package event;

/** The toy-control panel's height changed: expand to the saved height, or (delay) settle after layout. */
public class MultiPanelHeightEvent {
    public boolean expand;
    public boolean delay;
}
