/*
 * Turns a float view into something the user can drag. It takes every touch from its children and
 * moves its window by the raw finger movement once that movement passes the touch slop. A touch
 * that never became a drag counts as a click. Starting a drag opens a second float holding the
 * delete area at the bottom centre of the screen. Each move marks that area selected while the
 * finger is over it, and lifting over it calls onDragEnd. Subclasses supply the area's text, its
 * picture resources and the drop action.
 */
package com.cylalia.buzzee.common.floatview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylalia.buzzee.base.R;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.ShowPattern;

import floatwindow.FloatWindowManager;

/**
 * A float that the user drags about its window. While it is dragged a delete area shows at the
 * bottom of the screen (getDeleteTxtRes, and getDeleteAreaSize's picture, selected while the float
 * is over it); let go over the area, the float's onDragEnd runs. A tap is a click.
 */
public abstract class DragFloatView extends BaseFloatView {
    /**
     * The delete area's float tag, used both to create it and to dismiss it again.
     */
    private static final String DELETE_AREA_TAG = "DragFloatViewDeleteArea";

    /**
     * Set before the base class inflates, so it already holds the context for anything called
     * during that inflation.
     */
    public Context mContext;
    /**
     * Raw screen coordinates: down marks where the touch began, and last is the previous event,
     * used for the per-move deltas.
     */
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    /**
     * Non-null only from the start of a drag to its end.
     */
    private View deleteArea;

    public DragFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateContent(Context context) {
        mContext = context;
        super.inflateContent(context);
    }

    /**
     * String resource shown as the delete area's text.
     */
    public abstract int getDeleteTxtRes();

    /**
     * Image resource for the delete area's picture, asked for its selected or unselected look on
     * each move.
     */
    public abstract int getDeleteAreaSize(boolean isSelected);

    /**
     * Runs only when a drag ends with ACTION_UP over the delete area.
     */
    public abstract void onDragEnd();

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking every touch here keeps child views from consuming them, so drags and clicks
        // always reach onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are used because the view moves with its window; view-relative ones
        // would shift under the finger.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example with a slop of 24px: a move of 10,10 from the down point is 14.1 away
                // and stays a tap, while 20,20 is 28.3 away and starts the drag.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(x - downX, y - downY) > slop) {
                    dragging = true;
                    showDeleteArea();
                }
                if (dragging) {
                    // lastX and lastY are updated on every move, even before the drag starts, so
                    // the window follows only the movement made after the slop is passed.
                    moveWindow((int) (x - lastX), (int) (y - lastY));
                    setDeleteAreaSelected(isOverDeleteArea(x, y));
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Read before hideDeleteArea clears deleteArea, since isOverDeleteArea returns
                    // false once that is null.
                    boolean over = isOverDeleteArea(x, y);
                    hideDeleteArea();
                    dragging = false;
                    // A cancelled gesture hides the area but never triggers the drop.
                    if (over && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        onDragEnd();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap is a down and an up within the slop; a cancel without a drag does
                    // nothing.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the float window that holds this view by dx, dy. */
    private void moveWindow(int dx, int dy) {
        View root = getRootView();
        // Only a view added straight to a WindowManager carries these params; otherwise nothing
        // moves.
        if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        // With right or bottom gravity, x and y count from that edge, so the delta is negated:
        // dragging 10px right under Gravity.RIGHT lowers params.x by 10.
        params.x += (params.gravity & Gravity.RIGHT) == Gravity.RIGHT ? -dx : dx;
        params.y += (params.gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? -dy : dy;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(root, params);
    }

    private void showDeleteArea() {
        // Inflated with no parent; the float window created below becomes its host.
        deleteArea = LayoutInflater.from(getContext()).inflate(R.layout.float_drag_delete_area, null, false);
        ((TextView) deleteArea.findViewById(R.id.tv_delete)).setText(getDeleteTxtRes());
        // Starts unselected, so the picture is set before the area shows.
        setDeleteAreaSelected(false);
        FloatConfig config = new FloatConfig();
        config.floatTag = DELETE_AREA_TAG;
        config.showPattern = ShowPattern.FOREGROUND;
        config.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        FloatWindowManager.create(getContext(), config, deleteArea);
    }

    private void setDeleteAreaSelected(boolean selected) {
        if (deleteArea != null) {
            ImageView picture = deleteArea.findViewById(R.id.iv_delete_area_bg);
            picture.setImageResource(getDeleteAreaSize(selected));
            picture.setSelected(selected);
        }
    }

    private boolean isOverDeleteArea(float rawX, float rawY) {
        // Until the float window attaches the area it has no screen position, so nothing counts as
        // over it.
        if (deleteArea == null || !deleteArea.isAttachedToWindow()) {
            return false;
        }
        int[] location = new int[2];
        deleteArea.getLocationOnScreen(location);
        Rect area = new Rect(location[0], location[1], location[0] + deleteArea.getWidth(),
                location[1] + deleteArea.getHeight());
        return area.contains((int) rawX, (int) rawY);
    }

    private void hideDeleteArea() {
        // Dismissed by tag. deleteArea is cleared, so setDeleteAreaSelected and isOverDeleteArea
        // do nothing until the next drag.
        FloatWindowManager.dismiss(DELETE_AREA_TAG, true);
        deleteArea = null;
    }
}
