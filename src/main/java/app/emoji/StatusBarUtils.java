/*
 * Configures the status bar of an Activity's window: whether content draws under it, its icon tone
 * and background color, and whether the content root fits system windows. applyThemeStatusBar
 * reads the theme from the app session and picks dark or light mode. setStatusBarMode turns that
 * choice into system UI flags and a color.
 */
package app.emoji;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.wear_data.WearData;

public class StatusBarUtils {
    /**
     * 设置状态栏的显示样式
     */
    public static void setStatusBarMode(Activity activity, boolean isDark) {
        View decor = activity.getWindow().getDecorView();
        if (isDark) {
            // Dark mode leaves out the light-status-bar flag, so the icons stay light, and
            // LAYOUT_FULLSCREEN lets content draw under the bar.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            int color = ContextCompat.getColor(activity, R.color.status_night_bg);
            int currentApiVersion = Build.VERSION.SDK_INT;
            Window window = activity.getWindow();
            // 设置状态栏颜色
            if (currentApiVersion >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color);
            }

        } else {
            // LIGHT_STATUS_BAR asks for dark icons on the light background; setSystemUiVisibility
            // replaces all flags, so LAYOUT_STABLE from the dark branch is dropped here.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            int color = ContextCompat.getColor(activity, R.color.status_light_bg);
            int currentApiVersion = Build.VERSION.SDK_INT;
            Window window = activity.getWindow();
            // 设置状态栏颜色
            if (currentApiVersion >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color);
            }
        }
    }

    public static void setFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup contentFrameLayout = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only the content frame's first child is changed, and nothing happens while the frame has
        // no children, so this must run after the content view is set.
        if (contentFrameLayout.getChildCount() > 0) {
            ViewGroup parentView = (ViewGroup) contentFrameLayout.getChildAt(0);
            if (parentView != null) {
                parentView.setFitsSystemWindows(fitSystemWindows);
            }
        }
    }

    @TargetApi(19)
    public static void setTransparentStatusBar(Activity activity) {
        int currentApiVersion = Build.VERSION.SDK_INT;
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // This flag lets the window paint the status bar background, which the transparent color
        // below needs to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (currentApiVersion >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void applyThemeStatusBar(Activity activity) {
        int appTheme = WearData.getInstance().getAppSession().getThemeMode();
        // Mode 0 follows the session's dark flag, 2 forces dark, and any other value falls through
        // to light.
        if (appTheme == 0) {
            // 跟随系统
            boolean appNightMode = WearData.getInstance().getAppSession().isDark();
            if (appNightMode) {
                StatusBarUtils.setStatusBarMode(activity, true);
            } else {
                StatusBarUtils.setStatusBarMode(activity, false);
            }

        } else if (appTheme == 2) { // 深色模式
            StatusBarUtils.setStatusBarMode(activity, true);
        } else {
            StatusBarUtils.setStatusBarMode(activity, false);
        }
    }
}
