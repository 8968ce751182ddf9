package app.model.holder;

/** Posted when new notifications wait to be read; the notifications are fetched again. */
public class UnreadNotifyEvent {
}
