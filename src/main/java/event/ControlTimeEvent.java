package event;

/** The control's time left or elapsed, already formatted for showing (e.g. "-04:59"). */
public class ControlTimeEvent {
    /**
     * Shown as is, so format the time before posting.
     */
    public String time;

    public ControlTimeEvent(String time) {
        this.time = time;
    }
}
