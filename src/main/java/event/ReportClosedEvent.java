package event;

/** Posted sticky when the report screens are left without a report being sent. */
public class ReportClosedEvent {
}
