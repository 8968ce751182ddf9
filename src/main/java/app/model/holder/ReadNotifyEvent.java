package app.model.holder;

/** Posted once the user has seen the like notifications; the badge is cleared. */
public class ReadNotifyEvent {
}
