package event;

/** Posted when another user's profile page closes. */
public class PageExitEvent {
}
