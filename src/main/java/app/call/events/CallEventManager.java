/*
 * Holds the call listeners and the serializer, logger, executor and offline-merge callback that
 * event tasks reach through the manager. Each getter builds a do-nothing default on first use and
 * stores it in its public field, and a caller can assign that field to replace the default. The
 * notify methods return early on empty input or when there are no listeners, otherwise they wrap
 * the data in a task and hand it to the executor. With the default executor that task runs at once
 * on the caller's thread.
 */
package app.call.events;

import androidx.room.s_2;

import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.CallOfflineMergeEventBean;
import com.cylalia.buzzee.bzz_call.bean.CallStopInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.call.adapter.OfflineMergeCallback;
import app.call.adapter.CallSettings;
import app.call.adapter.JsonSerializer;
import app.call.adapter.Logger2;
import app.call.adapter.TaskExecutor;
import app.call.listener.CallEventListener;
import calltask.CallStopTask;

public class CallEventManager {

    //***fields
    public ArrayList<CallEventListener> listeners;
    public CallSettings helper;
    public JsonSerializer serializer;
    public Logger2 logger;
    public TaskExecutor executor;

    public String sessionId;
    public String sessionToken;
    public OfflineMergeCallback offlineMergeCallback;


    //public methods
    public void addListener(CallEventListener callEventListener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(callEventListener);
    }

    public JsonSerializer getSerializer() {
        if (null == serializer) {
            // The default toJson returns null, which StringBuilder.append writes as the text
            // "null" in task log lines.
            serializer = new JsonSerializer() {
                @Override
                public <T> T fromJson(String json, Class<T> clazz) {
                    return null;
                }

                @Override
                public String toJson(Object obj) {
                    return null;
                }

            };
        }
        return this.serializer;
    }

    public Logger2 getLogger() {
        if (null == logger) {
            logger = new Logger2() {
                @Override
                public void debug(Object... args) {

                }

                @Override
                public void info(Object message) {

                }

                @Override
                public void error(Object... args) {
                }
            };
        }
        return this.logger;
    }

    public TaskExecutor getExecutor() {
        if (executor == null) {
            executor = new TaskExecutor() {
                @Override
                public void execute(Runnable runnable) {
                    // Runs the task synchronously, so a notify method does not return until the
                    // task's run() has finished.
                    runnable.run();
                }
            };
        }
        return executor;
    }

    public OfflineMergeCallback getOfflineMergeCallback() {
        if (offlineMergeCallback == null) {
            // The default merge callback ignores both the events and the refresh.
            offlineMergeCallback = new OfflineMergeCallback(2) {
                @Override
                public void resetEvents(List<CallOfflineMergeEventBean> datas) {

                }

                @Override
                public void refresh() {

                }
            };
        }
        return offlineMergeCallback;
    }

    public boolean hasListeners() {
        // False both when no listener was ever added and when the list is empty.
        return listeners != null && listeners.size() > 0;
    }

    //*****************************helper method
    public void notifyCallStart(List<CallInfoBean> callInfoBean, String sessionToken) {
        if (callInfoBean == null || callInfoBean.size() <= 0 || !hasListeners()) {
            return;
        }
        getExecutor().execute(new s_2(this, callInfoBean, sessionToken));
    }

    public void notifyCallStop(List<CallStopInfoBean> stopInfoBean, String sessionToken) {
        // Unlike notifyCallStart there is no null check here, so stopInfoBean must not be null.
        if (stopInfoBean.size() <= 0 || !hasListeners()) {
            return;
        }

        getExecutor().execute(new CallStopTask(this, stopInfoBean, sessionToken));
    }

}
