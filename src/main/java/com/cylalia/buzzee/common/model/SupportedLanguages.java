/*
 * Ordered map from each language's display name to the code LanguageManager sends to the server
 * and uses as its version key, kept in insertion order.
 */
package com.cylalia.buzzee.common.model;

import java.util.LinkedHashMap;

class SupportedLanguages extends LinkedHashMap {
    public SupportedLanguages() {
        put("English", "en");
        put("Français", "fr");
        put("Español", "es");
        put("Polski", "pl");
        put("Pусский", "ru");
        put("简体中文", "zh");
        put("繁体中文", "zh-tw");
        put("日本語", "ja");
        put("한국어", "ko");
    }
}
