/*
 * Posted by ViolationExplainCallback after it dispatches the local message. When run, it calls
 * AccountViolationExplainActivity.fetchViolationDetail for that callback's activity.
 */
package mine.callbacks;

import com.cylalia.buzzee.mine.ui.activity.AccountViolationExplainActivity;

public class ViolationExplainRunnable implements Runnable {
    public final ViolationExplainCallback callback;

    public ViolationExplainRunnable(ViolationExplainCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AccountViolationExplainActivity.fetchViolationDetail(callback.activity);
    }
}
