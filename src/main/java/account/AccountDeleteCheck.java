/*
 * Removes an account from the stored list of accounts deleted on this device once the server's
 * answer says its deletion is final (deletedState 2). The list comes from
 * UserStateChecker.getUserSaveCache. After pruning, it is written back as JSON under the same key.
 * A failed request changes nothing.
 */
package account;

import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.CheckAccountDeleteResBean;
import com.cylalia.buzzee.wear_data.user.bean.UserSaveCacheUIBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import java.util.Iterator;

import request.RequestCallback;

/**
 * Answer of /dpg/user/check-account for one account deleted on this device: once the server says
 * the deletion is final (deletedState 2), the account leaves the stored list.
 */
public class AccountDeleteCheck extends RequestCallback {
    public final String encAccountId;

    public AccountDeleteCheck(String encAccountId) {
        this.encAccountId = encAccountId;
    }

    @Override
    public void onSuccess(Object obj) {
        CheckAccountDeleteResBean res = (CheckAccountDeleteResBean) obj;
        if (res == null || res.getData() == null || res.getData().getDeletedState() != 2) return;
        UserSaveCacheUIBean cache = UserStateChecker.getUserSaveCache();
        if (cache == null || cache.getCacheInfo() == null) return;
        Iterator<UserSaveCacheUIBean.UserCacheInfoBean> it = cache.getCacheInfo().iterator();
        while (it.hasNext()) {
            // Stored entries hold plain ids, so each one is encrypted before it is compared with
            // encAccountId. The iterator's remove drops every match in one pass.
            if (encAccountId.equals(AESUtil.encryptToService(it.next().getAccountId()))) it.remove();
        }
        // The list is written back even when no entry matched.
        z_2.b().a.encode("user_save_cache_info", JsonUtil.toJSONString(cache));
    }

    @Override
    public void onFailure(NetException e) {
    }
}
