package app.callui.event;

/** The call peer's name or picture changed. */
public class UserInfoChangedEvent {
}
