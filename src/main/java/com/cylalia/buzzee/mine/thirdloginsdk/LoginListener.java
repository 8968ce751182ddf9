/*
 * Callback through which a third-party login reports a TLoginBean on success or a message on
 * failure.
 */
package com.cylalia.buzzee.mine.thirdloginsdk;

/**
 * 第三方登陆授权统一到此接口.
 */
public interface LoginListener {
    void onLoginSuccess(TLoginBean loginBean);

    void onLoginFailed(String msg);
}
