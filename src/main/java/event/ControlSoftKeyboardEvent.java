package event;

/** Asks the chat's input bar to hide the soft keyboard while the toy panel takes the space. */
public class ControlSoftKeyboardEvent {
}
