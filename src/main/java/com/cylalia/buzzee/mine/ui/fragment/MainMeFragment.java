/*
 * Shows the signed-in user's own profile page and keeps its collapsing header, status bar and
 * profile sections in step with the user data. initView builds the adapters and the banner, binds
 * the cached session user, and asks the presenter for moments. initData(Bundle) asks the presenter
 * for fresh user info. The presenter answers through the MeView callbacks, which store the data in
 * the fields and call bindUserInfo or refreshMoments again. An AppBarLayout offset listener fades
 * the title-bar gradient and switches the status-bar icon colour and the settings icon as the
 * header collapses and expands.
 */
package com.cylalia.buzzee.mine.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.emoji.DensityUtils;
import app.emoji.ImageLoader;
import app.emoji.ScreenUtils;
import app.common.CommonUtils;
import app.startup2.AppNavigator;
import app.chat3.Router;
import app.callback3.DebouncedClickListener;
import app.callback3.LikeClickListener;
import app.dialog.PurposeTooltip;
import contract.MeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.l0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appdiscover.adapter.FriendToyAdapter;
import com.cylalia.buzzee.appdiscover.adapter.FriendToyMineAdapter;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment;
import com.cylalia.buzzee.common.widget.UserInfoTabLayout;
import com.cylalia.buzzee.common.widget.flowlayout.FlowLayout;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.UserInfoViewPagerAdapter;
import com.cylalia.buzzee.mine.adapter.UserMomentAdapter;
import com.cylalia.buzzee.mine.databinding.FragmentMainMeBinding;
import com.cylalia.buzzee.mine.presenter.MePresenter;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.moment.Moment;
import com.cylalia.buzzee.wear_data.moment.UserMomentRes;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.zhpan.bannerview.BannerViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path so other modules can obtain the fragment by string rather
 * than by class reference.
 */
@Route(path = "/mine/MainMeFragment")
public class MainMeFragment extends MVPBaseFragment implements MeView {
    public FragmentMainMeBinding binding;
    public MePresenter presenter;
    /**
     * True means white status-bar text, as set by setStatusBarMode(true). The scroll listener
     * updates it, and onHiddenChanged reapplies it when the fragment is shown again.
     */
    public boolean statusBarLight = true;
    /**
     * Lets the scroll listener tell a first move away from the collapsed state apart from ordinary
     * mid-scroll events. Without it, the mode and icon would be reset on every offset change.
     */
    public boolean barExpanded = true;
    public UserMomentAdapter momentAdapter;
    public FriendToyAdapter toyAdapter;
    /**
     * Shared by the banner pager, the "n/total" counter in onPageSelected and the full-screen
     * preview. bindUserInfo rebuilds this same list object in place.
     */
    public List<String> bannerImages = new ArrayList<>();
    /**
     * The profile currently on screen. bindLikeInfo and the click listeners read this field rather
     * than a parameter, so it must be assigned before bindUserInfo runs.
     */
    public UserInfoBean userInfo;
    public List<Moment> moments;
    /**
     * Created once in initView and handed to momentAdapter. refreshMoments clears and refills this
     * same object, then notifies the adapter.
     */
    public List<String> momentImageUrls;
    public boolean isLoading = false;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set when the toy list has one or two entries, which decides which row the height cell joins.
     * Nothing in this class sets it back to false.
     */
    public boolean hasSmallToyList = false;
    public FriendToyMineAdapter mineToyAdapter;
    /**
     * Kept after bindUserInfo builds it so updateUnitState can change the shown height without
     * rebuilding the rows.
     */
    public UserInfoTabLayout heightTabLayout ;
    public boolean liked;


    @Override
    public MePresenter createPresenter() {
        // Assigns the field as well as returning it, so initView, initData and onHiddenChanged can
        // reach the presenter through the field.
        return presenter = new MePresenter();
    }

    @Override
    public FragmentMainMeBinding createBinding() {
        // Assigns the field as a side effect; every view access in this class goes through
        // binding.
        return binding = FragmentMainMeBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initData() {

        // Attaches the like-toggling listener, passing this fragment so the listener can reach it.
        binding.profileLayout.setOnClickListener(new FollowClickListener(this));
        binding.messageIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The tooltip appears only for a non-zero dating purpose. Its text comes from the
                // same CommonEnum.Purpose entry whose icon bindUserInfo put on messageIcon.
                if(userInfo!=null&&userInfo.getDatingPurpose()!=0){
                    PurposeTooltip purposeTooltip = new PurposeTooltip(getActivity());
                    purposeTooltip.text = CommonEnum.Purpose.getPurpose(userInfo.getDatingPurpose()).getValue();
                    purposeTooltip.setAnchorView(v);
                    purposeTooltip.setArrowDirection(0);
                    purposeTooltip.setOutsideTouchable(false);
                    purposeTooltip.show();
                }

            }
        });

        binding.settingsIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Router.navigateCallback(getActivity(),"/mine/activity/InfoEditActivity",null,"right_in");
            }
        });




        // 添加滑动监听
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and negative while collapsing, so its
                // absolute value is the distance scrolled.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int abs = Math.abs(verticalOffset);

                // 计算滑动百分比
                if (abs <= totalScrollRange) {
                    // Worked example: a range of 200 and an offset of -100 give 0.5, so the alpha
                    // is 127 - 127.5 / 2 = 63.25, cast to 63. At full collapse the result is -0.5,
                    // which the int cast truncates to 0. With a zero range and zero offset the
                    // division yields NaN, and the cast turns that into 0.
                    float percentage = (float) abs / totalScrollRange;
                    // 渐变透明度 (127 - 0)
                    int gradient = (int) (127 - (percentage * 255) / 2);
                    // Replaces both gradient backgrounds on every offset event, so the fade
                    // follows the finger continuously.
                    setTitleBarAlpha(gradient);
                }


                // Before layout the toolbar height is 0, and the collapsed test below would
                // compare against a meaningless value.
                if (binding.toolbar.getHeight() == 0) {
                    // 高度未初始化
                    return;
                }

                // Collapsed means the offset has reached minus the part of the app bar the toolbar
                // does not cover. For example, with an 800 px bar and a 150 px toolbar, this
                // happens at -650.
                if (binding.toolbar.getHeight() - appBarLayout.getHeight() == verticalOffset) {
                    // 折叠状态
                    barExpanded = false;
                    // Collapsed: dark status-bar text and the black settings icon, presumably
                    // against the lighter toolbar background.
                    statusBarLight = false;
                    setStatusBarMode(statusBarLight);
                    binding.navToolBar.helpIcon.setImageDrawable(getResources().getDrawable(R.drawable.mine_nav_bar_x_right_set_black));
                } else if (verticalOffset == 0) {
                    // 展开状态
                    barExpanded = true;
                    // Fully expanded: back to white status-bar text and the light settings icon
                    // over the banner.
                    statusBarLight = true;
                    setStatusBarMode(statusBarLight);
                    binding.navToolBar.helpIcon.setImageDrawable(getResources().getDrawable(R.drawable.mine_nav_bar_x_right_set));
                } else if (verticalOffset != 0 && !barExpanded) {
                    // 中间状态
                    barExpanded = true;
                    // Reached only on the first event after leaving the collapsed state, because
                    // barExpanded is then false. It restores the expanded look at once instead of
                    // waiting for offset 0.
                    statusBarLight = true;
                    setStatusBarMode(statusBarLight);
                    binding.navToolBar.helpIcon.setImageDrawable(getResources().getDrawable(R.drawable.mine_nav_bar_x_right_set));
                }
            }
        });

        binding.navToolBar.helpIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The toolbar's right icon leads to settings, while settingsIcon in the body leads
                // to profile editing.
                Router.navigateCallback(getActivity(),"/mine/activity/SettingActivity",null,"right_in");
            }
        });

        binding.avatarImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Previews whatever avatar is in userInfo at click time, so it follows the latest
                // showUserInfo result.
                String url = ImageLoader.getResourceUrl(userInfo.getAvatar());
                AppNavigator.previewImage(binding.avatarImage,url);
            }
        });

        binding.purposeText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Router.navigateString(getActivity(), "/moment/ui/UserMomentsActivity", userInfo.getUserId(), null, null,"right_in");
            }
        });



    }

    @Override
    public void initView() {
        // The page is a top-level tab, so the toolbar's back icon is hidden.
        binding.navToolBar.backIcon.setVisibility(View.GONE);
        binding.navToolBar.helpIcon.setImageDrawable(getResources().getDrawable(R.drawable.mine_nav_bar_x_right_set));

        // Placeholder texts for the labels and rows. bindUserInfo later overwrites the ones backed
        // by user data.
        binding.locationText.setText(f0_2.a(R.string.information_interest_notice_text4));
        binding.introText.setText(f0_2.a(R.string.information_interest_notice_text3));
        binding.nameLoaderText.setText(f0_2.a(R.string.me_info_text7));
        binding.weightText.setText(f0_2.a(R.string.me_info_text1));
        binding.followCountText.setText(f0_2.a(R.string.me_info_text4));
        binding.marriageText.setText(f0_2.a(R.string.me_info_text3));
        binding.occupationText.setText(f0_2.a(R.string.me_info_text5));
        binding.hometownText.setText(f0_2.a(R.string.me_info_text6));
        binding.zodiacText.setText(f0_2.a(R.string.me_info_text6));
        binding.constellationText.setText(f0_2.a(R.string.moments_notice_text5));
        binding.purposeText.setText(f0_2.a(R.string.moments_notice_text14));

        // Both toy adapters start empty and must exist before bindUserInfo below, which calls
        // setNewInstance on each.
        binding.tagRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, false));
        toyAdapter = new FriendToyAdapter(new ArrayList<>());
        binding.tagRecyclerView.setAdapter(toyAdapter);


        binding.interestRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, false));
        mineToyAdapter = new FriendToyMineAdapter(new ArrayList<>());
        binding.interestRecyclerView.setAdapter(mineToyAdapter);

        // Starts from the presenter's cached moments so the strip can show something before
        // loadMoments answers. If there is no cache, an empty list keeps refreshMoments from
        // reading null.
        moments =  presenter.getCachedMoments();
        if(null == moments){
            moments = new ArrayList<>();
        }
        momentImageUrls = new ArrayList<>();

        // Binds the session's stored user right away, so the page is filled before initData's
        // network refresh arrives through showUserInfo.
        userInfo = WearData.getInstance().getUserSession().getUserInfoBean();
        bindUserInfo(userInfo);
        presenter.loadMoments();

        binding.bannerPager.setLifecycleRegistry(getLifecycle());
        binding.bannerPager.setAdapter(new UserInfoViewPagerAdapter());

        binding.bannerPager.l(5000);
        binding.bannerPager.k(4);
        binding.bannerPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // One-based counter. For example, position 0 with three images shows "1/3".
                String progressText = String.format("%s/%s", position + 1, bannerImages.size());
                binding.versionText.setText(progressText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        binding.bannerPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // Opens the full-screen viewer at the tapped page over the same URL list the
                // banner shows.
                AppNavigator.previewImages(binding.bannerPager,position,bannerImages);
            }
        });
        binding.bannerPager.b();
        binding.bannerPager.e(bannerImages);

        //基于设计稿配置包裹内容的宽高标示
        ViewGroup.LayoutParams layoutParams =binding.bannerPager.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Gives the banner a 3:4 width-to-height ratio. The integer division happens first, so a
        // 1081 px screen gives 360 * 4 = 1440, the same as 1080 px.
        layoutParams.height = ScreenUtils.getScreenWidth(getActivity()) / 3 * 4;
        binding.bannerPager.setLayoutParams(layoutParams);

        // 127 matches the scroll formula's value at offset 0, so the first frame agrees with the
        // listener before any scroll.
        setTitleBarAlpha(127);
        // 设置适配器
        binding.photoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        momentAdapter = new UserMomentAdapter(momentImageUrls);
        binding.photoRecyclerView.setAdapter(momentAdapter);
        // Fills the moments strip from the cached list. showMoments calls this again when fresh
        // data arrives.
        refreshMoments();

    }

    /**
     * Rebuilds every profile section from the given bean and can be called repeatedly. Dynamic
     * rows are cleared first, and the banner list is rebuilt in place. A null bean leaves the
     * screen untouched.
     */
    public final void bindUserInfo(UserInfoBean userInfoBean) {
        if(userInfoBean ==null){
            return;
        }
        if (!g0_2.c(userInfoBean.getNickname())) {
            binding.languageText.setText(userInfoBean.getNickname());
        }
        if (!g0_2.c(userInfoBean.getSelfDescription())) {
            binding.genderText.setText(userInfoBean.getSelfDescription());
            // A written self-description gets the stronger text colour. The fallback hint below
            // gets the weaker one.
            binding.genderText.setTextColor(getActivity().getResources().getColor(R.color.BaseLow1));
        } else {
            binding.genderText.setText(f0_2.a(R.string.information_introduction_notice_text2));
            binding.genderText.setTextColor(getActivity().getResources().getColor(R.color.BaseLow2));
        }

        ImageLoader.getInstance().loadAvatar(getBaseActivity(),ImageLoader.getResourceUrl(userInfoBean.getAvatar()), binding.avatarImage);

        // Both info rows are emptied before re-adding cells, so repeated binds do not stack
        // duplicate cells. Each row ends up with at most two half-width cells.
        binding.shareLayout.removeAllViews();
        binding.settingLayout.removeAllViews();

        //1. 是否有这个配置
        boolean isShowToy = WearData.getInstance().getAppSession().getAppNotificationConfigBean().isShowToy();
        // One or two toys show the compact coupon cell, and more than two show the wallet section.
        // Both also need the app config flag; an empty or null list hides both.
        binding.couponLayout.setVisibility(isShowToy&&userInfoBean.getToyList()!=null&&userInfoBean.getToyList().size()>0&&userInfoBean.getToyList().size()<=2? View.VISIBLE: View.GONE);
        binding.walletLayout.setVisibility(isShowToy&&userInfoBean.getToyList()!=null&&userInfoBean.getToyList().size()>2? View.VISIBLE: View.GONE);

        //2.根据有无配置判断显示顺序
        List<String> toyList = new ArrayList<>();
        // Fewer than three toys fill this list for mineToyAdapter, and more than two fill toyList
        // for toyAdapter. The unused list stays empty, so the other adapter is cleared.
        List<String> toyListMine = new ArrayList<>();
        if(userInfoBean.getToyList()!=null&&userInfoBean.getToyList().size()>0){
            if(userInfoBean.getToyList().size()>2){
                for (UserInfoBean.ToyListBean bean : userInfoBean.getToyList()) {
                    ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(bean.getSymbol());
                    if(toyConfigInfoBean!=null){
                        //只展示最多5个
                        if(toyList.size()<5){
                            // Toys whose symbol has no config are skipped and do not count toward
                            // the cap. For example, seven toys with two unknown symbols give the
                            // first five known names.
                            toyList.add(toyConfigInfoBean.getShowName());
                        }
                    }
                }
            }else{
                for (UserInfoBean.ToyListBean bean : userInfoBean.getToyList()) {
                    ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(bean.getSymbol());
                    if(toyConfigInfoBean!=null){
                        toyListMine.add(toyConfigInfoBean.getShowName());
                    }
                }
            }

        }


        toyAdapter.setNewInstance(toyList);
        mineToyAdapter.setNewInstance(toyListMine);

        if(userInfoBean.getToyList()!=null&&userInfoBean.getToyList().size()>0&&userInfoBean.getToyList().size()<=2){
            // Small-list layout: the first row holds the coupon cell and the constellation, and
            // the second row holds orientation then height.
            hasSmallToyList = true;

            //如果小数组 loader 放到共享里
            ViewGroup.LayoutParams couponLayoutParams =binding.couponLayout.getLayoutParams();
            // Half of the screen width minus a 40 dp margin. On a 1080 px screen where dp2px
            // returns 120, each cell is 480 px wide.
            couponLayoutParams.width = (ScreenUtils.getScreenWidth(getBaseActivity())-DensityUtils.dp2px(getBaseActivity(),40))/2;
            binding.couponLayout.setLayoutParams(couponLayoutParams);
            // couponLayout is a view from the binding that is moved into shareLayout. The
            // removeAllViews above detaches it from here on a rebind.
            binding.shareLayout.addView(binding.couponLayout);

            if(userInfoBean.getConstellation()!=0){
                UserInfoTabLayout rightLayout = new UserInfoTabLayout(
                        getBaseActivity(),
                        false,
                        f0_2.a(R.string.me_info_text7),
                        CommonEnum.Constellation.getConstellation(userInfoBean.getConstellation()).getValue()
                );

// 使用ViewGroup的LayoutParams设置宽度
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        (ScreenUtils.getScreenWidth(getBaseActivity()) - DensityUtils.dp2px(getBaseActivity(), 40)) / 2,
                        ViewGroup.LayoutParams.WRAP_CONTENT // 高度自适应
                );
                // Every dynamic cell gets the same half-width, so two cells fill one row.
                rightLayout.setLayoutParams(layoutParams);
                binding.shareLayout.addView(rightLayout);
            }


            if (!TextUtils.isEmpty(userInfoBean.getSexOrientation())) {
                UserInfoTabLayout leftLayout = new UserInfoTabLayout(
                        getActivity(),
                        true,
                        f0_2.a(R.string.me_info_edit_text13),
                        f0_2.e(userInfoBean.getSexOrientation(), false)
                );
                leftLayout.setLayoutParams(new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 40)) / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (!TextUtils.isEmpty(userInfoBean.getSexOrientation())) {
                    binding.settingLayout.addView(leftLayout);
                }
            }

        }else{
            if(userInfoBean.getConstellation()!=0){
                // Without a small toy list, the constellation uses the binding's orderLayout cell
                // instead of a new UserInfoTabLayout.
                binding.ageLoaderText.setText(CommonEnum.Constellation.getConstellation(userInfoBean.getConstellation()).getValue());
                // 设置宽度为屏幕宽度的 1/2

                ViewGroup.LayoutParams layoutParams =binding.orderLayout.getLayoutParams();
                layoutParams.width = (ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 40)) / 2;
                binding.orderLayout.setLayoutParams(layoutParams);
                binding.shareLayout.addView(binding.orderLayout);
            }
            if (!TextUtils.isEmpty(userInfoBean.getSexOrientation())) {
                UserInfoTabLayout rightLayout = new UserInfoTabLayout(
                        getBaseActivity(),
                        false,
                        f0_2.a(R.string.me_info_edit_text13),
                        f0_2.e(userInfoBean.getSexOrientation(), false)
                );

                // 使用ViewGroup的LayoutParams设置宽度
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        (ScreenUtils.getScreenWidth(getBaseActivity()) - DensityUtils.dp2px(getBaseActivity(), 40)) / 2,
                        ViewGroup.LayoutParams.WRAP_CONTENT // 高度自适应
                );
                rightLayout.setLayoutParams(layoutParams);
                binding.shareLayout.addView(rightLayout);
            }
        }

        //3.身高
        if(userInfoBean.getHeight()!=0){
            // An empty result would skip the height cell. Each branch below produces a non-empty
            // string, though.
            String heightStr = "";
            if(WearData.getInstance().getAppSession().getAppNotificationConfigBean().getUnitSystem()==0){
                //英制
                double len_ft = CommonUtils.feetWholePart(userInfoBean.getHeight(),2);
                double len_in = CommonUtils.feetInchRemainder(userInfoBean.getHeight(),2);
                // Unit system 0 takes the feet-and-inches path. A remainder that rounds up to 12
                // inches is folded into the feet, so the value never reads as x'12".
                if(len_in==12){
                    // int + int is evaluated before the string is appended, so the parts add
                    // numerically. For example, 5 feet plus an inchesToFeet result of 1 gives
                    // "6'0\"", not "51'0\"".
                    heightStr = (int) len_ft + (int) CommonUtils.inchesToFeet(len_in,0) + "'0\"";
                }else{

                    heightStr = (int) len_ft + "'" + (int) len_in + "\"";
                }

            }else{
                //公制
                heightStr = userInfoBean.getHeight()+"cm";
            }
            // With a small toy list, height always goes to the second row after orientation.
            // Otherwise it joins the second row only if orientation took the first row's second
            // slot, and else it fills the first row.
            if (!TextUtils.isEmpty(heightStr)) {
                if(hasSmallToyList){
                    heightTabLayout = new UserInfoTabLayout(
                            getBaseActivity(),
                            false,
                            f0_2.a(R.string.me_info_text2),
                            heightStr
                    );
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            (ScreenUtils.getScreenWidth(getBaseActivity()) - DensityUtils.dp2px(getBaseActivity(), 40)) / 2,
                            ViewGroup.LayoutParams.WRAP_CONTENT // 高度自适应
                    );

                    heightTabLayout.setLayoutParams(layoutParams);
                    binding.settingLayout.addView(heightTabLayout);
                }else{
                    heightTabLayout = new UserInfoTabLayout(
                            getActivity(),
                            true,
                            f0_2.a(R.string.me_info_text2),
                            heightStr
                    );

                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            (ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 40)) / 2,
                            ViewGroup.LayoutParams.WRAP_CONTENT // 高度自适应
                    );

                    heightTabLayout.setLayoutParams(layoutParams);
                    if (!TextUtils.isEmpty(userInfoBean.getSexOrientation())) {
                        binding.settingLayout.addView(heightTabLayout);
                    }else{
                        binding.shareLayout.addView(heightTabLayout);
                    }
                }
            }
        }


        // Each optional text hides its whole row when g0_2.c reports the value as empty, instead
        // of showing a blank row.
        bindOptionalText(userInfoBean.getLocation(), binding.serviceLayout, binding.incomeText);
        bindOptionalText(userInfoBean.getWork(), binding.logoutLayout, binding.fansCountText);
        bindOptionalText(userInfoBean.getSchool(), binding.aboutLayout, binding.childrenText);
        bindOptionalText(userInfoBean.getLanguage(), binding.collectLayout, binding.educationText);

        if(userInfoBean.getDatingPurpose()!=0){
            // The icon is set only for a non-zero purpose. A zero leaves whatever icon the view
            // already had.
            binding.messageIcon.setImageResource(CommonEnum.Purpose.getPurpose(userInfoBean.getDatingPurpose()).getIcon());
        }

        if(userInfoBean.getInterests()!=null&&userInfoBean.getInterests().size()>0){
            binding.introText.setVisibility(View.GONE);
            binding.tagFlowLayout.setVisibility(View.VISIBLE);
            // The flow adapter builds a new text chip for each interest every time it asks for a
            // view. Items are cast to UserInfoBean.Interests, so the list must hold only that
            // type.
            TagFlowAdapter adapter = new TagFlowAdapter(userInfoBean.getInterests()) {
                @Override
                public View getView(FlowLayout parent, int position, Object item) {
                    UserInfoBean.Interests bean = (UserInfoBean.Interests) item;
                    AppCompatTextView textView = new AppCompatTextView(getActivity());
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(DensityUtils.dp2px(getActivity(), 12), DensityUtils.dp2px(getActivity(), 9), DensityUtils.dp2px(getActivity(), 12), DensityUtils.dp2px(getActivity(), 9));
                    textView.setIncludeFontPadding(false);
                    textView.setSingleLine(true);
                    if(!TextUtils.isEmpty(bean.getIconUrl())){
                        ImageLoader.getInstance().loadCompoundIcon(getBaseActivity(),textView,ImageLoader.getResourceUrl(bean.getIconUrl()));
                        // The icon loads asynchronously onto the chip, and the padding keeps the
                        // label 8 dp away from it.
                        textView.setCompoundDrawablePadding(DensityUtils.dp2px(getBaseActivity(),8));
                    }


                    textView.setBackgroundResource(R.drawable.stoke_cccccc_35r_bg);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.BaseLow1));
                    // The single-argument setTextSize takes scaled pixels, so the chip follows the
                    // user's font-size setting.
                    textView.setTextSize(14);
                    textView.setText(bean.getDictValue());
                    return textView;
                }
            };
            binding.tagFlowLayout.setAdapter(adapter);

        }else{
            //如果没有别的给个默认值
            binding.introText.setVisibility(View.VISIBLE);
            // With no interests, the placeholder intro text replaces the tag cloud.
            binding.tagFlowLayout.setVisibility(View.GONE);
        }

// 1. 获取性别图标样式
        if (userInfoBean.getGender()!=0) {
            // Runs only for a non-zero gender code. A code not matched below still gets its icon
            // but keeps the previous background and text colour.
            Drawable drawable = getResources().getDrawable(CommonEnum.Gender.getGender(userInfoBean.getGender()).getIcon());
            // setCompoundDrawables draws the drawable only within bounds set by hand. The top of 1
            // nudges the icon down by one pixel.
            drawable.setBounds(0, 1, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置图标大小
            binding.nicknameText.setCompoundDrawables(drawable, null, null, null); // 设置图标在左侧
            if (userInfoBean.getGender() == CommonEnum.Gender.FEMALE.getCode()) {
                binding.nicknameText.setBackground(getContext().getResources().getDrawable(R.drawable.shape_tv_age_male_bg));
                binding.nicknameText.setTextColor(getContext().getResources().getColor(R.color.Primary));
            } else if (userInfoBean.getGender() == CommonEnum.Gender.MALE.getCode()) {
                binding.nicknameText.setBackground(getContext().getResources().getDrawable(R.drawable.shape_tv_age_female_bg));
                binding.nicknameText.setTextColor(getContext().getResources().getColor(R.color.Secondary));
            } else if (userInfoBean.getGender() == CommonEnum.Gender.NON_BINARY.getCode()) {
                binding.nicknameText.setBackground(getContext().getResources().getDrawable(R.drawable.shape_tv_age_unisex_bg));
                binding.nicknameText.setTextColor(getContext().getResources().getColor(R.color.Tretiary));
            }
        }

        if (!g0_2.c(userInfoBean.getBirthday())) {
            // Age is derived from the birthday string, and the whole age badge is skipped when the
            // birthday is empty.
            int age = l0_2.a(l0_2.i(userInfoBean.getBirthday(), l0_2.b));
             String genderTag = "";
            if (!TextUtils.isEmpty(userInfoBean.getGenderTag())) {
                genderTag = f0_2.e(userInfoBean.getGenderTag(), false);
            }
            if (TextUtils.isEmpty(genderTag)) {
                // 2.1 如果genderTag没有值，只显示 age
                binding.nicknameText.setText("" + age);
                // Age alone is short, so the badge sits beside the name: 60% of the width for the
                // name and 20% for the age, which is 648 px and 216 px on a 1080 px screen.
                binding.languageText.setMaxWidth((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.6));
                binding.nicknameText.setMaxWidth((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.2));
                binding.feedbackLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                // 2.2 如果genderTag有值，显示 "genderTag age"
                binding.nicknameText.setText(genderTag + " " + age);
                // With a tag the badge is longer, so the layout stacks it under the name and gives
                // both 60% of the width.
                binding.nicknameText.setMaxWidth((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.6));
                binding.languageText.setMaxWidth((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.6));
                binding.feedbackLayout.setOrientation(LinearLayout.VERTICAL);
            }
        }

        // Reads the userInfo field, not the parameter. Callers assign the field first.
        bindLikeInfo();
        // Cleared and refilled in place so the page counter and preview keep using the same list
        // object.
        bannerImages.clear();
        if(userInfoBean.getPhotos()!=null&&userInfoBean.getPhotos().size()>0){
            for (String photo : userInfoBean.getPhotos()) {
                bannerImages.add(ImageLoader.getResourceUrl(photo));
            }
        }else{
            //默认值
            bannerImages.add(getResources().getDrawable(R.drawable.default_avatar)+"");
        }

        // Pushes the rebuilt list to the banner. The counter is shown only with more than one
        // image, so a lone photo or the default placeholder shows no "1/1".
        binding.bannerPager.e(bannerImages);
        binding.versionText.setVisibility(bannerImages.size()>1?View.VISIBLE:View.GONE);
    }

    public final void setTitleBarAlpha(int alpha) {
        // 渐变透明度 (0 - 255)，0表示完全透明，255表示完全不透明
        int startColor = Color.argb(alpha, 0, 0, 0); // 半透明黑色
        // Two-stop vertical gradient from black at the given alpha to fully transparent.
        int[] colors = {startColor, Color.TRANSPARENT};
        // The toolbar darkens from the top and the header from the bottom, so text at both edges
        // of the banner stays readable.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // 应用背景到TitleBar
        binding.navToolBar.getRoot().setBackground(gradientDrawable);
        //反转渐变
        GradientDrawable gradientDrawableReverse = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        // 应用相同的渐变反转到headerLayout
        binding.headerLayout.setBackground(gradientDrawableReverse);

    }
    /**
     * Shows at most the first five moments. Each uses the mixed image URL when one is present, and
     * otherwise the big image.
     */
    public final void refreshMoments(){
        if (moments.size() > 0) {
            binding.historyLayout.setVisibility(View.VISIBLE);
            momentImageUrls.clear();
            // 最多取5条moment
            int size = Math.min(moments.size(), 5);
            // For example, seven moments give size 5, and three moments give size 3.
            for (int i = 0; i < size; i++) {
                String imageUrl = TextUtils.isEmpty(moments.get(i).getMixImageUrl()) ? moments.get(i).getBigImageUrl() : moments.get(i).getMixImageUrl();
                String s = ImageLoader.getResourceUrl(imageUrl);
                momentImageUrls.add(s);
            }
            // 更新适配器数据
            momentAdapter.notifyDataSetChanged();
        } else {
            // 如果没有 moment，则隐藏 historyLayout
            binding.historyLayout.setVisibility(View.GONE);
        }
    }
    // 设置状态栏文字颜色
    public final void setStatusBarMode(boolean lightMode) {
        // setSystemUiVisibility replaces all flags, so each branch sets the complete set it needs.
        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();

        // Leaving out SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives light icons for the dark banner.
        // Adding it gives dark icons for the collapsed toolbar.
        if (lightMode) {
            // 状态栏文字为白色
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        } else {
            // 状态栏文字为黑色
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }
    public final void bindOptionalText(String value, LinearLayout layout, AppCompatTextView textView) {
        if (!g0_2.c(value)) {
            layout.setVisibility(View.VISIBLE);
            textView.setText(value);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
    public final void bindLikeInfo() {
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        // The "###,###" pattern groups thousands and drops decimals, so 1234567 is shown as
        // "1,234,567".
        String formattedNumber = decimalFormat.format(Double.parseDouble(String.valueOf(userInfo.getCountLikeHer())));
        binding.heightText.setText(formattedNumber);
        // The like icon is picked by looking up the stored like status in CommonEnum.LikeStatus.
        binding.ivLike.setBackground(getResources().getDrawable(CommonEnum.LikeStatus.getLikeStatus(userInfo.getLikeStatus()).getIcon()));
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests fresh profile data, which comes back through showUserInfo and is rebound there.
        presenter.loadUserInfo();
    }

    @Override
    public void showMoments(UserMomentRes response) {
        // A null response or list keeps the moments already shown instead of clearing them.
        if(response!=null&&response.getList()!=null){
            // Replaces the list reference. refreshMoments then copies up to five image URLs into
            // momentImageUrls.
            moments = response.getList();
            refreshMoments();
        }
    }

    @Override
    public void onUserInfoFailed() {

    }

    @Override
    public void updateUnitState(int height) {
        // Reads the height from userInfo and applies the same imperial and metric formatting as
        // bindUserInfo. The two copies must be changed together.
        if(userInfo.getHeight()!=0){
            String heightStr = "";
            if(WearData.getInstance().getAppSession().getAppNotificationConfigBean().getUnitSystem()==0){
                //英制
                double len_ft = CommonUtils.feetWholePart(userInfo.getHeight(),2);
                double len_in = CommonUtils.feetInchRemainder(userInfo.getHeight(),2);
                if(len_in==12){
                    heightStr = (int) len_ft + (int) CommonUtils.inchesToFeet(len_in,0) + "'0\"";
                }else{

                    heightStr = (int) len_ft + "'" + (int) len_in + "\"";
                }

            }else{
                //公制
                heightStr = userInfo.getHeight()+"cm";
            }
            if (!TextUtils.isEmpty(heightStr)) {
                // Only a cell built by an earlier bindUserInfo can be updated. With no height
                // cell, the new unit is not shown until the next bind.
                if(heightTabLayout!=null){
                    heightTabLayout.setValue(heightStr);
                }

            }
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

        if(userInfoBean!=null){
            // Assigned before binding because bindLikeInfo and the click listeners read the field.
            userInfo = userInfoBean;
            bindUserInfo(userInfo);
        }

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hidden: dark status-bar text is set as this fragment goes out of view.
            setStatusBarMode(false);
        } else {
            // Shown again: restores whichever mode the scroll listener last chose, so a collapsed
            // header keeps dark icons.
            setStatusBarMode(statusBarLight);
            if(presenter.momentsChanged){
                // The flag is cleared before the reload so a quick hide and show does not request
                // the same data twice.
                presenter.momentsChanged=false;
                presenter.loadUserInfo();
            }
        }
    }

    /** The like row's click; LikeClickListener toggles the like for this fragment's user. */
    public static class FollowClickListener extends LikeClickListener {
        /**
         * Set once by the constructor to the fragment whose profile layout this listener is
         * attached to in initData.
         */
        public final MainMeFragment this$0;

        public FollowClickListener(MainMeFragment fragment) {
            this$0 = fragment;
        }
    }
}
