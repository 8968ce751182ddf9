/*
 * Ignores its input and emits the next queued curve point, taking points from the front of
 * linePointList in order.
 */
package app.toy.control;

import com.cylalia.buzzee.appmessage.widget.multiControl.MultiCurveLineLayout;

import io.reactivex.functions.Function;

public class NextPointFunction implements Function {
    public final MultiCurveLineLayout layout;
    public NextPointFunction(MultiCurveLineLayout layout) {
        this.layout = layout;
    }

    @Override
    public Object apply(Object o) {
        if (layout.linePointList.size() > 0){
            // Each emission removes one point and keeps it in currentValues, so the queue drains
            // one point per tick.
            layout.currentValues = layout.linePointList.remove(0);
        }
        return layout.currentValues; //没有新的点时沿用当前值
    }
}
