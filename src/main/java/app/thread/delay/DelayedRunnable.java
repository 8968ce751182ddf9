/*
 * Runnable that blocks its own thread for a fixed delay, then runs the wrapped task.
 */
package app.thread.delay;

public class DelayedRunnable implements Runnable {
    public final long delayMillis;
    public final Runnable task;
    public DelayedRunnable(long delayMillis, Runnable task) {
        this.delayMillis = delayMillis;
        this.task = task;
    }
        @Override
        public void run() {
            // A zero or negative delay runs the task at once.
            if (delayMillis > 0) {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    // An interrupt ends the sleep early, and the task still runs afterwards.
                    e.printStackTrace();
                }
            }
            task.run();
        }
    }
