package app.bridge;

/**
 * 任务执行器.
 * <p>
 */
public interface TaskExecutor {
    /**
     * Hands the task over to be run; nothing reports when it completes.
     */
    void post(Runnable task);
}
