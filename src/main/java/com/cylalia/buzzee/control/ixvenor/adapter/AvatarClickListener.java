package com.cylalia.buzzee.control.ixvenor.adapter;

import android.view.View;

import app.callback3.DebouncedClickListener;
import app.emoji.ImageLoader;
import app.startup2.AppNavigator;
import com.cylalia.buzzee.appmessage.databinding.FragmentMainIxveNorBinding;
import com.cylalia.buzzee.common.ui.base.BaseFragment;
import com.cylalia.buzzee.control.ixvenor.ui.fragment.IxveNorClickHandler;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;

/**
 * Opens a preview of the coaster's avatar. It does nothing while reportListener is null.
 */
public class AvatarClickListener extends DebouncedClickListener {
    public final IxveNorItemPagerAdapter adapter;
    public final VibesCoastersResBean bean;

    public AvatarClickListener(IxveNorItemPagerAdapter adapter, VibesCoastersResBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onDebouncedClick(View view) {
        IxveNorItemPagerAdapter.PhotoClickCallback callback = adapter.reportListener;
        if (callback != null) {
            String url = bean.getAvatar();
            BaseFragment fragment = ((IxveNorClickHandler) callback).fragment;
            // The fragment's binding must be a FragmentMainIxveNorBinding, or the cast throws.
            // The preview is anchored on bannerPager and shows the URL that getResourceUrl returns
            // for the raw avatar value.
            AppNavigator.previewImage(((FragmentMainIxveNorBinding) (fragment.binding)).bannerPager, ImageLoader.getResourceUrl(url));

        }
    }
}
