package callctrl;

import com.cylalia.buzzee.im.ctrlpriority.bean.CallCtrlStateBean;

/**
 * This user's call and toy-control state, which a peer's status question is answered with. Nothing
 * in the app sets it yet: the state is the one last put into currentState, and with none (or after
 * a control ends and clears it) this user is in no call and no control (both priorities 0).
 */
public class CallCtrlManager {
    private static final CallCtrlManager INSTANCE = new CallCtrlManager();

    /**
     * volatile, so a state written on one thread is seen by readers on another.
     */
    public volatile CallCtrlStateBean currentState;

    public static CallCtrlManager getInstance() {
        return INSTANCE;
    }

    public CallCtrlStateBean getCurrentState() {
        // Read into a local once, so the null check and the return see the same state.
        CallCtrlStateBean state = currentState;
        return state != null ? state : new CallCtrlStateBean();
    }
}
