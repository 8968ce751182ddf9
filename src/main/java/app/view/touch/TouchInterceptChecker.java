package app.view.touch;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Checks whether a view may receive touch and drag events, optionally delegating to a parent
 * checker.
 */
public class TouchInterceptChecker
{
    /**
     * Passed to the touch check; true by default.
     */
    public boolean enabled = true;

    /**
     * The touch point passed to the checks.
     */
    public PointF touchPoint;

    /**
     * Optional parent checker. When set, both checks are delegated to it.
     */
    public TouchInterceptChecker parentChecker;

    /**
     * Return if the view is allowed to receive the touch.
     *
     * @param child the view to be tested.
     */
    public boolean checkTouch(View child)
    {
        // When a parent is set, this checker's own enabled and touchPoint are ignored; the
        // decision goes up the chain to the topmost checker with no parent.
        return parentChecker != null ?
                parentChecker.checkTouch(child) :
                SmartUtil.canLoadMore(child, touchPoint, enabled);
    }

    /**
     * Return if the view is allowed to receive drag event.
     *
     * @param view the view to be tested.
     */
    public boolean checkDrag(View view)
    {
        // A drag check never uses enabled, only touchPoint, unless it is delegated to the parent.
        return parentChecker != null ?
                parentChecker.checkDrag(view) :
                SmartUtil.canRefresh(view, touchPoint);
    }
}
