/*
 * Holds optional picture selector styles and fills in defaults in its getters. While a field is
 * null, the three simple getters each return a new default on every call without storing it, so
 * changes to it are lost. The window animation getter stores its default, so later calls return
 * the same object.
 */
package app.picture.config;

import com.luck.picture.lib.R;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

public class StyleConfig {


    public SelectMainStyle selectMainStyle;

    public TitleBarStyle titleBarStyle;

    public BottomNavBarStyle bottomNavBarStyle;

    public PictureWindowAnimationStyle windowAnimationStyle;

    public BottomNavBarStyle getBottomNavBarStyle() {
        // While the field is null, each call creates a new default; assign the field to keep
        // changes.
        return bottomNavBarStyle == null ? new BottomNavBarStyle() : bottomNavBarStyle;
    }

    public SelectMainStyle getSelectMainStyle() {
        return selectMainStyle == null ? new SelectMainStyle() : selectMainStyle;
    }

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle == null ? new TitleBarStyle() : titleBarStyle;
    }

    public PictureWindowAnimationStyle getWindowAnimationStyle() {
        if (windowAnimationStyle == null) {
            // Created once with the library's enter and exit animations and kept in the field.
            windowAnimationStyle = new PictureWindowAnimationStyle(R.anim.ps_anim_enter, R.anim.ps_anim_exit);
        }
        return windowAnimationStyle;
    }

}
