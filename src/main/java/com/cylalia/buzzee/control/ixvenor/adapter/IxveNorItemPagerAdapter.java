/*
 * Binds each VibesCoastersResBean to one banner page built from item_vibes_park. Each bind
 * attaches report, play and avatar click listeners, which hold this adapter and read its
 * reportListener at click time. It then loads the avatar and sets the status, gender and greeting
 * views. Finally it configures the nested view_pager BannerViewPager with the coaster's photo
 * URLs, up to five indicator views, a page-change listener and a photo click listener. The nested
 * pager is registered as an observer of the lifecycle passed to the constructor.
 */
package com.cylalia.buzzee.control.ixvenor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;
import app.permission.AppManager;
import o9.c_2;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import s9.a_2;
import ui.pager.IxveNorPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class IxveNorItemPagerAdapter extends BaseBannerAdapter<VibesCoastersResBean> {
    public Lifecycle lifecycle;
    /**
     * The report, play and avatar listeners read this when clicked, not when bound, so a value set
     * after binding still takes effect. While it is null, those clicks do nothing.
     */
    public PhotoClickCallback reportListener;
    /**
     * Raw List from the constructor, stored with no element type check.
     */
    public List<VibesCoastersResBean> coasters;


    public IxveNorItemPagerAdapter(List coasters, Lifecycle lifecycle) {
        this.coasters = coasters;
        this.lifecycle = lifecycle;
    }

    @Override
    public void a(BaseViewHolder<VibesCoastersResBean> holder, VibesCoastersResBean data, int position, int pageSize) {
        VibesCoastersResBean coaster = data;
        RoundedImageView iv_avatar = holder.a(R.id.iv_avatar);
        TextView tvName = holder.a(R.id.tv_name);
        TextView tvState = holder.a(R.id.tv_state);
        ImageView iv_gender = holder.a(R.id.iv_gender);
        ImageView iv_report = holder.a(R.id.iv_report);
        LinearLayout llPlay = holder.a(R.id.ll_play);
        // Each listener captures this coaster, and the play listener also captures this position,
        // so they act on the item as it was bound.
        iv_report.setOnClickListener(new ReportClickListener(this, coaster));
        llPlay.setOnClickListener(new PlayClickListener(this, coaster, position));
        iv_avatar.setOnClickListener(new AvatarClickListener(this, coaster));
        String url = ImageLoader.getResourceUrl(coaster.getAvatar());
        ImageLoader.getInstance().loadAvatar(iv_avatar.getContext(), url, iv_avatar);
        if (coaster.getStatus() == VibesCoastersResBean.Online) {
            tvName.setText(f0_2.a(R.string.ixvenor_vibers_usercard_text1));
            tvState.setSelected(false);
        } else {
            tvName.setText(f0_2.a(R.string.ixvenor_vibers_usercard_text2));
            tvState.setSelected(true);
        }

        // With gender 0, iv_gender keeps whatever image it had before.
        if (!(coaster.getGender() == 0)) {
            iv_gender.setImageResource(CommonEnum.Gender.getGender(coaster.getGender()).getIcon());
        }

        //问候语
        LinearLayout ll_indicator = holder.a(R.id.ll_indicator);
        TextView tv_greeting = holder.a(R.id.tv_greeting);
        if (!TextUtils.isEmpty(coaster.getGreetingMessage())) {
            tv_greeting.setText(coaster.getGreetingMessage());
        } else tv_greeting.setText("");

        BannerViewPager viewPager = holder.a(R.id.view_pager);
        // 16 dp in pixels, taken off both sides of the screen width below.
        int padding = DensityUtils.dp2px(AppManager.sApp, 16);
        // One third of ScreenUtils.getScreenWidth() after 16 dp of padding on each side. For example, 1080 with 16 dp
        // = 48 px gives (1080 - 96) / 3 = 328.
        int let = (ScreenUtils.getScreenWidth() - (padding * 2)) / 3;
        LogUtils.i(let);
        List<String> photourls = new ArrayList<>();
        List<View> viewList = new ArrayList<>();
        // getPhotos() must not be null. More than one photo shows the indicator row and exactly
        // one hides it. With none, no URL is added and ll_indicator keeps its previous visibility.
        if (coaster.getPhotos().size() > 1) {
            ll_indicator.setVisibility(View.VISIBLE);
            for (int i = 0; i < coaster.getPhotos().size(); i++) {
                // Indicator views exist for indexes 0 to 4, so the photo list must hold at most
                // five. Every branch from i = 1 sets view_0 unselected again, so with two photos
                // view_0 ends unselected after the loop.
                if (i == 0) {
                    viewList.add(holder.a(R.id.view_0));
                    holder.a(R.id.view_0).setSelected(true);
                } else if (i == 1) {
                    viewList.add(holder.a(R.id.view_1));
                    holder.a(R.id.view_0).setSelected(false);
                } else if (i == 2) {
                    viewList.add(holder.a(R.id.view_2));
                    holder.a(R.id.view_0).setSelected(false);
                } else if (i == 3) {
                    viewList.add(holder.a(R.id.view_3));
                    holder.a(R.id.view_0).setSelected(false);
                } else if (i == 4) {
                    viewList.add(holder.a(R.id.view_4));
                    holder.a(R.id.view_0).setSelected(false);
                }
                // Each indicator in use is made visible; indicators past the photo count keep
                // their previous visibility.
                viewList.get(i).setVisibility(View.VISIBLE);
                // URLs are added in the same order as viewList, so page i pairs with indicator i.
                photourls.add(ImageLoader.getResourceUrl(coaster.getPhotos().get(i)));
            }
        } else if (coaster.getPhotos().size() == 1) {
            ll_indicator.setVisibility(View.GONE);
            photourls.add(ImageLoader.getResourceUrl(coaster.getPhotos().get(0)));
        }
        viewPager.e(photourls);
        // Each bind adds the nested pager to the lifecycle again.
        lifecycle.addObserver(viewPager);
        viewPager.getContext();
        viewPager.j = new IxveNorPhotoPagerAdapter();
        viewPager.l(5000);
        viewPager.i(false);
        int radius = DensityUtils.dp2px(viewPager.getContext(), 20);
        viewPager.h.a().n = radius;
        int color = viewPager.getContext().getResources().getColor(R.color.normal_color);
        int white = viewPager.getContext().getResources().getColor(R.color.white);
        a_2 shadowStyle = viewPager.h.a().p;
        shadowStyle.e = color;
        shadowStyle.f = white;
        // Four times the one-third width, minus 20 dp. With let 328 and 20 dp = 60 px, this gives
        // 1312 - 60 = 1252, passed as the fourth argument of c_2.a_2.
        int textMewsageLength = (let * 4 - DensityUtils.dp2px(viewPager.getContext(), 20));
        viewPager.h.a().j = new c_2.a_2(0, 0, 0, textMewsageLength);
        int elevation = DensityUtils.dp2px(viewPager.getContext(), 4);
        int blur = DensityUtils.dp2px(viewPager.getContext(), 4);
        a_2 shadowStyle1 = viewPager.h.a().p;
        shadowStyle1.i = elevation;
        shadowStyle1.j = blur;
        int spread = DensityUtils.dp2px(viewPager.getContext(), 3);
        viewPager.h.a().p.g = spread;
        viewPager.k(8);

        // Gets the indicator views in photo order; the list is empty when there are fewer than two
        // photos.
        IxveNorPageChangeListener pageChangeListener = new IxveNorPageChangeListener(this, viewList);
        viewPager.k = pageChangeListener;

        // Holds this adapter and the coaster, like the button listeners above.
        IxveNorPhotoClickListener ixveNorPhotoClickListener1 = new IxveNorPhotoClickListener(this, coaster);
        viewPager.d = ixveNorPhotoClickListener1;

        viewPager.b();
    }

    /**
     * Wraps the inflated itemView with no extra view lookups.
     */
    @Override
    public BaseViewHolder<VibesCoastersResBean> b(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    /**
     * Returns the same layout for every viewType.
     */
    @Override
    public int c(int viewType) {
        return R.layout.item_vibes_park;
    }


    /**
     * Empty marker type. The click listeners cast it to IxveNorClickHandler, so any other
     * implementation set as reportListener throws ClassCastException on click.
     */
    public interface PhotoClickCallback {


    }
}
