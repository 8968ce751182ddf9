/*
 * Runs the second step of an account login. When the first request succeeds, it encrypts the
 * password with RSA, using the modulus and exponent from the app config, signs the username with
 * the ciphertext, and posts them to /dpg/login/genGtoken. That reply goes to
 * app.network.callback.LoginCallback, a different class from this package's LoginCallback, paired
 * with a LoginVerifyObserver for the same AccountPresenter. A failure of the first request reaches
 * the view as onSignUpError with its code and message.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import app.permission.AppManager;
import crypto.RsaUtils;
import app.network.callback.AccountRepository;
import app.network.callback.LoginCallback;

import java.util.HashMap;
import java.util.Map;

public class LoginRequestCallback extends RequestCallback<Object> {
    public final AccountPresenter presenter;
    public final String username;
    public final String password;

    public LoginRequestCallback(AccountPresenter presenter, String username, String password, String verifyCode) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onSuccess(Object result) {
        // The app session must already hold an app config with both key parts, because they are
        // read from it here.
        String encryptString = RsaUtils.encrypt(password, WearData.getInstance().getAppSession().getAppConfigBean().getModulus(), WearData.getInstance().getAppSession().getAppConfigBean().getExponent());
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", encryptString);
        map.put("ver", AppManager.sBaseUrl);
        // The signed text joins the two values with "##": user "amy" with ciphertext "X" gives
        // "amy##X".
        map.put("signature", sign.SignatureUtils.sign(username + "##" + encryptString));
        AccountRepository repository = presenter.repository;
        LoginVerifyObserver verifyCallback = new LoginVerifyObserver(presenter);
        // The returned call is stored on the presenter in loginCall.
        presenter.loginCall = NetworkUtil.getInstance().executePostAllRaw("/dpg/login/genGtoken", map, new LoginCallback(repository, verifyCallback, username));
    }

    @Override
    public void onFailure(NetException exception) {
        if (presenter.isViewAttached()) {
            presenter.getView().onSignUpError(exception.getCode(), exception.getMessage());
        }
    }
}
