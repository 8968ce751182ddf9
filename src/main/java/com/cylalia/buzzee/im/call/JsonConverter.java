/*
 * Adapts the call library's JsonSerializer interface to GsonUtils, passing each conversion
 * straight through. One shared instance is created when the holder class is first used.
 */
package com.cylalia.buzzee.im.call;

import app.call.adapter.JsonSerializer;
import com.blankj.utilcode.util.GsonUtils;

public class JsonConverter implements JsonSerializer {

    public static class JsonConverterHolder {
        public static final JsonConverter INSTANCE = new JsonConverter();
    }

    @Override // app.call.adapter.JsonSerializer
    public <T> T fromJson(String json, Class<T> cls) {
        return GsonUtils.fromJson(json, cls);
    }

    @Override // app.call.adapter.JsonSerializer
    public String toJson(Object obj) {
        return GsonUtils.toJson(obj);
    }

    private JsonConverter() {
    }
}
