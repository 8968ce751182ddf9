package v4;

/**
 * Posted (sticky) when the network connection comes or goes; immediate marks a change to act on at
 * once.
 */
public class ControlEvent {
    /**
     * Defaults to false; a poster must set it to ask for action at once.
     */
    public boolean immediate;
}
