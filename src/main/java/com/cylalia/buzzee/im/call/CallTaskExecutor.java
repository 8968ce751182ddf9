/*
 * Implements the call library's TaskExecutor by running every task through
 * ThreadUtils.runOnUiThread, so listener tasks queued by the engine run on the Android main
 * thread.
 */
package com.cylalia.buzzee.im.call;

import app.call.adapter.TaskExecutor;
import com.blankj.utilcode.util.ThreadUtils;

public class CallTaskExecutor implements TaskExecutor {

    public static class TaskExecutorHolder {
        public static final CallTaskExecutor INSTANCE = new CallTaskExecutor();
    }

    @Override // app.call.adapter.TaskExecutor
    public void execute(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    private CallTaskExecutor() {
    }
}
