/*
 * Base task whose run executes execute() with the current thread renamed to name, then restores
 * the previous name. In mode 0 it also sends InterruptedException to onInterrupted and calls
 * onFinally at the end; any other mode only runs execute().
 */
package app.concurrent;

import util.StringUtil;

/**
 * 可命名的任务.
 * <p>
 */
public abstract class NamedRunnable implements Runnable {

    /**
     * run casts this to String, so it must hold a String or null; anything else throws
     * ClassCastException before execute runs.
     */
    public Object name;
    // 0: 处理中断并在结束时回调 onFinally, 其他: 仅执行任务
    public final int mode;

    /**
     * The name comes from StringUtil.format, and mode is fixed to 1, so run only renames the
     * thread and calls execute.
     */
    public NamedRunnable(String format, Object[] args) {
        this.mode = 1;
        name = StringUtil.format(format, args);
    }

    public NamedRunnable(Object name, int mode) {
        this.mode = mode;
        this.name = name;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                String oldName = Thread.currentThread().getName();
                Thread.currentThread().setName((String) name);
                try {
                    // execute() 可能以非受检方式抛出 InterruptedException
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    execute();
                } catch (InterruptedException ex) {
                    // Sets the interrupt flag again so code further up on this thread can still
                    // see the interruption.
                    Thread.currentThread().interrupt();
                    onInterrupted(ex);
                } finally {
                    Thread.currentThread().setName(oldName);
                    // Runs after the name is restored, also when execute throws an unchecked
                    // exception.
                    onFinally();
                }
            }
            break;
            default: {
                String oldName = Thread.currentThread().getName();
                Thread.currentThread().setName((String) name);
                try {
                    execute();
                } finally {
                    Thread.currentThread().setName(oldName);
                }
            }
            break;
        }


    }

    public abstract void execute();

    public abstract void onInterrupted(InterruptedException e);

    public abstract void onFinally();
}
