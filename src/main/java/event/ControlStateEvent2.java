package event;

/** Dims (0) or shows at full strength (1) the control panel's sliders, as the call's control starts or stops. */
public class ControlStateEvent2 {
    /**
     * Holds 0 or 1, used as a flag, not as an alpha from 0 to 255.
     */
    public int alpha;

    public ControlStateEvent2(int alpha) {
        this.alpha = alpha;
    }
}
