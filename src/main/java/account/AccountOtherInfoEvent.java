package account;

/** The chat partner's account state changed (finalState 1: the account is gone, no input). */
public class AccountOtherInfoEvent {
    public int finalState;

    /**
     * Only the state is carried; the event holds no user id.
     */
    public AccountOtherInfoEvent(int finalState) {
        this.finalState = finalState;
    }
}
