// Stand-in under the R8 name the app's code uses for utilcode's KeyboardUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class q_2 {
    /** Told the soft keyboard's height whenever it changes; 0 when it closes. */
    public interface a_2 {
        void a(int height);
    }

    public static void b(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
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
