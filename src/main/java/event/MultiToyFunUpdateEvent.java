package event;

/** The controlled toys' functions changed, so the control panel rebuilds its sliders. */
public class MultiToyFunUpdateEvent {
}
