/*
 * Watches layout of the activity's first content child. Whenever the visible window bottom
 * changes, it sets that child's layout height to the visible bottom and asks for a new layout.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {

    public View contentView;
    public int visibleBottom;
    public FrameLayout.LayoutParams contentParams;

    public KeyboardResizer(Activity activity) {
        // The content frame must already have a child, because child 0 is read here at once.
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 计算屏幕差异
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int newBottom = r.bottom;
                // visibleBottom starts at 0, so the first layout pass always applies a height and
                // records the bottom.
                if (newBottom != visibleBottom) {
                    int height = contentView.getRootView().getHeight();
                    int diff = height - newBottom;
                    // height minus diff equals newBottom. For example, a root of 2000 px with a
                    // visible bottom of 1200 gives a height of 1200.
                    contentParams.height = height - diff;
                    contentView.requestLayout();
                    visibleBottom = newBottom;
                }
            }
        });
        // The listener runs only on a later layout pass, so assigning the params after registering
        // it still comes before their first use.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

    }

}
