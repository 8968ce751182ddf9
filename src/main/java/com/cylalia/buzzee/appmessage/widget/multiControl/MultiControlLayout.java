/*
 * Hosts the multi-toy control seek bars in seekLayout, matched by index to toyNames, plus an
 * auto-mode toggle. On construction it inflates its layout, reads the auto flag from the IM
 * session to preselect the toggle, and fills curveLabels with text for the curve keys v, p, r, t,
 * s and f. getBallCurveEventBeans turns the current bar positions into one MultiCurveEventBean per
 * matched toy. setAlphaMode pushes an alpha mode to every bar held in seekBars.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.MultiCurveEventBean;
import com.cylalia.buzzee.wear_data.WearData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiControlLayout extends RelativeLayout implements MultiControlSeekBar.SeekBarListener {
    public LinearLayout seekLayout;
    public ImageView autoIcon;
    public LinearLayout autoLayout;

    public boolean autoMode = false;

    public List<MultiControlSeekBar> seekBars = new ArrayList<>();
    public MultiControlLayoutListener listener;
    public int alphaMode = 0;
    public Disposable disposable;
    public Map curveLabels = new HashMap();
    public String [] toyNames;
    public MultiControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.multi_control_layout, this);

        seekLayout = (LinearLayout)view.findViewById(R.id.seek_layout);
        autoIcon = (ImageView)view.findViewById(R.id.iv_auto);
        autoLayout = (LinearLayout)view.findViewById(R.id.ll_auto);
        autoMode = WearData.getInstance().getIMSession().isAuto();
        autoIcon.setSelected(autoMode);
        autoLayout.setOnClickListener(new app.toy.control.AutoToggleListener(this));
        curveLabels.put("v", f0_2.a(R.string.chat_toy_text3));
        curveLabels.put("p", f0_2.a(R.string.chat_toy_text4));
        curveLabels.put("r", f0_2.a(R.string.chat_toy_text5));
        curveLabels.put("t", f0_2.a(R.string.chat_toy_text8));
        curveLabels.put("s", f0_2.a(R.string.chat_toy_text7));
        curveLabels.put("f", f0_2.a(R.string.chat_toy_text10));
    }

    /**
     * Same shape as getBallCurveEventBeans, but the progress comes from a call instead of a seek
     * bar. Null or empty toyNames gives an empty list.
     */
    private List<MultiCurveEventBean> getAutoBallCurveEventBeans(){
        List<MultiCurveEventBean> ballCurveEventBeans = new ArrayList<>();
        if(toyNames == null || toyNames.length <=0) return ballCurveEventBeans;
        for(int i = 0; i< toyNames.length; i++){
            int progress = androidx.appcompat.view.b.a(100);
            ballCurveEventBeans.add(new MultiCurveEventBean("", toyNames[i], String.valueOf(progress)));
        }
        return ballCurveEventBeans;
    }
    /**
     * The i-th child of seekLayout is paired with toyNames[i]. Missing children, and children that
     * are not MultiControlSeekBar, are skipped, so the list can be shorter than toyNames. Example:
     * names [A, B] with bars at 30 and 70 give beans ("", A, "30") and ("", B, "70").
     */
    public List<MultiCurveEventBean> getBallCurveEventBeans(){
        List<MultiCurveEventBean> ballCurveEventBeans = new ArrayList<>();
        if(toyNames == null || toyNames.length <=0) return ballCurveEventBeans;
        for(int i=0;i< toyNames.length; i++){
            View childView = seekLayout.getChildAt(i);
            if(childView instanceof MultiControlSeekBar) {
                MultiControlSeekBar seekBar = (MultiControlSeekBar)childView;
                String progress = String.valueOf  (seekBar.getProgress());
                ballCurveEventBeans.add(new MultiCurveEventBean("",toyNames[i], progress));
            }
        }
        return ballCurveEventBeans;
    }

    /**
     * Only bars already in seekBars receive the mode; the value is still kept in alphaMode.
     */
    public void setAlphaMode(int alpha){
        this.alphaMode = alpha;
        if(seekBars.size() >0){
            for (MultiControlSeekBar seekBar:seekBars){
                seekBar.setAlphaMode(this.alphaMode);
            }
        }
    }

    public interface MultiControlLayoutListener {
    }

}
