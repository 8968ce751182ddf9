/*
 * Host hooks that ShimmerDrawer calls: colour its paint, request a redraw, and report whether it
 * is busy.
 */
package app.ui.gradient;

import android.graphics.Paint;

public interface ShimmerView {
    public void setRectColor(Paint paint) ;

    public void invalidate();

    public boolean isBusy();

}
