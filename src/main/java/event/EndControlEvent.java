package event;

/** Toy control in the chat ended, so the top bar hides the partner's toy name. */
public class EndControlEvent {
}
