/*
 * Logging contract with debug, info and warning levels; info takes a single argument.
 */
package app.bridge;

/**
 * 日志.
 * <p>
 */
public interface Logger2 {

    void logDebug(Object... args);

    void logInfo(final Object args);

    void logWarning(Object... args);
}
