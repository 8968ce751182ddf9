/*
 * Binds SettingItem rows into item_setting_list, giving each row its title, an optional right-hand
 * value and an icon drawable. Items arrive as Object and are cast back to SettingItem, so the data
 * list must hold only SettingItem instances.
 */
package com.cylalia.buzzee.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.mine.R;

import java.util.List;

/**
 * 设置适配器
 */
public class SettingAdapter extends BaseQuickAdapter {

    public SettingAdapter(@Nullable List<SettingItem> data) {
        super(R.layout.item_setting_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        SettingItem settingItem = (SettingItem) item;
        helper.e(R.id.tv_setting_name, settingItem.title);
        // A null or empty rightValue is passed on as an empty string. The same emptiness check is
        // then passed as the flag to c for the same view.
        helper.e(R.id.tv_right_value, !TextUtils.isEmpty(settingItem.rightValue) ? settingItem.rightValue : "");
        helper.c(R.id.tv_right_value, TextUtils.isEmpty(settingItem.rightValue));
        ImageView image = (ImageView) helper.a(R.id.iv_setting_image);
        image.setImageResource(settingItem.iconRes);
    }

    /**
     * Plain row model; id is not read during binding.
     */
    public static class SettingItem {
        public int id;
        /**
         * Must be a valid drawable resource id, because it is passed straight to setImageResource.
         */
        @DrawableRes
        public int iconRes;
        public String title;
        public String rightValue;

        public SettingItem(int id, int iconRes, String title, String value) {
            this.id = id;
            this.iconRes = iconRes;
            this.title = title;
            this.rightValue = value;
        }
    }
}
