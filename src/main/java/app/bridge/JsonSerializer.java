/*
 * Two-way JSON conversion: get parses into the given class, and serialize renders any object.
 */
package app.bridge;

/**
 * 序列化器.
 * <p>
 */
public interface JsonSerializer {
    <T> T get(final String json, final Class<T> classOfT);

    String serialize(Object src);
}
