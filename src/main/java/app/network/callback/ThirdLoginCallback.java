/*
 * Handles a third-party login response: an empty data payload is rejected as a SERVICE_DATA_ERROR,
 * a register channel is chosen from the TLoginBean's login type, the email, account id and
 * verification flag are decrypted with the bean's x/y values, the bean goes through
 * AccountRepository.saveLoginBean, and the UserLoginBean itself, not the whole response, goes to
 * the RequestCallback. Failures are logged and forwarded unchanged.
 */
package app.network.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.thirdloginsdk.TLoginBean;
import com.cylalia.buzzee.mine.thirdloginsdk.TLoginMgr;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import network.NetCallback;
import request.RequestCallback;

/** Response callback for third-party (Facebook/Google) logins. */
public class ThirdLoginCallback extends NetCallback
{
    public final RequestCallback callback;
    public final TLoginBean loginBean;
    public final AccountRepository repository;

    public ThirdLoginCallback(AccountRepository r,RequestCallback cb, TLoginBean loginBean)
    {
        this.callback = cb;
        this.loginBean = loginBean;
        repository = r;
    }

    @Override
    public void onFailure(NetException e)
    {
        LogUtils.i("LoginModel", "" + " errMsg = " + e.getMessage());
        if (callback != null)
        {
            callback.onError(e);
        }
    }

    @Override
    public void onResponse(Object o)
    {
        // A null data payload is not processed further and is passed to the callback as an error.
        UserLoginBean loginInfo = (UserLoginBean) ((BaseResponse) o).getData();
        if (loginInfo == null)
        {
            if (callback != null)
            {
                callback.onError(new NetException(NetException.SERVICE_DATA_ERROR, "empty answer"));
            }
            return;
        }
        // The token is masked, so the log shows either null or asterisks and never its value.
        LogUtils.d("LoginModel", "" + " Gtoken = " + (loginInfo.getGtoken() == null ? "null" : "***"));
        // Register channel from the login type
        TLoginMgr.LoginType type = loginBean.loginType;
        // Example: Facebook gives "Facebook" and Google gives "Google"; any other type falls back
        // to the same default channel LoginCallback writes.
        String channel = (type == TLoginMgr.LoginType.Facebook ? "Facebook"
                : (type == TLoginMgr.LoginType.Google ? "Google" : "Northwind"));

        z_2.b().a.encode("registerChannel", channel);
        // Decrypt the encrypted fields with the response's x/y values
        if (!g0_2.c(loginInfo.getUserEmail()))
        {
            loginInfo.setUserEmail(AESUtil.decryptXYService(loginInfo.getUserEmail(),
                    loginInfo.getX(),
                    loginInfo.getY()));
        }
        // The account id and flag are tested with TextUtils.isEmpty, while the email above uses
        // the g0_2.c helper.
        if (!TextUtils.isEmpty(loginInfo.getAccountId()))
        {
            loginInfo.setAccountId(AESUtil.decryptXYService(loginInfo.getAccountId(), loginInfo.getX(), loginInfo.getY()));
        }
        if (!TextUtils.isEmpty(loginInfo.getVvv()))
        {
            String flag = AESUtil.decryptXYService(loginInfo.getVvv(), loginInfo.getX(), loginInfo.getY());
            // Only an exact "true" sets the flag; any other decrypted value leaves the bean's
            // existing flag as it is.
            if (TextUtils.equals("true", flag))
            {
                loginInfo.setVVVVerify(true);
            }
        }

        // When deletingStatus is 2 the bean is not stored, yet the callback below still receives
        // it as a success.
        AccountRepository.saveLoginBean(repository,loginInfo);
        if(callback!= null)
        {
            callback.onSuccess(loginInfo);
        }
    }
}
