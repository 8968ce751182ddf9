/*
 * Runs tasks one at a time on a single shared worker thread that exists only while work is
 * pending. Callers use runOnEventThread or postToEventThread. Posting raises a shared counter
 * under the class lock and lazily builds a single-thread executor whose factory records its worker
 * in eventThread. Each task's wrapper lowers the counter and tears the executor down when the
 * counter reaches zero.
 */
package event;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class EventThread extends Thread {
    public static final Logger logger = Logger.getLogger(EventThread.class.getName());
    /**
     * The executor calls this when it needs a worker. It records the new thread statically so
     * runOnEventThread can recognize it, and copies the daemon flag of whichever thread triggered
     * the creation.
     */
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            EventThread.eventThread = new EventThread(r);
            EventThread.eventThread.setName("EventThread");
            EventThread.eventThread.setDaemon(Thread.currentThread().isDaemon());
            EventThread.logger.setLevel(Level.FINEST);
            // Attaches a handler that discards every record, but only when the logger has none, so
            // repeated thread creation does not stack handlers.
            if (EventThread.logger.getHandlers().length == 0) EventThread.logger.addHandler(new Handler() {
                @Override
                public void publish(LogRecord record) {
                }

                @Override
                public void flush() {
                }

                @Override
                public void close() {
                }
            });
            return EventThread.eventThread;
        }
    };
    public static EventThread eventThread = null;
    public static ExecutorService executor = null;
    /**
     * Counts tasks that have been posted but have not finished. It is guarded by the EventThread
     * class lock.
     */
    public static int activeTasks = 0;

    private EventThread(Runnable r) {
        super(r);
    }

    public static void runOnEventThread(Runnable r) {
        // Running inline when already on the worker stops a task posted from another task from
        // queueing behind itself. Before the first worker exists, or after teardown, eventThread
        // is null and every caller posts.
        if ((Thread.currentThread() == eventThread ? 1 : 0) != 0) {
            r.run();
        } else {
            postToEventThread(r);
        }

    }

    public static void postToEventThread(final Runnable r) {
        ExecutorService currentExecutor;
        synchronized (EventThread.class) {
            ++activeTasks;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            // The counter was raised first, so no finishing task can shut this executor down
            // before execute runs.
            currentExecutor = executor;
        }

        currentExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } catch (Throwable t) {
                    // The failure is logged and rethrown. The finally block still runs, so the
                    // counter stays accurate for failing tasks.
                    EventThread.logger.log(Level.SEVERE, "Task threw exception", t);
                    throw t;
                } finally {
                    synchronized (EventThread.class) {
                        --activeTasks;
                        // Example: if A finishes before B is posted, the count goes 1 to 0 and B
                        // gets a new executor and a new EventThread. If B is posted while A is
                        // still running, the count reaches 2 and B reuses the same thread.
                        if (activeTasks == 0) {
                            executor.shutdown();
                            executor = null;
                            eventThread = null;
                        }

                    }
                }

            }
        });
    }
}
