package events;

/** Asks for the interactive-question dialog about a user (FloatControlHandler shows it on top). */
public class ShowQuestionDialogEvent {
    public final String userId;
    public final String nickname;

    public ShowQuestionDialogEvent(String userId, String nickname) {
        // userId says which user the dialog is about; the nickname is only for display.
        this.userId = userId;
        this.nickname = nickname;
    }
}
