/*
 * Shows a centered card for one coaster entry: a photo banner with up to five dot views, the
 * avatar, an online state, a gender icon, a greeting, and either a report icon or a toy icon.
 * Callers set coasterInfo, lifecycle and, if they want callbacks, listener before the content view
 * is built, because onContentViewCreated reads them. Photo URLs are resolved once into photoUrls,
 * and that list is given both to the banner and to the image preview opened on a tap. Tapping the
 * report icon passes the coaster's user ID to OnUserSelectListener, and tapping the avatar
 * previews it.
 */
package com.cylalia.buzzee.control.ixvenor.ui.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.CommonDialogVibesCoasterInfoBinding;
import com.cylalia.buzzee.control.ixvenor.adapter.IxveNorPhotoPagerAdapter;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import app.callback3.DebouncedClickListener;
import app.startup2.AppNavigator;

import o9.c_2;

/**
 * @description 振动过山车 信息弹窗
 */
public class VibesCoasterInfoDialog extends BaseBottomDialog {

    /**
     * Entry to display; when null, the card is sized but no banner, text or icon is filled, and
     * only the click listeners are attached.
     */
    public VibesCoastersResBean coasterInfo;
    public CommonDialogVibesCoasterInfoBinding binding;
    /**
     * Filled from coasterInfo's photos through ImageLoader.getResourceUrl; the same list goes to
     * the banner and to the preview opened on a tap.
     */
    public List<String> photoUrls = new ArrayList<>();
    /**
     * Passed to bannerPager.l during setup, so changing it after the content view is built has no
     * effect.
     */
    public int autoScrollInterval = 5000;
    /**
     * Needed whenever coasterInfo is set, because the banner pager is added to it as an observer
     * without a null check.
     */
    public Lifecycle lifecycle;
    /**
     * Optional; it is asked only on report taps and gets the coaster's user ID.
     */
    public OnUserSelectListener listener;

    public VibesCoasterInfoDialog(@NonNull Activity context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_dialog_vibes_coaster_info, null, false);
        // The binding is kept in a field because onContentViewCreated and the click listeners
        // reach every view through it.
        binding = CommonDialogVibesCoasterInfoBinding.bind(view);
        return view;
    }

    @Override
    public void onContentViewCreated(@NonNull View view) {
        // Clears the base dialog's animation flag before the window is configured.
        animationEnabled = false;

        int dp16 = DensityUtils.dp2px(getContext(), 16);
        // Three items fit across the width after a 16dp margin on each side. For example, if
        // ScreenUtils.getScreenWidth() gives 1080 and 16dp is 48px, itemWidth = (1080 - 96) / 3 = 328.
        int itemWidth = (ScreenUtils.getScreenWidth() - 2 * dp16) / 3;
        // The window height is four item widths, so 328 px wide items from the example above give
        // a 1312 px tall card.
        int itemHeight = itemWidth * 4;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = itemHeight;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Centered on screen even though the class extends BaseBottomDialog.
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        // The page-change callback captures this list, so the dots added to it later are the ones
        // it toggles.
        List<View> mIndicatorViewList = new ArrayList<>();

        if (coasterInfo != null) {
            // A null or empty photo list leaves photoUrls empty, so the banner gets no pages and
            // no dots are shown.
            if (coasterInfo.getPhotos() != null && !coasterInfo.getPhotos().isEmpty()) {
                for (String url : coasterInfo.getPhotos()) {
                    photoUrls.add(ImageLoader.getResourceUrl(url));
                }
            }
            //设置轮播
            BannerViewPager bannerPager = binding.viewPager;
            lifecycle.addObserver(bannerPager);
            //设置数据适配器
            bannerPager.j = new IxveNorPhotoPagerAdapter();
            bannerPager.l(autoScrollInterval);
            bannerPager.i(true);
            // Each size below is converted from dp to px before it is stored in the pager's option
            // objects, so it scales with screen density.
            int dp20 = DensityUtils.dp2px(getContext(), 20);
            bannerPager.h.a().n = dp20;
            int indicatorColor = getContext().getResources().getColor(R.color.normal_color);
            int checkedColor = getContext().getResources().getColor(R.color.white);
            s9.a_2 colorOptions = bannerPager.h.a().p;
            colorOptions.e = indicatorColor;
            colorOptions.f = checkedColor;
            // This is the card height less 25dp; with itemHeight 1312 and 25dp as 75 px it is
            // 1237, passed as the last of four values.
            int marginBottom = itemHeight - DensityUtils.dp2px(getContext(), 25);
            c_2 bannerOptions = bannerPager.h.a();
            bannerOptions.j = new c_2.a_2(0, 0, 0, marginBottom);
            int indicatorWidth = DensityUtils.dp2px(getContext(), 4);
            int checkedIndicatorWidth = DensityUtils.dp2px(getContext(), 4);
            s9.a_2 widthOptions = bannerPager.h.a().p;
            widthOptions.i = indicatorWidth;
            widthOptions.j = checkedIndicatorWidth;
            int indicatorSliderGap = DensityUtils.dp2px(getContext(), 3);
            bannerPager.h.a().p.g = indicatorSliderGap;
            //监听点击事件
            bannerPager.d = new BannerViewPager.b() {
                @Override
                public void a(View view, int i) {
                    // The tapped position and the whole photoUrls list go to the preview, which is
                    // anchored on the pager view.
                    AppNavigator.previewImages(binding.viewPager, i, photoUrls);
                }
            };
            bannerPager.k(8);
            bannerPager.k = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Exactly one dot is marked selected, the one whose index equals the new page;
                    // a position past the list's end selects none.
                    for (int i = 0; i < mIndicatorViewList.size(); i++) {
                        if (i == position) {
                            mIndicatorViewList.get(i).setSelected(true);
                        } else {
                            mIndicatorViewList.get(i).setSelected(false);
                        }
                    }
                }
            };

            bannerPager.b();

            // Dots are shown only for two or more photos, and at most five. With three photos,
            // view0 to view2 become visible and view0 starts selected; a single photo shows no
            // dots.
            if (photoUrls.size() > 1) {
                for (int i = 0; i < photoUrls.size() && i < 5; i++) {
                    if (i == 0) {
                        mIndicatorViewList.add(binding.view0);
                        binding.view0.setSelected(true);
                    } else if (i == 1) {
                        mIndicatorViewList.add(binding.view1);
                    } else if (i == 2) {
                        mIndicatorViewList.add(binding.view2);
                    } else if (i == 3) {
                        mIndicatorViewList.add(binding.view3);
                    } else if (i == 4) {
                        mIndicatorViewList.add(binding.view4);
                    }
                    // Index i always points at the view just added, because each branch appends
                    // one view in order.
                    mIndicatorViewList.get(i).setVisibility(View.VISIBLE);
                }
            }
            bannerPager.e(photoUrls);

            String avatarUrl = ImageLoader.getResourceUrl(coasterInfo.getAvatar());
            ImageLoader.getInstance().loadPhoto(getContext(), avatarUrl, binding.ivAvatar);
            // Online shows text1 and clears tvState's selected state; any other status shows text2
            // and sets it.
            if (coasterInfo.getStatus() == VibesCoastersResBean.Online) {
                binding.tvName.setText(StringUtils.getString(R.string.ixvenor_vibers_usercard_text1));
                binding.tvState.setSelected(false);
            } else {
                binding.tvName.setText(StringUtils.getString(R.string.ixvenor_vibers_usercard_text2));
                binding.tvState.setSelected(true);
            }
            // Gender 0 keeps the layout's default icon; other values are mapped through
            // CommonEnum.Gender.getGender.
            if (coasterInfo.getGender() != 0) {
                CommonEnum.Gender gender = CommonEnum.Gender.getGender(coasterInfo.getGender());
                binding.ivGender.setImageResource(gender.getIcon());
            }
            // A null or empty greeting leaves the layout's own text in place.
            if (!TextUtils.isEmpty(coasterInfo.getGreetingMessage())) {
                binding.tvGreeting.setText(coasterInfo.getGreetingMessage());
            }
            // When the value from android.support.v4.media.b.b() equals the coaster's user ID, the
            // report icon is hidden and the toy icon shown; otherwise the reverse.
            if (TextUtils.equals(android.support.v4.media.b.b(), coasterInfo.getUserId())) {
                binding.ivReport.setVisibility(View.GONE);
                binding.ivToy.setVisibility(View.VISIBLE);
            } else {
                binding.ivReport.setVisibility(View.VISIBLE);
                binding.ivToy.setVisibility(View.GONE);
            }
        }

        // Report taps forward the coaster's user ID to listener when one is set, and the dialog
        // stays open.
        binding.ivReport.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onUserSelect(coasterInfo.getUserId());
                }
            }
        });

        // Avatar taps preview the same resolved URL that was loaded into ivAvatar.
        binding.ivAvatar.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String image = ImageLoader.getResourceUrl(coasterInfo.getAvatar());
                AppNavigator.previewImage(binding.viewPager, image);
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only forwards to the base class, so losing focus does not dismiss this dialog, unlike
        // the edit and guide dialogs.
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Callback for the report icon; userId is the displayed coaster's ID.
     */
    public interface OnUserSelectListener {
        void onUserSelect(String userId);
    }
}
