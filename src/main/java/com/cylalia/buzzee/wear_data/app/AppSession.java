/*
 * Holds app-wide settings supplied by callers: language, location, interest and question lists,
 * update info, sensitive words, app, notification and gender config, plus the main tab and sub-tab
 * positions. Most of these are plain in-memory fields. The gender config is also encoded under
 * "gender_config" when set and decoded from there when the field is null. The theme mode is
 * decoded on each call, and isDark reads the system configuration rather than that saved mode.
 * onLogout resets the tab positions, the four lists and the notification config, but keeps app
 * config, sensitive words, update info and gender config.
 */
package com.cylalia.buzzee.wear_data.app;

import android.content.res.Configuration;

import app.permission.AppManager;

import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;
import com.cylalia.buzzee.wear_data.app.bean.AppUpdateBean;
import com.cylalia.buzzee.wear_data.app.bean.InteractionQuestionBean;
import com.cylalia.buzzee.wear_data.app.bean.LanguageConfigBean;
import com.cylalia.buzzee.wear_data.app.bean.LocationConfigBean;
import com.cylalia.buzzee.wear_data.app.bean.SensitiveWordBean;
import com.cylalia.buzzee.wear_data.app.bean.response.AppGenderConfigResBean;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;

import java.util.List;

public class AppSession {

    private List<LanguageConfigBean> mLanguageConfig;
    private List<LocationConfigBean> mLocationConfig;
    private List<UserTagsUIBean> mInterestConfig;
    private List<InteractionQuestionBean> mInteractionQuestionConfig;
    private int mCurMainTabId = 0;
    private int mCurMainSecondTabIndex = 0;
    private AppUpdateBean mAppUpdateBean;
    private SensitiveWordBean sensitiveWordBean;
    private AppConfigBean appConfigBean;


    private AppNotificationConfigBean appNotificationConfigBean;

    private AppGenderConfigResBean appGenderConfigResBean;

    /**
     * Never returns null: a missing or nulled field is replaced by a fresh default AppConfigBean,
     * whereas getSensitiveWordBean returns null until it is set.
     */
    public AppConfigBean getAppConfigBean() {
        if (appConfigBean == null) {
            appConfigBean = new AppConfigBean();
        }
        return appConfigBean;
    }

    public SensitiveWordBean getSensitiveWordBean() {
        return sensitiveWordBean;
    }

    public void setAppConfigBean(AppConfigBean appConfigBean) {
        this.appConfigBean = appConfigBean;
    }

    public void setSensitiveWordBean(SensitiveWordBean sensitiveWordBean) {
        this.sensitiveWordBean = sensitiveWordBean;
    }

    public AppUpdateBean getAppUpdateBean() {
        return mAppUpdateBean;
    }

    /**
     * The value is read again on every call and not cached, and it has no bearing on isDark.
     */
    public int getThemeMode(){
        // 保存的主题模式，未设置时默认为 1
        int type = z_2.b().a.decodeInt("wear_theme_mode", 1);
        return type;
    }

    public boolean isDark(){
        //获取系统配置信息
        Configuration mConfiguration = AppManager.sApp.getResources().getConfiguration();
        //获取系统当前模式：日间模式或夜间模式
        int currentNightMode = mConfiguration.uiMode & Configuration.UI_MODE_NIGHT_YES;
        if (currentNightMode != 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 性别配置
     */
    public AppGenderConfigResBean getAppGenderConfigResBean() {
        // If nothing was stored, the decode default is null, so the field stays null and the
        // decode is tried again on the next call.
        if (appGenderConfigResBean == null) {
            appGenderConfigResBean = z_2.b().a.decodeParcelable("gender_config", AppGenderConfigResBean.class, null);
        }
        return appGenderConfigResBean;
    }

    public void setAppGenderConfigResBean(AppGenderConfigResBean appGenderConfigResBean) {
        // The value is encoded before the field is set, so a later getter call with an empty field
        // can recover it from "gender_config".
        z_2.b().a.encode("gender_config", appGenderConfigResBean);
        this.appGenderConfigResBean = appGenderConfigResBean;
    }

    /**
     * 消息推送配置
     */
    public AppNotificationConfigBean getAppNotificationConfigBean() {
        // onLogout nulls this field, so the first call after logout returns a new default bean
        // instead of the one that was set earlier.
        if (appNotificationConfigBean == null) {
            appNotificationConfigBean = new AppNotificationConfigBean();
        }
        return appNotificationConfigBean;
    }

    public void setAppNotificationConfigBean(AppNotificationConfigBean appNotificationConfigBean) {
        this.appNotificationConfigBean = appNotificationConfigBean;
    }

    /**
     * The value is kept across onLogout and is read back through getAppUpdateBean.
     */
    public void setUpdateData(AppUpdateBean appUpdateBean) {
        this.mAppUpdateBean = appUpdateBean;
    }

    /**
     * This and the other list getters return the stored list itself: null until set and null again
     * after onLogout, so callers must handle null.
     */
    public List<LanguageConfigBean> getLanguageConfig() {
        return mLanguageConfig;
    }

    public void setLanguageConfig(List<LanguageConfigBean> languageConfig) {
        this.mLanguageConfig = languageConfig;
    }

    public List<LocationConfigBean> getLocationConfig() {
        return mLocationConfig;
    }

    public void setLocationConfig(List<LocationConfigBean> locationConfig) {
        this.mLocationConfig = locationConfig;
    }

    public List<UserTagsUIBean> getInterestConfig() {
        return mInterestConfig;
    }

    public void setInterestConfig(List<UserTagsUIBean> interestConfig) {
        this.mInterestConfig = interestConfig;
    }

    public List<InteractionQuestionBean> getInteractionQuestionConfig() {
        return mInteractionQuestionConfig;
    }

    public void setInteractionQuestionConfig(List<InteractionQuestionBean> interactionQuestionConfig) {
        this.mInteractionQuestionConfig = interactionQuestionConfig;
    }

    /**
     * 当前APP首页，在第几个TAB
     */
    public int getCurMainTabId() {
        return this.mCurMainTabId;
    }

    public void setCurMainTabId(int curMainTabId) {
        this.mCurMainTabId = curMainTabId;
    }

    public int getCurMainSecondTabIndex() {
        return this.mCurMainSecondTabIndex;
    }

    public void setCurMainSecondTabIndex(int mCurMainSecondTabIndex) {
        this.mCurMainSecondTabIndex = mCurMainSecondTabIndex;
    }

    /**
     * Runs from WearData's delayed logout task; after it, the notification config getter recreates
     * a default and the list getters return null until set again.
     */
    public void onLogout() {
        mCurMainTabId = 0;
        mCurMainSecondTabIndex = 0;
        mLanguageConfig = null;
        mLocationConfig = null;
        mInterestConfig = null;
        mInteractionQuestionConfig = null;
        appNotificationConfigBean = null;
    }
}
