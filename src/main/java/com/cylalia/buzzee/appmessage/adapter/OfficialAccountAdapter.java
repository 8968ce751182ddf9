/*
 * Shows a list of official accounts, each row holding the title and icon of an
 * OfficialAccountItem.
 */
package com.cylalia.buzzee.appmessage.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;

import java.util.List;

public class OfficialAccountAdapter extends BaseQuickAdapter<OfficialAccountAdapter.OfficialAccountItem, BaseViewHolder> {

    /**
     * convert reads only title and iconRes; id is stored but never shown.
     */
    public static class OfficialAccountItem {
        public int id;
        public String title;
        @DrawableRes
        public int iconRes;

        // 编号，名称，描述（未使用），图标
        public OfficialAccountItem(int id, String title, String description, @DrawableRes int icon) {
            // The description argument is not stored, so it cannot be read back from the item.
            this.id = id;
            this.title = title;
            this.iconRes = icon;
        }
    }

    public OfficialAccountAdapter(@Nullable List<OfficialAccountItem> data) {
        super(R.layout.adapter_official_account_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OfficialAccountItem item) {
        OfficialAccountItem notifyItem = item;
        holder.setText(R.id.tv_name, notifyItem.title);

        // iconRes must be a drawable resource id, as its annotation requires, and it is set
        // directly on iv_avatar.
        holder.setImageResource(R.id.iv_avatar, notifyItem.iconRes);

    }

}
