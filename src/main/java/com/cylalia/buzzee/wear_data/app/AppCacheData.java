/*
 * Keeps a process-wide in-memory map of values by string key. Keys stored through setOnce are also
 * listed in onceList: reading such a key with get or isKey returns the value and then removes the
 * key, so the value is seen only once. Empty keys are ignored everywhere, and set and setOnce also
 * ignore null values. Nothing here is synchronized.
 */
package com.cylalia.buzzee.wear_data.app;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppCacheData {

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_NEW_BASE_INFO_YELLOW = "KEY_NEW_BASE_INFO_YELLOW";

    private HashMap<String, Object> mHashMap = new HashMap<>();
    /**
     * 为了 存只生效一次的临时数据
     */
    private List<String> onceList = new ArrayList<>();

    /**
     * The holder's INSTANCE is created when getInstance first touches this class, not when
     * AppCacheData itself loads.
     */
    public static class AppCacheDataLoader {
        private static final AppCacheData INSTANCE = new AppCacheData();

        private AppCacheDataLoader() {
        }
    }

    public static AppCacheData getInstance() {
        return AppCacheDataLoader.INSTANCE;
    }


    private AppCacheData() {
    }

    /**
     * Called only after the value has been read, so a once-only key still returns its value before
     * it is cleared.
     */
    private void maybeRemove(String key) {
        if (onceList.contains(key)) {
            clear(key);
        }
    }

    public Object get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Object object = mHashMap.get(key);
        maybeRemove(key);

        return object;
    }

    public boolean isKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        Object object = mHashMap.get(key);

        // A key holding a non-Boolean still counts as a read. For example, setOnce("k", "yes")
        // followed by isKey("k") returns false and removes k.
        if (object != null && object instanceof Boolean) {
            maybeRemove(key);
            return (boolean) object;
        } else {
            maybeRemove(key);
            return false;
        }
    }

    /**
     * set does not take a key out of onceList. After setOnce("k", a) then set("k", b), the value b
     * is still removed on its first read.
     */
    public void set(String key, Object value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        mHashMap.put(key, value);
    }

    /**
     * 只执行一次的。仅仅是用于跳转页面或者某些地方的需要单次执行的。
     */
    public void setOnce(String key, Object value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        mHashMap.put(key, value);
        // The contains check keeps each key in onceList at most once, so the single List.remove in
        // clear fully unmarks it.
        if (!onceList.contains(key)) {
            onceList.add(key);
        }
    }

    public void clear(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        onceList.remove(key);
        mHashMap.remove(key);
    }

    public void clearAll() {
        mHashMap.clear();
        onceList.clear();
    }
}
