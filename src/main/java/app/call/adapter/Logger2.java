package app.call.adapter;

/** The call module's log. */
public interface Logger2 {
    void debug(Object... args);

    /**
     * info takes one message; debug and error take any number of parts.
     */
    void info(Object message);

    void error(Object... args);
}
