package event;

/** Closes the open chat screen. */
public class ChatCloseEvent {
}
