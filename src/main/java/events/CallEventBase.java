package events;

/** Base of the call module's event workers (the offline event merger). */
public abstract class CallEventBase {
}
