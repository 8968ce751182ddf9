/*
 * Binds UnitSystemBean rows into item_unit_system, showing each unit name. It picks the iv_select
 * drawable by comparing the bean's unit number with selectedUnitNumber.
 */
package com.cylalia.buzzee.mine.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.bean.UnitSystemBean;

import java.util.List;

public class UnitSystemAdapter extends BaseQuickAdapter {
    /**
     * Setting this field does not redraw rows; the list must be notified so convert runs again.
     * Example: with value 2, only a bean whose getUnitNumber() is 2 gets status_select, and all
     * others get shape_withe_bg.
     */
    public int selectedUnitNumber;

    public UnitSystemAdapter(@Nullable List<UnitSystemBean> data) {
        super(R.layout.item_unit_system, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        UnitSystemBean bean = (UnitSystemBean) item;
        helper.e(R.id.tv_unit_name, bean.getUnitName());
        helper.d(R.id.iv_select, selectedUnitNumber == bean.getUnitNumber()
                ? R.drawable.status_select : R.drawable.shape_withe_bg);
    }
}
