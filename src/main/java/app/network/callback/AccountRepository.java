package app.network.callback;

import android.text.TextUtils;

import crypto.RsaUtils;

import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserEmailVerifyBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import io.reactivex.disposables.Disposable;
import network.NetCallback;
import request.RequestCallback;

import java.util.HashMap;

/**
 * Account requests for resending and verifying the login email, and saving the login bean.
 */
public class AccountRepository
{

    /**
     * A resend-verify-email request.
     *
     * @param email    the account email
     * @param password the raw password; RSA-encrypted with the app config's modulus and exponent
     *                 before sending
     * @param callback result callback; success gets the data payload, error gets the NetException
     */
    public Disposable resendVerifyEmail(final String email, final String password,
                                        final RequestCallback callback)
    {
        // The password is RSA-encrypted with the current app config values, so that config must be
        // loaded before this is called.
        String modulus = WearData.getInstance().getAppSession().getAppConfigBean().getModulus();
        String exponent = WearData.getInstance().getAppSession().getAppConfigBean().getExponent();
        String result = crypto.RsaUtils.encrypt(password, modulus, exponent);

        HashMap<String, Object> params = new HashMap<>();

        params.put("email", AESUtil.encryptToService(email));
        params.put("password", result);

        params.put("action", "resend");
        params.put("username", WearData.getInstance().getUserSession().getUserLoginBean().getUserName());

        return NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/login/email/resend", params
                , new NetCallback()
                {
                    @Override
                    public void onFailure(NetException errMsg)
                    {
                        // No null check: a null callback throws here and in onResponse.
                        callback.onError(errMsg);
                    }

                    @Override
                    public void onResponse(Object o)
                    {
                        BaseResponse t = (BaseResponse) o;
                        callback.onSuccess(t.getData());
                    }
                });
    }

    /**
     * A check-email validation request.
     *
     * @param email    the email to verify
     * @param callback result callback; success gets the {@link UserEmailVerifyBean} payload,
     *                 error gets the NetException
     */
    public Disposable verifyEmail(String email, final RequestCallback callback)
    {
        HashMap<String, Object> params = new HashMap<>();

        params.put("email", AESUtil.encryptToService(email));

        return NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/v2/login/email/verify", params
                , new NetCallback()
                {
                    @Override
                    public void onFailure(NetException errMsg)
                    {
                        if (callback != null)
                        {
                            callback.onError(errMsg);
                        }
                    }

                    @Override
                    public void onResponse(Object o)
                    {
                        BaseResponse t = (BaseResponse) o;
                        // The verify flag is only ever set to true here; a reply other than "true"
                        // leaves the session value unchanged.
                        if (t.getData() != null)
                        {
                            // Decrypts with the single-argument overload; no x or y values are
                            // passed.
                            String flag = AESUtil.decryptXYService(((UserEmailVerifyBean) t.getData()).getVvv());
                            if (TextUtils.equals("true", flag))
                            {
                                WearData.getInstance().getUserSession().getUserLoginBean().setVVVVerify(true);
                            }
                        }

                        if (callback != null)
                        {
                            callback.onSuccess(t.getData());
                        }
                    }
                });
    }

    /** Stores the login bean in the session unless the account is being deleted (status 2). */
    public static void saveLoginBean(AccountRepository _this, UserLoginBean data)
    {
        // Status 2 stops the save, so the session keeps its previous login bean.
        if(data.getUserStates() != null && data.getUserStates().getDeletingStatus() == 2)
        {
            return;
        }
        WearData.getInstance().getUserSession().setUserLoginBean(data);
    }
}
