/*
 * Holds a priority blocking queue of tasks together with an array for workers, and a counter that
 * stamps each newly queued task with a rising sequence number. enqueue skips a task the queue
 * already contains. findByKey scans the queue for a task whose key matches.
 */
package app.task;

import android.text.TextUtils;

import app.chat.task.MessageTask;

import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskScheduler {
    public TaskWorker[] workers;
    public AtomicInteger sequenceCounter = new AtomicInteger();
    public PriorityBlockingQueue<PriorityTask> queue = new PriorityBlockingQueue<>();

    public TaskScheduler(int workerCount) {
        // Only sizes the workers array; it creates and starts no worker.
        workers = new TaskWorker[workerCount];
    }

    public <T extends PriorityTask> int enqueue(T task) {
        // contains compares with equals, so a task equal to one already queued is not added and
        // gets no new sequence.
        if (!queue.contains(task)) {
            // The sequence is written through MessageTask, so the task passed in must be of that
            // type.
            int newSequence = sequenceCounter.incrementAndGet();
            ((MessageTask) task).sequence = newSequence;
            queue.add(task);
        }
        // Returns the queue size whether or not the task was added.
        return queue.size();
    }

    public <T extends PriorityTask> PriorityTask findByKey(T task) {
        Iterator<PriorityTask> it = queue.iterator();
        PriorityTask t;
        while (it.hasNext()) {
            t = it.next();
            // TextUtils.equals treats two null keys as equal, so a null key matches the first
            // queued task with a null key.
            if (TextUtils.equals(task.getKey(), t.getKey())) {
                return t;
            }
        }
        return null;
    }

}
