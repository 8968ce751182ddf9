package display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen sizes in pixels: the real size of the default display and the height of the system
 * (navigation) bar.
 */
public class ScreenUtils {

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // The whole display, system bars included, not just the app's window.
        windowManager.getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static int getSystemBarHeight(Context context) {
        Resources resources = context.getResources();
        // Returns 0 when the platform defines no such dimension; a defined size does not mean the
        // bar is shown.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
