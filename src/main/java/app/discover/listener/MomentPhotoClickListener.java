/*
 * Opens an image preview for a moment photo on a debounced tap, except for two placeholder URL
 * markers.
 */
package app.discover.listener;

import android.text.TextUtils;
import android.view.View;

import app.callback3.DebouncedClickListener;
import app.startup2.AppNavigator;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appdiscover.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MomentPhotoClickListener extends DebouncedClickListener {

    public final String imageUrl;
    /**
     * The holder is kept so the photo view argument can be obtained at click time.
     */
    public final BaseViewHolder holder;

    public MomentPhotoClickListener(BaseQuickAdapter adapter, String imageUrl, BaseViewHolder holder) {
        this.imageUrl = imageUrl;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View view) {
        // 占位项不预览
        if (!TextUtils.equals(imageUrl, "more_data") && !TextUtils.equals(imageUrl, "stranger")) {
            // Passes the result of holder.a for the iv_photo ID, together with the stored URL, to
            // the preview.
            AppNavigator.previewImage(holder.a(R.id.iv_photo), imageUrl);
        }
    }
}
