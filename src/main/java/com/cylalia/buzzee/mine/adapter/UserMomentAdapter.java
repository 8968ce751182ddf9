/*
 * Shows moment photos from a list of strings, where two sentinel values change the cell.
 * "more_data" shows the more view in place of a photo, "stranger" loads a locked placeholder
 * drawable, and any other string is loaded as a photo URL. Photo cells get margins that depend on
 * the value j returns for the item. Each photo cell also gets a MomentPhotoClickListener holding
 * the adapter, the string and the holder.
 */
package com.cylalia.buzzee.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.emoji.ImageLoader;
import app.permission.AppManager;
import app.emoji.DensityUtils;
import app.discover.listener.MomentPhotoClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.mine.R;

import java.util.List;

public class UserMomentAdapter extends BaseQuickAdapter {

    public UserMomentAdapter(List<String> data) {
        super(R.layout.item_moment, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        String url = (String) item;

        // The "more_data" cell passes opposite flags to c for tv_more and iv_photo, and it gets no
        // margins or click listener.
        if (TextUtils.equals(url, "more_data")) {
            helper.c(R.id.tv_more, false);
            helper.c(R.id.iv_photo, true);
        } else {
            helper.c(R.id.tv_more, true);
            helper.c(R.id.iv_photo, false);
            ImageView moment = (ImageView) helper.a(R.id.iv_photo);
            if (TextUtils.equals(url, "stranger")){
                ImageLoader.getInstance().loadResourceAvatar(h(),
                        R.drawable.icon_sm_locked, moment);
            } else {
                ImageLoader.getInstance().loadPhoto(AppManager.sApp, url, moment);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper.a(R.id.iv_photo).getLayoutParams();
            // Example: with 5 items, j returning 0 gives a 20dp left margin, and j returning 4
            // (getItemCount() - 1) gives a 20dp right margin. Any other value gets a 12dp left
            // margin and a 0 right margin.
            if (j(url) == 0) {
                params.leftMargin = DensityUtils.dp2px(h(),20f);
            } else {
                params.leftMargin = DensityUtils.dp2px(h(),12f);
            }
            if (j(url) == getItemCount() - 1) {
                params.rightMargin = DensityUtils.dp2px(h(),20f);
            } else {
                params.rightMargin = 0;
            }
            // The params are set back even though they were changed in place, so the view requests
            // a new layout with the new margins.
            helper.a(R.id.iv_photo).setLayoutParams(params);
            helper.a(R.id.iv_photo).setOnClickListener(new MomentPhotoClickListener(this, url, helper));
        }
    }
}
