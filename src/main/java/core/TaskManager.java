package core;

import app.task.TaskScheduler;

/**
 * Holds the app's one scheduler of chat media tasks; the home screen creates it on its first start
 * and starts its workers again each time it opens.
 */
public class TaskManager {

    public TaskScheduler scheduler;

    public static class InstanceHolder {
        /**
         * Built the first time InstanceHolder is touched; the scheduler stays null until set.
         */
        public static final TaskManager instance = new TaskManager();
    }
}
