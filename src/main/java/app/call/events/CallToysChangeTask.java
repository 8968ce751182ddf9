/*
 * Broadcasts a change of user toys: run() logs the toys list as JSON, then passes the toys and
 * user info lists to each registered listener.
 */
package app.call.events;

import app.call.listener.CallEventListener;

import java.util.List;

public class CallToysChangeTask implements Runnable {
    public final CallEventManager manager;
    public final List toysList;
    public final List userInfoList;

    public CallToysChangeTask(CallEventManager manager, List toysList, List userInfoList) {
        this.manager = manager;
        this.toysList = toysList;
        this.userInfoList = userInfoList;
    }

    @Override
    public void run() {
        if (toysList == null || toysList.size() <= 0 || !manager.hasListeners()) {
            return;
        }
        manager.getLogger().info(new StringBuilder()
                .append("onCallChangeUserToys____")
                .append("toysList: ").append(manager.getSerializer().toJson(toysList))
                .toString());
        // There is no slot filter here, so every listener is called, including those at slot -1.
        for (CallEventListener listener : manager.listeners) {
            listener.onCallChangeUserToys(toysList, userInfoList);
        }
    }
}
