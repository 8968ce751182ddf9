/*
 * Runs a thread loop that takes tasks from the given blocking queue and runs each on this thread
 * for as long as running stays true.
 */
package app.task;

import java.util.concurrent.BlockingQueue;

public class TaskWorker extends Thread {
    public BlockingQueue<PriorityTask> queue;
    public boolean running;

    public TaskWorker(BlockingQueue<PriorityTask> queue) {
        running = true;
        this.queue = queue;
    }

    @Override
    public void run() {
        // The flag is read only between tasks and after an interrupt. Setting it to false alone
        // does not wake a thread blocked in take. An exception thrown by a task's run is not
        // caught here and ends the thread.
        while (running) {
            PriorityTask task;
            try {
                // 拿任务，如果队列里暂时没有任务，这里会阻塞等待
                task = queue.take();
            } catch (InterruptedException e) {
                // 被中断且已停止时，恢复中断标记并退出循环
                if (!running) {
                    interrupt();
                    return;
                }
                // 否则继续尝试取任务
                continue;
            }
            // 执行任务
            task.run();
        }
    }
}
