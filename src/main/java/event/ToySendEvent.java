package event;

/** A toy command's values (comma-separated) received from the partner, drawn on the control curve. */
public class ToySendEvent {
    /**
     * Comma-separated values, e.g. "10,20,30"; subscribers split them.
     */
    public String points;

    public ToySendEvent(String points) {
        this.points = points;
    }
}
