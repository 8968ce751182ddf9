/*
 * Keeps toy-related session state in memory: the toy type configuration parsed from a JSON
 * payload, a config version, a DFU flag, per-toy strength entries and three device maps for
 * scanned, requested and connected toys. setToyConfig fills the config map, and the three lookup
 * methods then search it by type or symbol. The last connected toy and the MAC values are not kept
 * in fields but go through z_2.b().a under fixed keys. clear() empties the device maps and resets
 * the DFU flag, but it leaves the config, strength and on/off data in place.
 */
package com.cylalia.buzzee.wear_data.toy;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.wear_data.toy.bean.StrengthBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.bean.ToySwitchConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * toy会话数据
 */
public class ToySession {

    private int mConfigVersion = 1;
    private ToySwitchConfig mToyOnOffData;
    private boolean mIsDfuUpdating = false;
    /**
     * Each entry is keyed by the bean's own symbol list, so two beans with equal symbol lists
     * share one entry and the bean put last wins.
     */
    private Map<List<String>, ToyConfigInfoBean> mToyConfigInfoList = new ConcurrentHashMap<>();
    private Map<String, StrengthBean> mToyStrength = new HashMap<>();

    private Map<String, ToyProfile> mScanFoundList = new ConcurrentHashMap<>();  //扫描到设备列表
    private Map<String, ToyProfile> requestConnectMap = new ConcurrentHashMap<>(); //请求连接设备列表
    private Map<String, ToyProfile> nowConnectedMap = new ConcurrentHashMap<>(); //当前已连接设备列表

    /** The toys of the users in the current call (cleared when a call starts). */
    private List<?> multiUserToys;

    public void setMultiUserToys(List<?> multiUserToys) {
        this.multiUserToys = multiUserToys;
    }

    /**
     * 清空数据
     */
    public void clear(){
        nowConnectedMap.clear();
        requestConnectMap.clear();
        mScanFoundList.clear();
        mIsDfuUpdating = false;
    }

    public int getConfigVersion() {
        return mConfigVersion;
    }

    public Map<String, ToyProfile> getNowConnectedMap() {
        return nowConnectedMap;
    }

    public Map<String, ToyProfile> getRequestConnectMap() {
        return requestConnectMap;
    }

    public Map<String, ToyProfile> getScanFoundList() {
        return mScanFoundList;
    }

    /**
     * Lowercases toyName and returns the type of the first bean whose type or any symbol equals
     * it: for "ToyX", a bean with symbol "toyx" yields that bean's type. No match returns
     * "unknown", and a null or empty name returns an empty string. The map's iteration order is
     * not fixed, so when two beans match, which type comes back is not fixed either.
     */
    public String getToyConfigInfoType(String toyName) {
        if (!StringUtils.isEmpty(toyName)){
            String sign = toyName.toLowerCase();
            for (ToyConfigInfoBean configInfoBean : mToyConfigInfoList.values()) {
                if (configInfoBean.getType().equals(sign)){
                    return configInfoBean.getType();
                }else {
                    for (String syms : configInfoBean.getSymbol()) {
                        if (syms.equals(sign)){
                            return configInfoBean.getType();
                        }
                    }
                }
            }
            return "unknown";
        }else {
            return "";
        }
    }

    /**
     * 根据玩具类型获取玩具实体
     * @param toyType String
     * @return ToyConfigInfoBean
     */
    public ToyConfigInfoBean getToyConfigInfoByType(String toyType){
        if (!StringUtils.isEmpty(toyType)) {
            String sign = toyType.toLowerCase();

            // Runs the same search as getToyConfigInfoType but returns the bean itself, or null
            // when nothing matches.
            for (ToyConfigInfoBean configInfoBean : mToyConfigInfoList.values()) {
                if (configInfoBean.getType().equals(sign)){
                    return configInfoBean;
                }else {
                    for (String syms : configInfoBean.getSymbol()) {
                        if (syms.equals(sign)){
                            return configInfoBean;
                        }
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public ToyConfigInfoBean getToyConfigInfoBean(String toyName){
        // Searches only the symbol lists, not the types, and does not lowercase the stored
        // symbols. toyName must be non-null, because toLowerCase is called on it.
        for (List<String> sym : mToyConfigInfoList.keySet()) {  //根据symbol查找对应的toy
            for (String symbol : sym) {
                if (toyName.toLowerCase().equals(symbol)) {  //toy bean多标签，只要有symbol在其中，那么就视为同一个toy
                    ToyConfigInfoBean configInfoBean = mToyConfigInfoList.get(sym);
                    return configInfoBean;
                }
            }
        }

        return null;
    }

    public List<ToyConfigInfoBean> getToyConfigInfoList() {
        return new ArrayList<>(mToyConfigInfoList.values());
    }

    public Map<String, StrengthBean> getToyStrength() {
        return mToyStrength;
    }

    public String getLastConnectToyMac(){

        String result = "";

        String vitrualToy = getVirtualConnectToyMac();

        // When the last connected MAC equals the virtual one, the result is empty: with both set
        // to "A1" the result is empty, and with the last one set to "B2" it is "B2".
        if (vitrualToy.equals(z_2.b().a.getString("last_connect", ""))){
            return result;
        }
        result = z_2.b().a.getString("last_connect", "");

        return result;
    }


    public void setLastConnectToyMac(String mac){
        z_2.b().a.putString("last_connect", mac);
    }

    public String getVirtualConnectToyMac(){
        return z_2.b().a.getString("virtual_connect", "");
    }

    public void setVirtualConnectToyMac(String mac){
        z_2.b().a.putString("virtual_connect", mac);
    }


    public String getLastConnectToy(){

        String result = "";

        result = z_2.b().a.getString("last_Toy", "");

        return result;
    }


    public void setLastConnectToy(String toy){
        z_2.b().a.putString("last_Toy", toy);
    }

    public boolean isDfuUpdating() {
        return mIsDfuUpdating;
    }

    public ToySwitchConfig getToyOnOffData() {
        return mToyOnOffData;
    }

    public void setIsDfuUpdating(boolean isDfuUpdating) {
        this.mIsDfuUpdating = isDfuUpdating;
    }

    public void setToyOnOffData(ToySwitchConfig mToyOnOffData) {
        this.mToyOnOffData = mToyOnOffData;
    }

    public void setToyConfig(String configJson){
        // Expects an object with an int field dv and an object field data, where data holds a
        // string info that is itself a JSON array of config beans. fastjson's getIntValue gives 0
        // when dv is absent.
        JSONObject socketJson = JSON.parseObject(configJson);
        JSONObject mConfigInfoJson = socketJson.getJSONObject("data");
        int configVersion = socketJson.getIntValue("dv");
        String configInfoListStr = mConfigInfoJson.getString("info");
        // An empty info string or an empty array returns before clear, so the previous config
        // stays intact.
        if (TextUtils.isEmpty(configInfoListStr)){
            return;
        }

        List<ToyConfigInfoBean> configInfoBeans = JSON.parseArray(configInfoListStr, ToyConfigInfoBean.class);
        if (configInfoBeans == null || configInfoBeans.size() == 0){
            return;
        }

        // The map is replaced whenever parsing yields beans; the version check below only decides
        // whether mConfigVersion changes.
        mToyConfigInfoList.clear();
        for (ToyConfigInfoBean configInfoBean : configInfoBeans) {
            mToyConfigInfoList.put(configInfoBean.getSymbol(), configInfoBean);
        }

        // 如果当前配置版本已经大于等于了，不更新
        if (mConfigVersion >= configVersion) {
            return;
        }
        // mConfigVersion only rises: a stored 3 with dv 2 stays 3, and with dv 5 it becomes 5.
        mConfigVersion = configVersion;
    }
}
