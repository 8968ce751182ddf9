/*
 * Banner adapter whose pages each show one photo. Its a method loads the item string into iv_photo
 * using the application context, and its c method returns R.layout.item_pager whatever its
 * argument.
 */
package com.cylalia.buzzee.appdiscover.adapter;

import android.widget.ImageView;

import app.emoji.ImageLoader;
import app.permission.AppManager;

import com.cylalia.buzzee.appdiscover.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class FriendDetailsViewPagerAdapter extends BaseBannerAdapter<String> {

    @Override
    public void a(BaseViewHolder baseViewHolder, String itemData, int position, int pageSize) {
        ImageView ivPhoto = (ImageView) baseViewHolder.a(R.id.iv_photo);
        ImageLoader.getInstance().loadPhoto(AppManager.sApp, itemData, ivPhoto);
    }

    @Override
    public int c(int i) {
        return R.layout.item_pager;
    }

}
