package com.cylalia.buzzee.bzz_call.utils;

// Runs the task's callback when posted to an executor or handler.
public class ThreadTaskRunner implements Runnable {
    public final ThreadUtils.Task task;
    public ThreadTaskRunner(final ThreadUtils.Task task) {
        this.task = task;
    }
    @Override
    public void run() {
        // Runs only the task's callback, on whichever thread runs this runner.
        task.invokeCallback();
    }
}
