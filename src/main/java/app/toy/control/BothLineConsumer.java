/*
 * Receives a comma-separated point string and pushes it to the curve view, using the number of
 * comma parts as the line count.
 */
package app.toy.control;

import android.text.TextUtils;

import com.cylalia.buzzee.appmessage.widget.multiControl.MultiCurveLineLayout;

import io.reactivex.functions.Consumer;

public class BothLineConsumer implements Consumer {
    public final MultiCurveLineLayout layout;

    public BothLineConsumer(MultiCurveLineLayout layout) {
        this.layout = layout;
    }

    @Override
    public void accept(Object o) {
        String bothLinePoint = (String) o;
        if (TextUtils.isEmpty(bothLinePoint)) return;
        String[] splits = bothLinePoint.split(",");
        // For example, "3,5" gives 2 lines. A lone "," splits to an empty array and returns here,
        // because trailing empty parts are dropped.
        if (splits == null || splits.length <= 0) return;
        layout.curveLineView.setShowBothLine(splits.length);
        layout.curveLineView.setBothLinePoint(bothLinePoint);
    }

}
