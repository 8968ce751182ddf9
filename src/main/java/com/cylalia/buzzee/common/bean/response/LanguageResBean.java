/*
 * Carries the answer of the translations check: a numeric code and a Data block with two maps
 * keyed by a string, one giving a version number and one giving a text value. Both are filled
 * through setters by a JSON parser or by callers.
 */
package com.cylalia.buzzee.common.bean.response;

import java.util.HashMap;

/** The answer of the translations check: per language, its latest version and where to load it. */
public class LanguageResBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so a parser can create it without an outer LanguageResBean instance.
     */
    public static class Data {
        /**
         * Versions are Long, so a key that is missing reads as null, not 0.
         */
        private HashMap<String, Long> version;
        /**
         * Holds a text value for each key; it shares its keys with version only if the answer
         * sends them that way.
         */
        private HashMap<String, String> lang;

        public HashMap<String, Long> getVersion() {
            return version;
        }

        public void setVersion(HashMap<String, Long> version) {
            this.version = version;
        }

        public HashMap<String, String> getLang() {
            return lang;
        }

        public void setLang(HashMap<String, String> lang) {
            this.lang = lang;
        }
    }
}
