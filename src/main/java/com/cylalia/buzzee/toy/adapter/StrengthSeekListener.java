package com.cylalia.buzzee.toy.adapter;

import com.cylalia.buzzee.toy.bean.FunctionStrengthBean;
import com.warkiz.widget.SeekParams;

import seekbar.ImageUploadTask;

/**
 * Keeps the adapter and bean so seek-bar changes can be tied to the strength item they belong to:
 * the new value goes into the bean and on to the adapter's listener.
 */
public class StrengthSeekListener implements ImageUploadTask {
    public final ToyFunctionStrengthAdapter adapter;
    public final FunctionStrengthBean bean;

    public StrengthSeekListener(ToyFunctionStrengthAdapter adapter, FunctionStrengthBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        bean.setValue(seekParams.progress);
        if (adapter.listener != null) {
            adapter.listener.onStrengthChanged(bean.getFunction(), seekParams.progress);
        }
    }
}
