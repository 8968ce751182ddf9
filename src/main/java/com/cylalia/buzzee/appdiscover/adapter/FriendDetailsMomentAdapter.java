/*
 * Shows a friend's moment photos as a row of thumbnails, where two reserved strings stand in place
 * of a URL. "more_data" takes a separate branch that only passes flags to c for tv_more and
 * iv_photo. "stranger" loads a locked placeholder drawable. Every other item loads its photo, gets
 * margins chosen from j(itemData), and receives a MomentPhotoClickListener.
 */
package com.cylalia.buzzee.appdiscover.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.emoji.ImageLoader;
import app.permission.AppManager;
import app.emoji.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appdiscover.R;

import app.discover.listener.MomentPhotoClickListener;

import java.util.List;

public class FriendDetailsMomentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendDetailsMomentAdapter(List<String> list) {
        super(R.layout.item_moment, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String itemData) {

        // The two branches pass opposite flags to c: false then true for "more_data", and true
        // then false otherwise. This branch sets no margins and no click listener.
        if(TextUtils.equals(itemData, "more_data")) {
            baseViewHolder.c(R.id.tv_more, false);
            baseViewHolder.c(R.id.iv_photo, true);
        }else {
            baseViewHolder.c(R.id.tv_more, true);
            baseViewHolder.c(R.id.iv_photo, false);
            ImageView ivPhoto = baseViewHolder.a(R.id.iv_photo);
            if(TextUtils.equals(itemData, "stranger")) {
                ImageLoader.getInstance().loadResourceAvatar(h(), R.drawable.icon_sm_locked, ivPhoto);
            }else {
                // Any other string is treated as a photo URL and is loaded with AppManager.sApp as
                // the context instead of h().
                ImageLoader.getInstance().loadPhoto(AppManager.sApp, itemData, ivPhoto);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseViewHolder.a(R.id.iv_photo).getLayoutParams();
            // The left margin is 20dp when j(itemData) is 0 and 12dp otherwise. The right margin
            // is 20dp only when j(itemData) equals getItemCount() - 1, and 0 otherwise. As a
            // result, a lone item with j of 0 in a one-item list gets 20dp on both sides.
            if (j(itemData) == 0) {
                layoutParams.leftMargin = DensityUtils.dp2px(h(), 20f);
            } else {
                layoutParams.leftMargin = DensityUtils.dp2px(h(), 12f);
            }
            if (j(itemData) == getItemCount() - 1) {
                layoutParams.rightMargin = DensityUtils.dp2px(h(), 20f);
            } else {
                layoutParams.rightMargin = 0;
            }

            baseViewHolder.a(R.id.iv_photo).setLayoutParams(layoutParams);

            baseViewHolder.a(R.id.iv_photo).setOnClickListener(new MomentPhotoClickListener(this,itemData,baseViewHolder));
        }
    }


}
