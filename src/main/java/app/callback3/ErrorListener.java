package app.callback3;

/**
 * 错误监听器
 */

public interface ErrorListener {
    /**
     * 发生错误时回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误描述
     */
    void onError(int errorCode, String errorMsg);

}
