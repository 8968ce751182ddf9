package app.event;

/**
 * Posted (sticky) as the limited chat's leave question opens; it has no fields. It is not the toy
 * search's ShowToyLinkDialogEvent, so the search does not open over the question.
 */
public class ToyLinkDialogEvent {
}
