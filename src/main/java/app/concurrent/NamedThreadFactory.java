/*
 * Thread factory whose threads all carry one fixed name and the same daemon flag.
 */
package app.concurrent;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * 可命名的线程工厂.
 * <p>
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final String name;

    public final boolean daemon;

    public NamedThreadFactory(final String name, final boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(@NonNull final Runnable r) {
        // Every thread gets the identical name, with no counter appended.
        final Thread t = new Thread(r, name);
        t.setDaemon(daemon);
        return t;
    }
}
