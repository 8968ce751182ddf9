package app.screen;

/** Asks the nearby list to scroll to its top and reload. */
public class NearbyEvent {
}
