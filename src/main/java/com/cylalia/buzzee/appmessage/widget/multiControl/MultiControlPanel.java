/*
 * A panel for live multi-toy control that combines a control layout, a curve chart and a duration
 * label. It registers on the event bus in its constructor and then updates from events.
 * ControlTimeEvent sets the time text, ControlStateEvent2 sets the alpha mode of the seek bars,
 * and ToySendEvent feeds points to the curve. resetState is the teardown: it clears the three
 * curve lines, disposes the curve timer and control subscriptions, and unregisters, so it must be
 * called to stop events.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.chat2.ChatToyUtils;
import app.permission.AppManager;
import event.ControlStateEvent2;
import event.ControlTimeEvent;
import event.ToySendEvent;

import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.wear_data.WearData;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

public class MultiControlPanel extends LinearLayout implements MultiControlLayout.MultiControlLayoutListener {
    public MultiControlLayout controlLayout;
    public MultiCurveLineLayout curveLineLayout;
    public TextView timeText;
    public int mode = 0;
    public MultiControlPanelListener listener;



    public MultiControlPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        AppManager.register(this);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.multi_control_panel, this);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        curveLineLayout = (MultiCurveLineLayout) view.findViewById(R.id.multi_curve_line_layout);
        controlLayout = (MultiControlLayout) view.findViewById(R.id.multi_control_layout);
        // Starts with the session's stored control time, formatted by ChatToyUtils.formatDuration,
        // until the first ControlTimeEvent replaces it.
        timeText.setText(ChatToyUtils.formatDuration(WearData.getInstance().getIMSession().getControlTime()));
        timeText.setOnClickListener(new ClosePanelClickListener(this));
    }
    public void resetState(){
        controlLayout.listener = null;
        // Clear the drawn curves and stop both pending subscriptions
        MultiCurveLineView curveLineView = curveLineLayout.curveLineView;
        curveLineView.oneLineValues.clear();
        curveLineView.secondLineValues.clear();
        curveLineView.threeLineValues.clear();
        // Invalidate after clearing so the chart redraws empty.
        curveLineView.invalidate();
        Disposable lineDisposable = curveLineLayout.timerSubscription;
        if(lineDisposable != null){
            lineDisposable.dispose();
        }
        Disposable controlDisposable = controlLayout.disposable;
        if(controlDisposable != null){
            controlDisposable.dispose();
        }
        AppManager.unregister(this);
    }

    @Subscribe
    public void onMultiControlTimeEvent(ControlTimeEvent event){
        // The time arrives as ready text and is shown as is.
        if(timeText != null){
            timeText.setText(event.time);
        }
    }

    @Subscribe
    public void onMultiPanelColorEvent(ControlStateEvent2 event){
        if(controlLayout != null){
            controlLayout.setAlphaMode(event.alpha);
        }
    }

    /**
     * Takes the same path as ToySendEvent, for callers that already hold the points; a null curve
     * layout is ignored.
     */
    public void setBothLinePoint(String points){
        if(curveLineLayout != null){
            curveLineLayout.setBothLinePoint(points);
        }
    }

    @Subscribe
    public void updateMultiCurveEvent(ToySendEvent event) {
        if(curveLineLayout!= null){
            curveLineLayout.setBothLinePoint(event.points);
        }
    }

    public interface MultiControlPanelListener {
    }

}
