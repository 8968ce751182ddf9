/*
 * Extends TimerTask so that, when its timer fires, run() only hands the wrapped task to the
 * executor, and the task body then runs on the executor's threads rather than the timer thread.
 */
package com.cylalia.buzzee.bzz_call.utils;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

public class DelayedExecuteTask extends TimerTask {

    public final ExecutorService executor;
    public final ThreadUtils.Task task;

    public DelayedExecuteTask(final ExecutorService executor, final ThreadUtils.Task task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        executor.execute(task);
    }

}
