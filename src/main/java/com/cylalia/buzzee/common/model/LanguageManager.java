/*
 * Keeps the app's translation table in step with the server. fetchLanguageVersions first loads the
 * stored table into f0_2.a. It then posts each supported language code, with its locally stored
 * version (0 when none), to URL_MULTI_LANGUAGE and hands the reply to LanguageResponseCallback.
 * updateTranslation writes an AES-encrypted translation file per language under "multi_language"
 * and records its version in the z_2 store, keyed by the language code. loadCachedTranslations
 * reads the stored "en" object back and swaps it into the table under a lock on f0_2.class.
 */
package com.cylalia.buzzee.common.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common.bean.request.LanguageReqBean;
import com.cylalia.buzzee.common.network.NetConfig;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import java.util.Collection;
import java.util.HashMap;

import app.chat3.StorageHelper;

import app.config.LanguageResponseCallback;

public class LanguageManager {

    public static void updateTranslation(String languageCode, Long version, String translation) {
        long localVersion = z_2.b().a.decodeLong(languageCode, 0L);
        // Returns early, touching neither file nor version, when the code or text is empty or the
        // version already matches. For example, version 5 against a stored 5 is skipped. A null
        // version with a non-empty code throws NullPointerException in equals.
        if (TextUtils.isEmpty(languageCode) || version.equals(localVersion) || TextUtils.isEmpty(translation))
            return;
        // Server placeholders become String.format specifiers
        translation = translation.replace("<#1#>", "%1$s")
                .replace("<#2#>", "%2$s")
                .replace("<#3#>", "%3$s")
                .replace("<#4#>", "%4$s");

        if (!TextUtils.isEmpty(languageCode)) {
            String filePath = StorageHelper.getFileDataPath(languageCode, "multi_language", false);
            if (!TextUtils.isEmpty(translation)) {
                // The file is encrypted before writing and fully replaced, not appended, because
                // the append flag is false.
                String encryptedTranslation = AESUtil.encryptLocal(translation);
                FileIOUtils.writeFileFromString(FileUtils.getFileByPath(filePath), encryptedTranslation, false);
            } else
                FileUtils.delete(filePath);
        }

        // The version is stored only after the file is written, so a repeat call with the same
        // version stops at the early return.
        z_2.b().a.encode(languageCode, version);
    }

    public static void fetchLanguageVersions() {
        loadCachedTranslations();
        LanguageReqBean languageReqBean = new LanguageReqBean();
        languageReqBean.setDevice(1);
        languageReqBean.setPf(1);
        HashMap<String, Long> lang = new HashMap<>();
        // SupportedLanguages maps display names to codes, so values() yields codes such as "en"
        // and "zh-tw", which also key the version store.
        for (String language : (Collection<String>) new SupportedLanguages().values()) {
            lang.put(language, z_2.b().a.decodeLong(language, 0L));
        }
        languageReqBean.setLang(lang);
        NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_MULTI_LANGUAGE, languageReqBean, new LanguageResponseCallback());
    }

    public static void loadCachedTranslations() {
        try {
            // Only the "en" object is read. A null result leaves the current table as it is, and
            // any read or cast failure is printed and ignored.
            HashMap<String, String> translations = StorageHelper.readEncryptedObject("en", new HashMap<String, String>().getClass(), "multi_language", false);
            if (translations != null) {
                // Replace the in-memory translation table
                synchronized (f0_2.class) {
                    // Clearing and refilling inside one lock means code that also synchronizes on
                    // f0_2.class never sees a half-filled table.
                    f0_2.a.clear();
                    f0_2.a.putAll(translations);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
