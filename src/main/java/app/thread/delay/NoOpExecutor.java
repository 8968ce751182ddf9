/*
 * Executor that drops every command without running it.
 */
package app.thread.delay;

import java.util.concurrent.Executor;

public class NoOpExecutor implements Executor {
    @Override
    public void execute(Runnable command) {

    }
}
