/*
 * On every layout pass of the tooltip's root view, places the arrow on the stored anchor point and
 * the content beside it. The content is first set along the arrow's axis by direction. It is then
 * centred across that axis on the arrow, or pinned to a margin when it does not fit.
 */
package app.dialog;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * 根据目标控件位置摆放箭头和内容布局
 */
public class TooltipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PurposeTooltip tooltip;

    public TooltipLayoutListener(PurposeTooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void onGlobalLayout() {
        int[] location = tooltip.anchorLocation;
        // Unless the activity is fullscreen, window y starts below the status bar, so screen y
        // values are shifted up by its height.
        float statusBarHeight = tooltip.isFullScreen() ? 0.0F : tooltip.getStatusBarHeight();
        // Centres the arrow on the anchor point, so a 40px wide arrow at x 500 gets x 480.
        tooltip.arrowView.setX(location[0] - tooltip.arrowView.getWidth() / 2);
        tooltip.arrowView.setY(location[1] - tooltip.arrowView.getHeight() / 2 - statusBarHeight);
        switch (tooltip.arrowPosition) {
            case 0:
                // Direction 0 (top) puts the content above the point, its bottom edge half an
                // arrow above it, moved 3px down.
                tooltip.contentLayout.setY(location[1] - tooltip.contentLayout.getHeight() - (statusBarHeight - 3.0F) - tooltip.arrowView.getHeight() / 2);
                break;
            case 1:
                // Direction 1 (bottom) puts the content's top half an arrow below the point, moved
                // 3px up.
                tooltip.contentLayout.setY(location[1] - tooltip.arrowView.getHeight() / 2 - (statusBarHeight + 3.0F) + tooltip.arrowView.getHeight());
                break;
            case 2:
                // Left and right place the content beside the arrow horizontally, with small fixed
                // pixel offsets.
                tooltip.contentLayout.setX(location[0] - (tooltip.contentLayout.getWidth() - 6) - tooltip.arrowView.getWidth() / 2);
                break;
            case 3:
                tooltip.contentLayout.setX((tooltip.arrowView.getWidth() - 12) / 2 +location[0]);
                break;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tooltip.contentLayout.getLayoutParams();
        int currentPosition;
        switch (tooltip.arrowPosition) {
            case 0:
            case 1:
                // For top or bottom, the content is centred on the arrow's x when half its width
                // fits on both sides; otherwise it is pinned to the margin on the side with less
                // room. Example: screen 1080, arrow centre 900, width 600, margins 30: right room
                // 150 is under 300 and left room 870 is larger, so x = 1080 - 630 = 450.
                currentPosition = (int) (tooltip.arrowView.getX() + tooltip.arrowView.getWidth() / 2);
                int width = tooltip.contentLayout.getWidth();
                int rightSpace = tooltip.getScreenWidth() - currentPosition;
                int leftSpace = tooltip.getScreenWidth() - rightSpace;
                int leftAvailableSpace = leftSpace - params.leftMargin;
                int rightAvailableSpace = rightSpace - params.rightMargin;
                if (width / 2 <= leftAvailableSpace && width / 2 <= rightAvailableSpace) {
                    tooltip.contentLayout.setX(currentPosition - width / 2);
                } else if (leftAvailableSpace > rightAvailableSpace) {
                    tooltip.contentLayout.setX(tooltip.getScreenWidth() - (width + params.rightMargin));
                } else {
                    tooltip.contentLayout.setX(params.leftMargin);
                }
                break;
            case 2:
            case 3:
                // For left or right, the same rule applies vertically, using the available height
                // and the top and bottom margins.
                currentPosition = (int) (tooltip.arrowView.getY() + tooltip.arrowView.getHeight() / 2);
                int height = tooltip.contentLayout.getHeight();
                int upAvailableSpace = currentPosition - 0 - params.topMargin;
                int downAvailableSpace = tooltip.getAvailableHeight() - currentPosition - params.bottomMargin;
                if (height / 2 <= upAvailableSpace && height / 2 <= downAvailableSpace) {
                    tooltip.contentLayout.setY(currentPosition - height / 2);
                } else if (upAvailableSpace > downAvailableSpace) {
                    tooltip.contentLayout.setY(tooltip.getAvailableHeight() - (height + params.topMargin));
                } else {
                    tooltip.contentLayout.setY(params.topMargin);
                }
                break;
        }
    }
}
