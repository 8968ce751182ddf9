/*
 * Parses a language response string with fastjson. When the code is 0, it updates each language's
 * translation from the version and URL maps, then reloads the cached translations. A failure in
 * one language is printed and skipped, so the rest still update; a failure while parsing or
 * reading the maps is printed and ends the update. Request errors are only logged.
 */
package app.config;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.bean.response.LanguageResBean;
import com.cylalia.buzzee.common.model.LanguageManager;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.HashMap;
import java.util.Set;

import network.NetCallback;

/**
 * 语言响应回调
 */
public class LanguageResponseCallback  extends NetCallback {

    @Override
    public void onSuccess(Object result) {
        String res = (String) result;
        try {
            LanguageResBean languageResBean = JSON.parseObject(res, LanguageResBean.class);
            // A nonzero code or missing data leaves translations untouched and skips the reload.
            if (languageResBean.getCode() == 0) {
                LanguageResBean.Data data = languageResBean.getData();
                if (data != null) {
                    HashMap<String, Long> version = data.getVersion();
                    HashMap<String, String> urls = data.getLang();
                    Set<String> languages = version.keySet();
                    // Languages are taken from the version map; a language with no entry in the
                    // URL map gets a null URL.
                    for (String language : languages) {
                        try {
                            // 根据api返回的数据更新翻译
                            LanguageManager.updateTranslation(language, version.get(language), urls.get(language));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Runs once, after the loop, so the reload sees every update made above.
                    LanguageManager.loadCachedTranslations();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(NetException e) {
        LogUtils.e(e, e.getMessage());
    }
}
