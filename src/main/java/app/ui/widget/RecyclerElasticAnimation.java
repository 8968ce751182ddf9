/*
 * Drives the elastic return of an ElasticRecyclerView by writing its overscroll offset on each
 * frame and redrawing it. The offset is releaseStartOffset times the interpolated time. Once the
 * animation is over, the offset and state are reset to 0.
 */
package app.ui.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.cylalia.buzzee.common.widget.ElasticRecyclerView;

/*RecyclerView 回弹动画*/
public class RecyclerElasticAnimation extends Animation {

    public final ElasticRecyclerView recyclerView;

    public RecyclerElasticAnimation(ElasticRecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // For example, a releaseStartOffset of 120 at interpolated time 0.5 gives an offset of 60.
        recyclerView.overscrollOffset = recyclerView.releaseStartOffset * interpolatedTime;
        if (hasEnded()) {
            recyclerView.overscrollOffset = 0;
            recyclerView.overscrollState = 0;
        }
        recyclerView.invalidate();
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        boolean more = super.getTransformation(currentTime, outTransformation);
        // When super reports no more frames, offset and state return to 0 and the view redraws
        // once more, so the list comes to rest with no overscroll.
        if (!more) {
            recyclerView.overscrollOffset = 0;
            recyclerView.overscrollState = 0;
            recyclerView.invalidate();
        }
        return more;
    }

}
