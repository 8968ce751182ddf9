/*
 * Binds delete-account reason rows from item_delete_account_list. Each row shows a
 * DeleteAccountReasonUiBean's name and a selection marker whose background follows its isSelect
 * flag.
 */
package com.cylalia.buzzee.mine.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.bean.DeleteAccountReasonUiBean;

import java.util.List;

public class DeleteAccountReasonAdapter extends BaseQuickAdapter {
    public DeleteAccountReasonAdapter(@Nullable List<DeleteAccountReasonUiBean> data) {
        super(R.layout.item_delete_account_list, data);
    }

    @Override
    public void d(@NonNull BaseViewHolder helper, Object o) {
        // Items must be DeleteAccountReasonUiBean, the type the constructor's list holds; anything
        // else fails the cast.
        DeleteAccountReasonUiBean item = (DeleteAccountReasonUiBean) o;
        helper.e(R.id.tv_delete_reason, item.getReasonName());
        View view = helper.a(R.id.iv_select_state);
        // Both branches set a background, so a recycled row never keeps the previous row's marker.
        if (item.isSelect()){
            view.setBackground(h().getResources().getDrawable(R.drawable.global_chooseitem_select_true_40));
        } else {
            view.setBackground(h().getResources().getDrawable(R.drawable.global_chooseitem_unselect3_40));
        }
    }
}
