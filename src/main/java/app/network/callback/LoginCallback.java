/*
 * Handles a password login response: the UserLoginBean in the data payload has its email,
 * verification flag and account id decrypted with the bean's own x/y values, is passed to
 * saveLoginBean, and the session's user name is then overwritten with the name the caller
 * supplied. Only after that does the RequestCallback receive the whole response; failures pass the
 * NetException through unchanged.
 */
package app.network.callback;

import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import network.NetCallback;
import request.RequestCallback;

/** Response callback that persists the returned login bean and forwards success/error results. */
public class LoginCallback extends NetCallback
{
    public final RequestCallback callback;
    public final AccountRepository repository;
    public final String userName;

    public LoginCallback(AccountRepository r, RequestCallback cb, String str)
    {
        this.callback = cb;
        this.repository = r;
        // User name the caller logged in with; it replaces the name on the session bean after
        // saving.
        userName = str;
    }

    @Override
    public void onFailure(NetException e)
    {
        if (callback != null)
        {
            callback.onError(e);
        }
    }

    @Override
    public void onResponse(Object o)
    {
        BaseResponse resp = (BaseResponse) o;
        // A null data payload saves nothing and is passed to the callback as an error.
        UserLoginBean bean = (UserLoginBean) resp.getData();
        if(bean!=null)
        {
            // Records a fixed register channel for this login path; this runs before any field is
            // decrypted.
            z_2.b().a.encode("registerChannel", "Northwind");
            // Decrypt the encrypted fields with the response's x/y values.
            if (!g0_2.c(bean.getUserEmail()))
            {
                bean.setUserEmail(AESUtil.decryptXYService(bean.getUserEmail()
                        , bean.getX()
                        , bean.getY()));
            }
            if (!g0_2.c(bean.getVvv()))
            {
                // The decrypted value goes through Boolean.parseBoolean, so anything other than a
                // case-insensitive "true" sets the flag false, unlike ThirdLoginCallback, which
                // only ever sets it true.
                bean.setVVVVerify(Boolean.parseBoolean(AESUtil.decryptXYService(bean.getVvv(),
                        bean.getX(),
                        bean.getY())));
            }
            if (!g0_2.c(bean.getAccountId()))
            {
                bean.setAccountId(AESUtil.decryptXYService(bean.getAccountId(), bean.getX(), bean.getY()));
            }
            // saveLoginBean skips storing when deletingStatus is 2; the next line then renames
            // whatever bean the session already holds, and success is still reported.
            AccountRepository.saveLoginBean(repository,bean);

            WearData.getInstance().getUserSession()
                    .getUserLoginBean().setUserName(userName);
            if(callback!= null)
            {
                callback.onSuccess(resp);
            }
        }
        else if (callback != null)
        {
            callback.onError(new NetException(NetException.SERVICE_DATA_ERROR, "empty answer"));
        }
    }
}
