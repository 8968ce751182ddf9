/*
 * Runnable whose run method does nothing.
 */
package app.account;

public class NoOpTask implements Runnable {
    @Override
    public void run() {
    }
}
