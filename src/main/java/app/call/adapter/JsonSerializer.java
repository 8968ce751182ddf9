package app.call.adapter;

/** JSON of the call module's beans. */
public interface JsonSerializer {
    <T> T fromJson(String json, Class<T> cls);

    /**
     * Also used for log text: CallEventManager logs a toy command through it.
     */
    String toJson(Object obj);
}
