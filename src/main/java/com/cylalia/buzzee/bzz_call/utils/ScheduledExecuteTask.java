/*
 * Works the same way as the delayed variant: each time the timer fires, run() only submits the
 * wrapped task to the executor, so the task runs on the executor's threads, not the timer's.
 */
package com.cylalia.buzzee.bzz_call.utils;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

public class ScheduledExecuteTask extends TimerTask {
    public final ExecutorService executor;
    public final ThreadUtils.Task task;

    public ScheduledExecuteTask(final ExecutorService executor, final ThreadUtils.Task task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        executor.execute(task);
    }
}
