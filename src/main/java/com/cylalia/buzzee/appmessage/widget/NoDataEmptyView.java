/*
 * Empty-state view that inflates an image and a tip text into itself and fills the tip from a
 * string resource at construction. Callers can then swap the image and show or hide the tip.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.appmessage.R;

public class NoDataEmptyView extends LinearLayout {
    public ImageView imageView;
    public TextView tipView;

    public NoDataEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children to this view, so the
        // returned view is this, and the lookups search it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_nodata_empty_view, this);
        imageView = inflate.findViewById(R.id.iv_error_img);
        tipView = inflate.findViewById(R.id.tv_error_tip);
        tipView.setText(f0_2.a(R.string.discover_search_text2));
    }

    public void setEmpty(@DrawableRes int resId, String tip) {
        // The tip argument only controls visibility (null or empty hides it); the text stays what
        // the constructor set.
        tipView.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
        imageView.setImageResource(resId);
    }
}
