/*
 * Declares a task with a priority, a sequence number and a key that runs itself, accepts a typed
 * result and compares itself to other tasks.
 */
package app.task;

import com.cylalia.base.utils.task.TaskPriorityEum;

public interface PriorityTask<T> extends Comparable<PriorityTask> {

    TaskPriorityEum getPriority();

    int getSequence();

    String getKey();

    void run();

    void setResult(T result);

}
