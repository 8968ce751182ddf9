package event;

/**
 * Posted when the app's toy switch setting changes, so screens that show toys reload.
 */
public class ToySwitchEvent {
}
