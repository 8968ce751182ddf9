/*
 * Ignores its input and maps each emission to the layout's current ball curve events. Any
 * exception is printed and replaced by an empty list, so the stream keeps emitting instead of
 * ending with an error.
 */
package app.toy.control;

import com.cylalia.buzzee.appmessage.bean.MultiCurveEventBean;
import com.cylalia.buzzee.appmessage.widget.multiControl.MultiControlLayout;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CurveListFunction implements Function {
    public final MultiControlLayout layout;
    public CurveListFunction(MultiControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public Object apply(Object o) {
        List<MultiCurveEventBean> eventBeans ;
        try {
            eventBeans = layout.getBallCurveEventBeans();
        } catch (Exception e) {
            e.printStackTrace();
            eventBeans = new ArrayList<>();
        }
        return eventBeans;
    }
}
