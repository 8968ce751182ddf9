package com.cylalia.buzzee.toy.adapter;

import com.cylalia.buzzee.toy.bean.FunctionStrengthBean;

import seekbar.ImageUploadTask;

/**
 * Keeps the adapter and bean so seek-bar changes can be tied to the strength item they belong to.
 */
public class StrengthSeekListener implements ImageUploadTask {
    public final ToyFunctionStrengthAdapter adapter;
    public final FunctionStrengthBean bean;

    public StrengthSeekListener(ToyFunctionStrengthAdapter adapter, FunctionStrengthBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

}
