package callback;

/**
 * The result of a local (IM, database) operation: a value, or an error code and message.
 */
public interface ResultCallback2<T> {

    void onSuccess(T t);

    /**
     * The code is an int here, while ResultCallback passes its codes as strings.
     */
    void onError(int code, String msg);
}
