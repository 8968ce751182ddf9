package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;

/** A row of overlapping round avatars. */
public class AvatarsView extends LinearLayout {

    public AvatarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows one avatar per url, each overlapping the one before by a third. */
    public void setData(List<String> avatarUrls) {
        removeAllViews();
        int size = DensityUtils.dp2px(getContext(), 40);
        for (int i = 0; i < avatarUrls.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) params.leftMargin = -size / 3;
            addView(imageView, params);
            ImageLoader.getInstance().loadAvatar(getContext(), ImageLoader.getResourceUrl(avatarUrls.get(i)), imageView);
        }
    }
}
