/*
 * Receives the firmware update query result for the toy held in profile. Both outcomes reset the
 * profile's RequestDfuInfo flag to false. When the result reports an update, its URL is decrypted
 * with AESUtil, the bean is stored on the profile, and a sticky UpdateToyDfuEvent carrying the
 * profile is posted.
 */
package com.allania.btservice;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.toy.bean.DfuBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import app.permission.AppManager;

public class DfuUpdateCallback extends request.RequestCallback {
    public final ToyProfile profile;

    public DfuUpdateCallback(ToyProfile profile) {
        super();
        this.profile = profile;
    }

    @Override
    public void onError(NetException nE) {
        LogUtils.i("BleManager", " BtConnectMgr queryUpdateDfu error =" + nE.getMessage());
        profile.setRequestDfuInfo(false);
    }

    @Override
    public void onResult(Object object) {
        DfuBean dfuBean = (DfuBean) object;
        LogUtils.d("BleManager", " BtConnectMgr onSuccess old result: " + dfuBean);
        // Reset before the null check, so a null result also clears the flag.
        profile.setRequestDfuInfo(false);
        if (dfuBean != null) {
            try {
                if (dfuBean.isHasUpdate()) {
                    // If decryption throws, the catch below logs it, and neither the URL nor the
                    // profile's DfuBean changes.
                    dfuBean.setUrl(AESUtil.decryptNewFromService(dfuBean.getUrl()));
                    profile.setDfuBean(dfuBean);
                    AppManager.postStickyEvent(new ToyEvent.UpdateToyDfuEvent(profile));
                }
            } catch (Exception e) {
                LogUtils.i("BleManager", " BtConnectMgr queryUpdateDfu params data error =" + e.getMessage());
            }
        }
    }
}
