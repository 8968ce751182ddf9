/*
 * Thin static wrappers over fastjson. Both parse methods share one guard and one catch, so a null
 * result can mean empty input or malformed input, and callers cannot tell which.
 */
package com.cylalia.buzzee.common.network.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON through fastjson. A blank or unreadable text parses to null.
 */
public class JsonUtil {

    /**
     * Serialization has no guard or catch, so any exception fastjson throws here reaches the
     * caller.
     */
    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(text, clazz);
        } catch (RuntimeException e) {
            // Only RuntimeException is caught; fastjson reports parse errors that way, so text
            // like "{" returns null.
            return null;
        }
    }

    public static <T> List<T> parseList(String text, Class<T> clazz) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return JSON.parseArray(text, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
