// Stand-in for EasyFloat's window manager (not served, here under the name the app's code uses):
// the app's float windows by tag.
package floatwindow;

import android.content.Context;
import android.view.View;

import com.lzf.easyfloat.data.FloatConfig;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public final class FloatWindowManager {
    public static final Map<String, FloatWindow> floats = new ConcurrentHashMap<>();

    private FloatWindowManager() {
    }

    /** Shows view in a float window under config.floatTag, replacing an earlier one of that tag. */
    public static FloatWindow create(Context context, FloatConfig config, View view) {
        dismiss(config.floatTag, true);
        FloatWindow window = new FloatWindow(context, config, view);
        floats.put(config.floatTag, window);
        window.show();
        return window;
    }

    public static FloatWindow getFloatWindow(String tag) {
        return floats.get(tag);
    }

    /** Shows or hides the window of tag, and records whether it should show from now on. */
    public static void setVisibility(boolean visible, String tag, boolean needShow) {
        FloatWindow window = floats.get(tag);
        if (window != null) {
            window.config.needShow = needShow;
            window.setVisible(visible);
        }
    }

    /** Removes the window of tag; unless force, only a window that is not showing. */
    public static void dismiss(String tag, boolean force) {
        FloatWindow window = floats.get(tag);
        if (window != null && (force || !window.getCurrentState())) {
            window.remove();
            floats.remove(tag);
        }
    }
}
