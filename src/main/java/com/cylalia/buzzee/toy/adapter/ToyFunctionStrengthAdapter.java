/*
 * Binds each FunctionStrengthBean to a row with a title and an IndicatorSeekBar whose indicator
 * reads as a percent. The seek bar starts at the bean's value, and its StrengthSeekListener writes
 * dragged progress back into the bean and forwards the function and value to the listener field.
 */
package com.cylalia.buzzee.toy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.warkiz.widget.IndicatorSeekBar;
import com.cylalia.buzzee.toy.R;
import com.cylalia.buzzee.toy.bean.FunctionStrengthBean;

import java.util.List;

public class ToyFunctionStrengthAdapter extends BaseQuickAdapter {

    public interface StrengthCallback {
        void onStrengthChanged(String function, int value);
    }

    public ToyFunctionStrengthAdapter(List<FunctionStrengthBean> data) {
        super(R.layout.item_function_strength, data);
    }

    /**
     * May stay null; StrengthSeekListener checks for null before calling it.
     */
    public StrengthCallback listener;

    @Override
    public void d(BaseViewHolder holder, Object item) {
        FunctionStrengthBean bean = (FunctionStrengthBean) item;
        holder.e(R.id.tv_vibration, bean.getTitle());
        IndicatorSeekBar seekBar = (IndicatorSeekBar) holder.a(R.id.seekBar);
        seekBar.setIndicatorTextFormat("${PROGRESS} %");
        // The progress is set before this row's new listener is attached.
        seekBar.setProgress(bean.getValue());
        seekBar.setOnSeekChangeListener(new StrengthSeekListener(this, bean));
    }
}
