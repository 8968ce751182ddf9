package events;

/** Posted (sticky) when the user's toy list changed, so the toy place holders are drawn again. */
public class PlaceHolderHolderEvent {
}
