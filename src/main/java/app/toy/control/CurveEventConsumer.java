/*
 * Turns a list of curve events into one toy command. It joins the events' values with commas and
 * shows them on the curve line, then joins functions and values again and sends both, with the toy
 * panel's control type, through ControlManager. It returns early when the listener or curve layout
 * is missing, when no value was joined, in auto mode, or when the panel mode is 1.
 */
package app.toy.control;

import app.call2.ControlManager;

import com.blankj.utilcode.util.g0_2;
import com.cylalia.buzzee.appmessage.bean.MultiCurveEventBean;
import com.cylalia.buzzee.appmessage.widget.multiControl.MultiControlLayout;
import com.cylalia.buzzee.appmessage.widget.multiControl.MultiControlPanel;
import com.cylalia.buzzee.appmessage.widget.multiControl.MultiToyPanelCallback;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CurveEventConsumer implements Consumer {
    public final MultiControlLayout layout;
    public CurveEventConsumer(MultiControlLayout layout) {
        this.layout = layout;
    }
    @Override
    public void accept(Object o) {
        // Unchecked cast: the element type is only checked when each entry is read in the loops.
        List<MultiCurveEventBean> eventBeans = (List<MultiCurveEventBean>) o;
        MultiControlLayout.MultiControlLayoutListener listener = layout.listener;
        if (listener == null) return;
        // Assumes the listener is a MultiControlPanel; any other type throws ClassCastException.
        MultiControlPanel panel = ((MultiControlPanel) listener);
        if (panel.curveLineLayout == null) return;
        String bothLineValues = "";
        String eventValues = "";
        // Entries for which g0_2.c returns true on their values are skipped, and the rest are
        // joined with commas; values 3 and 7 around a skipped entry give "3,7".
        for (MultiCurveEventBean eventBean : eventBeans){
            if (!g0_2.c(eventBean.getValues())){
                if (g0_2.c(bothLineValues)){
                    bothLineValues = eventBean.getValues();
                }else {
                    bothLineValues += "," + eventBean.getValues();
                }
            }
        }
        if (g0_2.c(bothLineValues)) return;
        // Auto mode or panel mode 1 stops here, before the curve display or any send.
        if (panel.controlLayout.autoMode) return;
        if (panel.mode == 1) return;
        panel.curveLineLayout.setBothLinePoint(bothLineValues);
        MultiControlPanel.MultiControlPanelListener listener2 = panel.listener;
        if (listener2 == null) return;
        MultiToyPanelCallback panelCallback = (MultiToyPanelCallback) listener2;
        String bothLineFunctions = "";
        // The function and value strings skip entries independently, so their counts can differ:
        // functions a and b with values skipped and 7 give "a,b" and "7". eventValues follows the
        // same rule as bothLineValues and ends up equal to it.
        for (MultiCurveEventBean eventBean : eventBeans){
            if (!g0_2.c(eventBean.getFunction())){
                if (g0_2.c(bothLineFunctions)){
                    bothLineFunctions = eventBean.getFunction();
                }else {
                    bothLineFunctions += "," + eventBean.getFunction();
                }
            }
            if (!g0_2.c(eventBean.getValues())){
                if (g0_2.c(eventValues)){
                    eventValues = eventBean.getValues();
                }else {
                    eventValues += "," + eventBean.getValues();
                }
            }
        }
        // When the bean is null, only the send below happens.
        ChatControlUIBean bean = android.support.v4.media.c_2.e();
        if (bean != null) {
            bean.setToyValue(eventValues);
        }
        ControlManager.getInstance().bzzSendToyMessage(bothLineFunctions, eventValues, panelCallback.toyPanel.controlType);
    }

}
