/*
 * Wraps one ScreenedUIBean in a public field set by the constructor.
 */
package app.screen;

import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean;

public class ScreenedUIHolder {
    public ScreenedUIBean bean;

    public ScreenedUIHolder(ScreenedUIBean bean) {
        this.bean = bean;
    }
}
