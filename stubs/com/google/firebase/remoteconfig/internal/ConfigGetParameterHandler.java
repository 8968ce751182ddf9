// Stand-in for Firebase Remote Config (not served): tells a listener that a parameter was read.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public class ConfigGetParameterHandler {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(BiConsumer listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
