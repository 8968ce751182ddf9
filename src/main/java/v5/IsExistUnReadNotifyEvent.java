package v5;

/** Posted to ask whether unread notifications exist. */
public class IsExistUnReadNotifyEvent {
}
