// Stand-in under the R8 name the app's code uses for utilcode's KeyboardUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

public final class q_2 {
    /** Told the soft keyboard's height whenever it changes; 0 when it closes. */
    public interface a_2 {
        void a(int height);
    }

    /** Hides the soft keyboard of the given activity, or with the app's context, of the top activity. */
    public static void b(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
        }
    }

    public static void c(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    public static void c(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void d(Window window) {
        KeyboardUtils.hideSoftInput(window);
    }

    public static void f(Activity activity, a_2 listener) {
        KeyboardUtils.registerSoftInputChangedListener(activity, listener::a);
    }

    public static void g() {
        KeyboardUtils.showSoftInput();
    }

    public static void h(View view) {
        KeyboardUtils.showSoftInput(view);
    }

    public static void i(Window window) {
        KeyboardUtils.fixSoftInputLeaks(window);
    }
}
