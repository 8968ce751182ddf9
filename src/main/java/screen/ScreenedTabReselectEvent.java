package screen;

/** Posted when the discover screen's second (nearby) tab is selected again. */
public class ScreenedTabReselectEvent {
}
