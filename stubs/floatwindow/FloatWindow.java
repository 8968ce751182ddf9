// Stand-in for EasyFloat's window helper (not served, here under the name the app's code uses):
// puts one view in its own window through the WindowManager, shows, hides and removes it.
package floatwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.ShowPattern;

/**
 * Unlike EasyFloat, this stub has no dragging, no show or hide animation and no overlay permission
 * check.
 */
public class FloatWindow {
    /** Told whether the window is showing. */
    public interface Callback {
        void onResult(boolean showing);
    }

    public final FloatConfig config;
    public final View view;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private boolean added;

    public FloatWindow(Context context, FloatConfig config, View view) {
        this.config = config;
        this.view = view;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (config.showPattern == ShowPattern.CURRENT_ACTIVITY && context instanceof Activity) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            layoutParams.token = ((Activity) context).getWindow().getDecorView().getWindowToken();
        } else {
            layoutParams.type = Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = config.gravity;
        layoutParams.x = config.offsetX;
        layoutParams.y = config.offsetY;
    }

    /** Adds the window; it shows when its config asks for it. */
    public void show() {
        if (!added) {
            windowManager.addView(view, layoutParams);
            added = true;
        }
        view.setVisibility(config.needShow ? View.VISIBLE : View.GONE);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Whether the window is added and visible. */
    public boolean getCurrentState() {
        return added && view.getVisibility() == View.VISIBLE;
    }

    public void remove() {
        if (added) {
            windowManager.removeViewImmediate(view);
            added = false;
        }
    }
}
