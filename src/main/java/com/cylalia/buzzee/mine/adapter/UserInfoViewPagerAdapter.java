/*
 * Banner adapter whose pages each inflate item_pager and load one photo URL into iv_photo through
 * the shared ImageLoader. The data items must be Strings because bindData casts each one; position
 * and pageSize are not used.
 */
package com.cylalia.buzzee.mine.adapter;

import android.widget.ImageView;

import app.emoji.ImageLoader;
import com.cylalia.buzzee.mine.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class UserInfoViewPagerAdapter extends BaseBannerAdapter {
    @Override
    public void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
        String imgUrl = (String) data;
        ImageView ivPhoto = (ImageView) holder.a(R.id.iv_photo);
        ImageLoader.getInstance().loadPhoto(ivPhoto.getContext(), imgUrl, ivPhoto);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pager;
    }
}
