/*
 * Binds each photo string of the nested banner into iv_photo of item_pager, loading it with
 * loadPhoto only when the string is non-empty; a null or empty entry leaves the image view as it
 * was.
 */
package com.cylalia.buzzee.control.ixvenor.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import app.emoji.ImageLoader;
import com.cylalia.buzzee.appmessage.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class IxveNorPhotoPagerAdapter extends BaseBannerAdapter<String> {


    @Override
    public void a(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        String image = data;
        ImageView iv_photo = holder.a(R.id.iv_photo);
        ImageLoader.getResourceUrl(image);
        if (!TextUtils.isEmpty(image)) {
            ImageLoader.getInstance().loadPhoto(iv_photo.getContext(), image, iv_photo);
        }
    }

    @Override
    public int c(int viewType) {
        // Every page uses item_pager regardless of viewType.
        return R.layout.item_pager;
    }
}
