/*
 * Scroll helper for one content view that serves as root, content and scroll target at once.
 * canScrollUp and canScrollDown pair on/off flags with TouchInterceptChecker checks.
 * findDeepestChildAt locates the view under a touch point, and applyTranslation shifts views by an
 * over-scroll offset. beginOverScroll records a starting value and returns this as an animator
 * listener, and onAnimationUpdate then scrolls the root by each change in the animated value.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.smartrefresh.SmartRefreshScrollListener;
import app.view.touch.TouchInterceptChecker;
import refresh.ScrollableContent;
import scrollutil.ScrollViewUtils;

public class NestedScrollOffsetHelper implements ScrollableContent, SmartRefreshScrollListener, ValueAnimator.AnimatorUpdateListener {
    public View rootView, contentView, topView, bottomView;
    public TouchInterceptChecker scrollChecker;
    /**
     * Holds the last animated value applied; onAnimationUpdate scrolls by the difference from it.
     */
    public int lastScrollY = 0;
    public boolean downScrollEnabled = true;
    public boolean upScrollEnabled = true;
    public View scrollView;

    /**
     * @param contentView 内容区 view
     */
    public NestedScrollOffsetHelper(@NonNull View contentView) {
        this.scrollChecker = new TouchInterceptChecker();
        this.rootView = contentView;
        this.contentView = contentView;
        this.scrollView = this.rootView;
    }

    public boolean canScrollUp() {
        return upScrollEnabled && scrollChecker.checkTouch(scrollView);
    }

    public boolean canScrollDown() {
        return downScrollEnabled && scrollChecker.checkDrag(scrollView);
    }


    /**
     * Children are tried from the last index down, so the topmost drawn child under the point
     * wins. receiver is shifted into the child's coordinates for the recursive call and shifted
     * back afterwards, leaving the caller's point unchanged. Returns defaultChild when child is
     * not a ViewGroup or no child contains the point.
     */
    public View findDeepestChildAt(View child, PointF receiver, View defaultChild) {
        if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            final int count = group.getChildCount();
            for (int i = count; i > 0; i--) {
                final View child2 = group.getChildAt(i - 1);
                final PointF receiver2 = new PointF();
                if (ScrollViewUtils.isTouchPointInView(group, child2, receiver.x, receiver.y, receiver2)) {
                    // ViewPager 或非内容 view 时继续向下查找
                    if (child2 instanceof ViewPager || !ScrollViewUtils.isContentView(child2)) {
                        View tmpChild;
                        receiver.offset(receiver2.x, receiver2.y);
                        tmpChild = findDeepestChildAt(child2, receiver, defaultChild);
                        receiver.offset(-receiver2.x, -receiver2.y);
                        return tmpChild;
                    } else {
                        return child2;
                    }
                }
            }
        }
        return defaultChild;
    }


    /**
     * Example: scrollY = 30 with the topId child found moves that child down 30 and keeps
     * contentView at 0; with neither child found, the whole contentView moves 30. topView takes
     * only positive offsets and bottomView only negative ones, and each is skipped while null.
     */
    public void applyTranslation(int scrollY, int topId, int bottomId) {
        boolean needTranslation = false;
        if (topId != View.NO_ID) {
            View topChild = contentView.findViewById(topId);
            if (topChild != null) {
                if (scrollY > 0) {
                    needTranslation = true;
                    topChild.setTranslationY(scrollY);
                } else if (topChild.getTranslationY() > 0) {
                    topChild.setTranslationY(0);
                }
            }
        }
        if (bottomId != View.NO_ID) {
            View bottomChild = contentView.findViewById(bottomId);
            if (bottomChild != null) {
                if (scrollY < 0) {
                    needTranslation = true;
                    bottomChild.setTranslationY(scrollY);
                } else if (bottomChild.getTranslationY() < 0) {
                    bottomChild.setTranslationY(0);
                }
            }
        }
        if (!needTranslation) {
            contentView.setTranslationY(scrollY);
        } else {
            contentView.setTranslationY(0);
        }
        if (topView != null) {
            topView.setTranslationY(Math.max(0, scrollY));
        }
        if (bottomView != null) {
            bottomView.setTranslationY(Math.min(0, scrollY));
        }
    }

    /**
     * 内容还能朝该方向滚动时，返回跟随滚动的监听，否则返回 null
     */
    public ValueAnimator.AnimatorUpdateListener beginOverScroll(int dx) {
        // A negative dx needs room to scroll down and a positive one needs room to scroll up;
        // otherwise, or for dx 0, null is returned.
        if (rootView != null && dx != 0 && ((dx < 0 && rootView.canScrollVertically(1)) || (dx > 0 && rootView.canScrollVertically(-1)))) {
            lastScrollY = dx;
            return this;
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int scrollY = (Integer) animation.getAnimatedValue();
        try {
            // Example: lastScrollY -20 and animated value -35 give offset -15 at scale 1, so the
            // root scrolls by -15. AbsListView uses scrollListBy instead of scrollBy.
            float offset = (scrollY - lastScrollY) * rootView.getScaleY();
            if (rootView instanceof AbsListView) {
                AbsListView listView = (AbsListView) rootView;
                float density = ScrollViewUtils.density;
                listView.scrollListBy((int) offset);
            } else {
                rootView.scrollBy(0, (int) offset);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Updated even when the scroll threw, so a failed step is not retried.
        lastScrollY = scrollY;
    }

}
