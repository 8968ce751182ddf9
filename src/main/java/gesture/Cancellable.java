/*
 * Declares a single cancel operation for work that can be stopped.
 */
package gesture;

public interface Cancellable {
    void cancel();
}
