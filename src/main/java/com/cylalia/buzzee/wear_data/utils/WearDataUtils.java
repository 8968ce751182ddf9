package com.cylalia.buzzee.wear_data.utils;

import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.wear_data.WearData;

/**
 * Settings kept per signed-in account: the key is prefixed with the account id (encrypted as
 * UserSession does for the account's stored data).
 */
public class WearDataUtils {
    public static void setSPAccountIdKey(String key, boolean value) {
        String accountId = WearData.getInstance().getUserSession().getUserLoginBean().getAccountId();
        // encryptLocal uses a fixed key and IV, so the same account id always gets the same
        // prefix, and a later read finds the setting again.
        z_2.b().a.encode(AESUtil.encryptLocal(accountId == null ? "" : accountId) + key, value);
    }
}
