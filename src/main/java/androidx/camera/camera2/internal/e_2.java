package androidx.camera.camera2.internal;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.appmessage.R;

/**
 * A shared runnable without state: e tells the user, on the main thread, that a call could not
 * get its channel because the network failed.
 */
public final class e_2 implements Runnable {

    /**
     * It has no state, so one instance can be posted any number of times.
     */
    public static final e_2 e = new e_2();

    @Override
    public final void run() {
        ToastUtils.showShort(f0_2.a(R.string.overall_notice_text1));
    }
}
