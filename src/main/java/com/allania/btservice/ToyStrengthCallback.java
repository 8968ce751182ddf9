/*
 * Keeps the toy session's strength map filled, either from the server or from a saved fallback. A
 * successful reply that reports a result and carries entries replaces the whole map with one
 * StrengthBean per entry, parsed from that entry's JSON data. On failure, the fallback runs only
 * when the map is empty, so values already loaded are left alone. It adds the saved entries whose
 * user id equals the logged-in user's email.
 */
package com.allania.btservice;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.z_2;
import com.google.gson.reflect.TypeToken;
import com.allania.btservice.bean.ToyStrengthBean;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.StrengthBean;
import com.cylalia.buzzee.wear_data.toy.bean.StrengthItemBean;
import com.cylalia.buzzee.wear_data.toy.bean.StrengthResBean;

import java.util.ArrayList;
import java.util.List;

public class ToyStrengthCallback extends network.NetCallback {
    @Override
    public void onFailure(NetException netException) {
        if (WearData.getInstance().getToySession().getToyStrength().size() == 0) {
            // Fall back to the locally stored strength values of the logged-in user
            String json = z_2.b().a.decodeString("user_toy_strength_data", "");
            List<ToyStrengthBean> list;
            // An absent or empty saved string yields an empty list, so nothing is added.
            if (!TextUtils.isEmpty(json)) {
                list = (List<ToyStrengthBean>) GsonUtils.fromJson(json, new TypeToken<List<ToyStrengthBean>>() {
                }.getType());
            } else {
                list = new ArrayList<>();
            }
            if (list != null && list.size() > 0) {
                for (ToyStrengthBean bean : list) {
                    if (TextUtils.equals(bean.getUserId(),
                            WearData.getInstance().getUserSession().getUserLoginBean().getUserEmail())) {
                        // Saved entries are keyed by toy address, while server entries below are
                        // keyed by toy id.
                        StrengthBean strength = new StrengthBean(bean.getToyAddress());
                        strength.getData().setV(bean.getVibrationStrength());
                        strength.getData().setV1(bean.getVibration1Strength());
                        strength.getData().setV2(bean.getVibration2Strength());
                        strength.getData().setP(bean.getAirStrength());
                        strength.getData().setR(bean.getRotateStrength());
                        strength.getData().setT(bean.getThrustingStrength());
                        strength.getData().setF(bean.getFingeringStrength());
                        strength.getData().setS(bean.getSuctionStrength());
                        WearData.getInstance().getToySession().getToyStrength().put(bean.getToyAddress(), strength);
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        StrengthItemBean result = (StrengthItemBean) o;
        // A false result, a null list or an empty list leaves the existing map untouched rather
        // than clearing it.
        if (result != null && result.isResult()) {
            List<StrengthResBean> data = result.getData();
            if (data != null && data.size() > 0) {
                // Clearing first drops toys the server no longer returns, and a repeated toy id in
                // the list overwrites the earlier entry.
                WearData.getInstance().getToySession().getToyStrength().clear();
                for (StrengthResBean bean : data) {
                    StrengthBean strength = new StrengthBean();
                    strength.setToyId(bean.getToyId());
                    strength.setData(GsonUtils.fromJson(bean.getData(), StrengthBean.Data.class));
                    WearData.getInstance().getToySession().getToyStrength().put(bean.getToyId(), strength);
                }
            }
        }
    }
}
