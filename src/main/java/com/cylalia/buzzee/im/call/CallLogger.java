/*
 * Adapts the call library's Logger2 interface to LogUtils through one shared instance held by a
 * nested holder class. Errors are logged at info level, and info and debug messages at debug
 * level.
 */
package com.cylalia.buzzee.im.call;

import app.call.adapter.Logger2;
import com.blankj.utilcode.util.LogUtils;

public class CallLogger implements Logger2 {

    public static class LoggerHolder {
        public static final CallLogger INSTANCE = new CallLogger();
    }

    @Override // app.call.adapter.Logger2
    public void error(Object... messages) {
        LogUtils.i(messages);
    }

    @Override // app.call.adapter.Logger2
    public void info(Object message) {
        LogUtils.d(message);
    }

    @Override // app.call.adapter.Logger2
    public void debug(Object... messages) {
        LogUtils.d(messages);
    }

    private CallLogger() {
    }
}
