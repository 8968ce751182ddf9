package com.cylalia.buzzee.control.ixvenor.adapter;

import android.view.View;

import com.cylalia.buzzee.appmessage.databinding.FragmentMainIxveNorBinding;
import com.cylalia.buzzee.common.ui.base.BaseFragment;
import com.cylalia.buzzee.control.ixvenor.ui.fragment.IxveNorClickHandler;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;
import com.zhpan.bannerview.BannerViewPager;

import app.emoji.ImageLoader;
import app.startup2.AppNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 相冊組件點擊事件監聽
 */
public class IxveNorPhotoClickListener implements BannerViewPager.OnPageClickListener {

    public final IxveNorItemPagerAdapter pagerAdapter;
    public final VibesCoastersResBean coaster;

    public IxveNorPhotoClickListener(IxveNorItemPagerAdapter pagerAdapter, VibesCoastersResBean coaster) {
        this.pagerAdapter = pagerAdapter;
        this.coaster = coaster;
    }

    @Override
    public void onPageClick(View view, int position) {
        // With no photo listener set, a click does nothing.
        IxveNorItemPagerAdapter.PhotoClickCallback listener = this.pagerAdapter.reportListener;
        if (listener != null) {
            coaster.getUserId();
            List<String> photos = coaster.getPhotos();
            // The fragment's handler is the listener; open the photo preview from its view
            IxveNorClickHandler handler = (IxveNorClickHandler) listener;
            ArrayList<String> urls = new ArrayList<>();
            // Photos is assumed non-null. Each stored path is turned into a full URL for the
            // preview, so urls keeps the order and count of photos and the clicked position
            // indexes it directly.
            for (String photo : photos) {
                urls.add(ImageLoader.getResourceUrl(photo));
            }
            // Reaches the fragment through the handler. This only works
            // while the listener is that handler type; any other listener fails at the cast above
            // with ClassCastException.
            BaseFragment fragment = handler.fragment;
            AppNavigator.previewImages(((FragmentMainIxveNorBinding) fragment.binding).bannerPager, position, urls);
        }
    }
}
