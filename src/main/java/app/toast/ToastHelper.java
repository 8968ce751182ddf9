/*
 * Shows short toasts while dropping an identical text repeated within one second. show2 keeps the
 * time of the first toast in a burst and the last text shown, compares the new call against both,
 * and then shows the toast on the main thread, directly or by posting to the main handler.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.Objects;

import app.locale.AppContextProvider;

public class ToastHelper {
    public static long lastToastTime;
    public static String lastToastText;

    // 用于避免示连续两次弹出相同的提示
    public static void show2(final Context context, final String text) {

        // The window counts from lastToastTime, which moves only once a call falls outside it: "A"
        // at 0 ms sets it to 0, "A" at 600 ms is dropped, "A" at 1200 ms is shown and sets it to
        // 1200.
        long currentTime = System.currentTimeMillis();
        // 1秒内不弹出相同的提示
        boolean isSameToast = currentTime - lastToastTime < 1000;

        if (!isSameToast) {
            // 更新最后一次弹出提示的时间
            lastToastTime = currentTime;
        }

        // A different text inside the window is still shown, but it does not restart the window.
        if (isSameToast && TextUtils.equals(text, lastToastText)) {
            return;
        }

        // Throws NullPointerException when the app context provider has no instance, so no toast
        // is shown.
        Objects.requireNonNull(AppContextProvider.Companion.getInstance2());
        final Context applicationContext = context.getApplicationContext();
        Handler mainHandler = PictureThreadUtils.getMainHandler();

        // On the main thread the toast is shown at once; lastToastText is updated only after a
        // toast is actually shown.
        if (isMainThread()) {
            Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show();
            lastToastText = text;
        } else {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    Objects.requireNonNull(AppContextProvider.Companion.getInstance2());
                    Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                    lastToastText = text;
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                // Off the main thread the toast and the lastToastText update run later on the main
                // thread, so a call made before that runs still compares against the older text.
                PictureThreadUtils.getMainHandler().post(task);
            }
        }
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

}
