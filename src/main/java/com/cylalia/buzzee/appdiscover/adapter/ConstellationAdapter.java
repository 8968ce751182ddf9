/*
 * Binds named, checkable entries. Each row gets the item's name in tv_name, and the negated check
 * flag is passed to c for iv_check. The caller chooses the row layout.
 */
package com.cylalia.buzzee.appdiscover.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.bean.ConstellationUIBean;

import java.util.List;

public class ConstellationAdapter extends BaseQuickAdapter<ConstellationUIBean, BaseViewHolder> {

    public ConstellationAdapter(int layoutResId, List<ConstellationUIBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ConstellationUIBean itemData) {
        baseViewHolder.c(R.id.iv_check,!itemData.isCheck());
        baseViewHolder.e(R.id.tv_name,itemData.getName());
    }

}
