package app.call.adapter;

/** Where the call module's listener notifications run. */
public interface TaskExecutor {
    /**
     * The implementation picks the thread; notifications run wherever execute puts them.
     */
    void execute(Runnable runnable);
}
