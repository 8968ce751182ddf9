/*
 * Maps animation progress through cos(input times π/2), giving 1 at the start, about 0.707 halfway
 * and 0 at the end.
 */
package app.ui.widget;

import android.view.animation.Interpolator;

import com.cylalia.buzzee.common.widget.ElasticRecyclerView;

public class CosineInterpolator implements Interpolator {
    public CosineInterpolator(ElasticRecyclerView elasticRecyclerView) {
    }

    @Override
    public float getInterpolation(float input) {
        return (float) Math.cos(input * Math.PI / 2);
    }
}
