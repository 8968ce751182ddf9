package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;
import com.cylalia.buzzee.common.bean.NotificationListUIBean;

/** A row of overlapping round avatars. */
public class AvatarsView extends LinearLayout {

    public AvatarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows one avatar per url, each overlapping the one before by a third. */
    public void setData(List<String> avatarUrls) {
        // This also removes the count text that setAvatars added, so repeated calls don't pile up
        // views.
        removeAllViews();
        int size = DensityUtils.dp2px(getContext(), 40);
        for (int i = 0; i < avatarUrls.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // At 40dp and density 3 (120px), each avatar starts 40px over the previous one and is
            // drawn over it.
            if (i > 0) params.leftMargin = -size / 3;
            addView(imageView, params);
            ImageLoader.getInstance().loadAvatar(getContext(), ImageLoader.getResourceUrl(avatarUrls.get(i)), imageView);
        }
    }

    /** A notice row: the avatars of the first three people of the list, then how many there are in all. */
    public void setAvatars(List<NotificationListUIBean> list, String total, int itemType) {
        List<String> avatarUrls = new ArrayList<>();
        // At most three avatars are shown. A null list gives none, but the total still shows.
        for (int i = 0; list != null && i < list.size() && i < 3; i++) {
            avatarUrls.add(list.get(i).getAvatar());
        }
        setData(avatarUrls);
        TextView count = new TextView(getContext());
        count.setText(total);
        count.setPadding(DensityUtils.dp2px(getContext(), 8), 0, 0, 0);
        addView(count);
    }
}
