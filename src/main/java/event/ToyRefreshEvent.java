package event;

/** Posted when the players' toys changed, so toy views reload. */
public class ToyRefreshEvent {
}
