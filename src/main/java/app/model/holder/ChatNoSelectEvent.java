package app.model.holder;

/** Ends the chat list's selection (edit) mode. */
public class ChatNoSelectEvent {
}
