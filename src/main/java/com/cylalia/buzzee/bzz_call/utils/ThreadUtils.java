/*
 * Holds the call module's executors and the base class for its tasks. PoolFactory creates a pool
 * for a type and priority, and POOL_MAP keys pools by type and then priority. TASK_POOL_MAP
 * records each task's pool; getExecutor reads it, falling back to a lazily created single-thread
 * pool, and onDone removes the entry. Task.run moves a shared atomic state with compare-and-set. A
 * one-shot task therefore runs its body at most once and fires exactly one of its success or
 * failure callbacks. A periodic task keeps running while its state stays at 1.
 */
package com.cylalia.buzzee.bzz_call.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The call module's task pools: pools by type and priority, the pool each scheduled task runs on,
 * and one timer that hands delayed and periodic tasks to their pool.
 */
public final class ThreadUtils {
    public static final int TYPE_SINGLE = -1;
    public static final Map<Integer, Map<Integer, ExecutorService>> POOL_MAP = new HashMap<>();
    /**
     * executors is the same map object as POOL_MAP, not a copy, so a change through either name
     * shows in both.
     */
    public static final Map<Integer, Map<Integer, ExecutorService>> executors = POOL_MAP;
    public static final Map<Task, ExecutorService> TASK_POOL_MAP = new ConcurrentHashMap<>();
    /**
     * The timer thread is a daemon, so it does not keep the process alive.
     */
    public static final Timer TIMER = new Timer("bzz-call-timer", true);

    private ThreadUtils() {
    }

    public static final class PoolFactory {
        /** type -1: one thread; otherwise a pool of that many threads; threads get the priority. */
        public static ExecutorService createPool(final int type, final int priority) {
            // Each pool has its own counter, so a type-3 pool names its threads bzz-call-pool-3-1,
            // -2 and -3.
            AtomicInteger count = new AtomicInteger();
            java.util.concurrent.ThreadFactory factory = r -> {
                Thread t = new Thread(r, "bzz-call-pool-" + type + "-" + count.incrementAndGet());
                t.setDaemon(true);
                // Thread.setPriority throws IllegalArgumentException for values outside 1 to 10. A
                // bad priority surfaces when the pool creates its first thread.
                t.setPriority(priority);
                return t;
            };
            // Type 0 and negative types other than -1 are raised to a one-thread fixed pool by
            // Math.max.
            return type == TYPE_SINGLE ? Executors.newSingleThreadExecutor(factory)
                    : Executors.newFixedThreadPool(Math.max(1, type), factory);
        }
    }

    /** state: 0 new, 1 running, 2 done, 3 failed, 4 cancelled, 5 interrupted. */
    public abstract static class Task implements Runnable {
        public final AtomicInteger state = new AtomicInteger(0);
        /**
         * The thread is recorded on the first run. For a periodic task, a non-null runner marks
         * later runs as repeats.
         */
        public volatile Thread runner;
        public volatile boolean isPeriodic;
        public boolean isFixedDelay;

        public abstract Object doInBackground() throws Throwable;

        public void onSuccess(Object result) {
        }

        public void onFail(Throwable t) {
        }

        public void onCancel() {
        }

        @Override
        public void run() {
            if (isPeriodic) {
                if (runner == null) {
                    // A periodic task claims 0 to 1 only on its first run. Later runs go ahead
                    // only while the state is still 1, so moving it off 1 stops further repeats.
                    if (!state.compareAndSet(0, 1)) return;
                    runner = Thread.currentThread();
                } else if (state.get() != 1) {
                    return;
                }
            } else {
                // A one-shot task runs only from state 0. A second submission returns at once.
                if (!state.compareAndSet(0, 1)) return;
                runner = Thread.currentThread();
            }
            try {
                Object result = doInBackground();
                // Periodic results are dropped, the state stays 1 and no callback fires, so the
                // task keeps its pool entry.
                if (isPeriodic) return;
                // If the state has already left 1, for example through a cancel, the
                // compare-and-set fails and onSuccess is skipped.
                if (state.compareAndSet(1, 2)) {
                    onSuccess(result);
                    onDone();
                }
            } catch (InterruptedException e) {
                // An interrupt is recorded only when the task was already cancelled (4 to 5).
                // Otherwise the state stays as it was and no callback runs.
                state.compareAndSet(4, 5);
            } catch (Throwable t) {
                // A failure is reported only while the state is still 1, so a cancelled task does
                // not also get onFail.
                if (state.compareAndSet(1, 3)) {
                    onFail(t);
                    onDone();
                }
            }
        }

        /** The pool this task was scheduled on. */
        public ExecutorService getExecutor() {
            // A task not found in the map gets the default pool.
            ExecutorService service = TASK_POOL_MAP.get(this);
            return service != null ? service : DefaultPool.POOL;
        }

        /** Delivers the cancel to the task and releases it from its pool. */
        public void invokeCallback() {
            // invokeCallback leaves the state untouched; it only calls onCancel and drops the pool
            // entry.
            onCancel();
            onDone();
        }

        public void onDone() {
            TASK_POOL_MAP.remove(this);
        }
    }

    static final class DefaultPool {
        /**
         * The holder class is initialised on first access, so the default pool is created only
         * when a task first falls back to it.
         */
        static final ExecutorService POOL = PoolFactory.createPool(TYPE_SINGLE, Thread.NORM_PRIORITY);
    }

    public abstract static class BackgroundTask extends Task {
    }
}
