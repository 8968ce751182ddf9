/*
 * Runnable that animates a SmartRefreshLayout toward a target height, but only while the layout is
 * refreshing, and then settles the refresh state. run cancels any animator already held in M0 and
 * starts a new ValueAnimator from the value in b_3, forwarding each update to B0.b. On a normal
 * end it moves the state on and calls setStateRefreshing with the inverse of keepRefreshing.
 */
package app.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import o4.b;

public class RefreshAnimationTask implements Runnable {

    public final SmartRefreshLayout layout;
    public final float ratio;
    public final int duration;
    public final boolean keepRefreshing;

    public RefreshAnimationTask(SmartRefreshLayout layout, float ratio, int duration, boolean keepRefreshing) {
        this.layout = layout;
        this.ratio = ratio;
        this.duration = duration;
        this.keepRefreshing = keepRefreshing;
    }

    @Override
    public void run() {
        if (layout.D0 != RefreshState.Refreshing) {
            return;
        }
        if (null != layout.M0) {
            // The duration is zeroed before cancel because cancel still invokes the old animator's
            // end listener. That listener then returns early instead of clearing M0 or changing
            // state.
            layout.M0.setDuration(0);
            layout.M0.cancel();
            layout.M0 = null;
        }
        layout.j = layout.getMeasuredWidth() / 2f;
        layout.B0.c(RefreshState.PullDownToRefresh);
        // height comes from l0, falling back to t0 when l0 is 0. With l0 = 0 and t0 = 200, ratio
        // 0.5 targets 100, while ratio 150 targets 150.
        float height = layout.l0 == 0 ? layout.t0 : layout.l0;
        // ratios below 10 scale the height, larger values are absolute
        float bottomHeight = ratio < 10 ? ratio * height : ratio;
        layout.M0 = ValueAnimator.ofInt(layout.b_3, (int) bottomHeight);
        layout.M0.setDuration(duration);
        layout.M0.setInterpolator(new b(0));
        layout.M0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (null != layout.M0 && layout.w0 != null) {
                    layout.B0.b((int) animation.getAnimatedValue(), true);
                }
            }
        });
        layout.M0.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != null && animation.getDuration() == 0) {
                    return;
                }
                layout.M0 = null;
                if (layout.w0 != null) {
                    if (layout.C0 != RefreshState.ReleaseToRefresh) {
                        layout.B0.c(RefreshState.ReleaseToRefresh);
                    }
                    layout.setStateRefreshing(!keepRefreshing);
                } else {
                    layout.B0.c(RefreshState.None);
                }
            }
        });
        layout.M0.start();
    }
}
