package event;

/**
 * Posted when a secret moment is released from the camera screen.
 */
public class ReleaseMomentEvent {
}
