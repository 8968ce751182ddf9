/*
 * Processes the toy configuration reply. The response's data string is first handed to
 * z_2.b().a.encode under the key config_toy. When it is non-empty, it is decrypted with AESUtil,
 * set as the toy session's config, and announced with a sticky ToyConfigInfoEvent. Failures are
 * only logged.
 */
package com.allania.btservice;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import app.permission.AppManager;

public class ToyConfigCallback extends network.NetCallback {
    @Override
    public void onFailure(NetException netException) {
        LogUtils.i("ToyModel", "realQueryToyConfig e = " + netException.getMessage());
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse response = (BaseResponse) o;
        // A null response is ignored entirely, and nothing is encoded or posted.
        if (response != null) {
                String data = (String) response.getData();
                LogUtils.d("ToyModel",  " realQueryToyConfig onSuccess: data = "
                        +data );
                // Runs before the empty check, so the still-encrypted value is handed over even
                // when it is empty or null.
                z_2.b().a.encode("config_toy", data);
                if (!TextUtils.isEmpty(data)) {
                    String result = AESUtil.decryptFromService(data);
                    LogUtils.d("ToyModel",  " realQueryToyConfig onSuccess: result = "
                            + result);
                    WearData.getInstance().getToySession().setToyConfig(result);
                    AppManager.postStickyEvent(new ToyEvent.ToyConfigInfoEvent());
                }
        }
    }
}
