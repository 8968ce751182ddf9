/*
 * Handles each Throwable this RxJava Consumer receives by printing its stack trace and passing it
 * to CrashLogger.recordException2. The constructor ignores its argument.
 */
package app.startup;

import app.installations.CrashLogger;

import com.cylalia.buzzee.app.MyApplication;

import io.reactivex.functions.Consumer;

public class RxErrorConsumer implements Consumer<Throwable> {
    public RxErrorConsumer(MyApplication myApplication) {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable th) throws Exception {
        th.printStackTrace();
        CrashLogger.recordException2(th);
    }
}
