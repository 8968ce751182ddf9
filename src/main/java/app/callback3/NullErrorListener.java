/*
 * ErrorListener that handles no error: every onError call ends abruptly and leaves errorHandled
 * unchanged.
 */
package app.callback3;

public class NullErrorListener implements ErrorListener {
    public boolean errorHandled = false;

    @Override
    public void onError(int errorCode, String errorMsg) {
        // 调用即抛出 NullPointerException
        throw null;
    }
}
