/*
 * Declares an abstract data binding over a large layout. It exposes the app bar, toolbar, icons,
 * animation views, eleven LinearLayout rows, avatar, three RecyclerViews, tag flow, nested nav
 * bar, text fields, banner pager and footer text as final fields. The constructor hands the
 * binding component, root and local field count to ViewDataBinding. It then assigns each stored
 * view by position and drops four of the views it receives. inflate is the only factory here; it
 * inflates the layout detached and delegates construction to FragmentMainMeBindingImpl.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout;
import com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderTextView;
import com.cylalia.buzzee.mine.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * The class is abstract, so instances come only from a subclass such as FragmentMainMeBindingImpl,
 * which inflate creates.
 */
public abstract class FragmentMainMeBinding extends ViewDataBinding {
  /**
   * A public constant that the static initializer below sets to 0. Because it is assigned in a
   * static block rather than inline, it is not a compile-time constant, so other classes read it
   * at run time.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LottieAnimationView lavFollowSmall;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final LottieAnimationView lavFollowBig;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final RecyclerView interestRecyclerView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final CommonNavToolBinding navToolBar;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final LoaderTextView nameLoaderText;

  @NonNull
  public final LoaderTextView ageLoaderText;

  @NonNull
  public final AppCompatTextView genderText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView introText;

  @NonNull
  public final AppCompatTextView occupationText;

  @NonNull
  public final AppCompatTextView educationText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final AppCompatTextView weightText;

  @NonNull
  public final AppCompatTextView incomeText;

  @NonNull
  public final TextView purposeText;

  @NonNull
  public final AppCompatTextView languageText;

  @NonNull
  public final AppCompatTextView marriageText;

  @NonNull
  public final AppCompatTextView childrenText;

  @NonNull
  public final TextView constellationText;

  @NonNull
  public final TextView hometownText;

  @NonNull
  public final TextView zodiacText;

  @NonNull
  public final AppCompatTextView followCountText;

  @NonNull
  public final AppCompatTextView fansCountText;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final TextView versionText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Four received views are not stored anywhere: collapsingLayout, rlUserAvatar, contentLayout and
   * scrollLayout. The others are each assigned to one field in parameter order, so inserting or
   * reordering parameters silently shifts which view each field holds.
   */
  public FragmentMainMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar toolBar, RelativeLayout topLayout,
      CollapsingToolbarLayout collapsingLayout, AppCompatImageView ivSettings, ImageView vipIcon,
      LottieAnimationView vipAnimation, AppCompatImageView ivNotice,
      LottieAnimationView signAnimation, LinearLayout llOrderAll, LinearLayout llOrderWaitReceipt,
      LinearLayout llOrderWaitAssess, LinearLayout llOrderBuyAgain, LinearLayout llOrderSignPreview,
      LinearLayout llOrderCollect, LinearLayout llOrderHistory, LinearLayout llOrderWallet,
      LinearLayout llOrderCoupon, LinearLayout llOrderService, LinearLayout llOrderFeedback,
      RoundedImageView ivUserAvatar, RelativeLayout rlUserAvatar, RelativeLayout userInfoLayout,
      RelativeLayout contentLayout, RecyclerView recyclerView, RecyclerView tagRecyclerView,
      RecyclerView brandRecyclerView, NestedScrollView scrollLayout, TagFlowLayout tagFlowLayout,
      CommonNavToolBinding navToolBar, AppCompatTextView tvNickname, LoaderTextView tvNameLoader,
      LoaderTextView tvAgeLoader, AppCompatTextView tvGender, AppCompatTextView tvCity,
      AppCompatTextView tvUserIntro, AppCompatTextView tvCareer, AppCompatTextView tvEducation,
      AppCompatTextView tvLanguage, TextView tvPurpose, AppCompatTextView tvHeight,
      AppCompatTextView tvWeight, TextView tvIncome, AppCompatTextView tvChild,
      AppCompatTextView tvConstellation, AppCompatTextView tvOrigin, TextView tvMarital,
      TextView tvFollowNum, TextView textDynamic, AppCompatTextView tvFollowedNum,
      AppCompatTextView tvFollowNumText, BannerViewPager bannerLayout, TextView tvFooter) {
    // Java requires this call first. ViewDataBinding receives the binding component, the root view
    // and the number of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolBar;
    this.headerLayout = topLayout;
    this.settingsIcon = ivSettings;
    this.ivLike = vipIcon;
    this.lavFollowSmall = vipAnimation;
    this.messageIcon = ivNotice;
    this.lavFollowBig = signAnimation;
    // The eleven llOrder* parameters fill orderLayout through logoutLayout in declaration order.
    // For example, llOrderWaitReceipt becomes collectLayout and llOrderFeedback becomes
    // logoutLayout.
    this.orderLayout = llOrderAll;
    this.collectLayout = llOrderWaitReceipt;
    this.historyLayout = llOrderWaitAssess;
    this.walletLayout = llOrderBuyAgain;
    this.couponLayout = llOrderSignPreview;
    this.serviceLayout = llOrderCollect;
    this.feedbackLayout = llOrderHistory;
    this.aboutLayout = llOrderWallet;
    this.shareLayout = llOrderCoupon;
    this.settingLayout = llOrderService;
    this.logoutLayout = llOrderFeedback;
    this.avatarImage = ivUserAvatar;
    // profileLayout takes userInfoLayout and skips rlUserAvatar, which is not kept.
    this.profileLayout = userInfoLayout;
    this.photoRecyclerView = recyclerView;
    this.tagRecyclerView = tagRecyclerView;
    this.interestRecyclerView = brandRecyclerView;
    this.tagFlowLayout = tagFlowLayout;
    this.navToolBar = navToolBar;
    this.nicknameText = tvNickname;
    this.nameLoaderText = tvNameLoader;
    this.ageLoaderText = tvAgeLoader;
    this.genderText = tvGender;
    this.locationText = tvCity;
    this.introText = tvUserIntro;
    this.occupationText = tvCareer;
    this.educationText = tvEducation;
    // From here the text fields take their views by position rather than by parameter name:
    // heightText gets tvPurpose, weightText gets tvHeight, and so on until zodiacText gets
    // textDynamic. Changing this block changes which on-screen view each field drives.
    this.heightText = tvPurpose;
    this.weightText = tvHeight;
    this.incomeText = tvWeight;
    this.purposeText = tvIncome;
    this.languageText = tvChild;
    this.marriageText = tvConstellation;
    this.childrenText = tvOrigin;
    this.constellationText = tvMarital;
    this.hometownText = tvFollowNum;
    this.zodiacText = textDynamic;
    // The two count fields, the banner and the footer come from the last four parameters, in
    // order.
    this.followCountText = tvFollowedNum;
    this.fansCountText = tvFollowNumText;
    this.bannerPager = bannerLayout;
    this.versionText = tvFooter;
  }

  /**
   * Inflates the layout and binds it through FragmentMainMeBindingImpl, as the app-wide binder
   * mapper would for the layout's root tag.
   */
  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    // null is passed as the binding component and the inflater gets no parent, so the returned
    // binding's root stays detached until the caller attaches it.
    return new FragmentMainMeBindingImpl(null, inflater.inflate(R.layout.fragment_main_me, null, false));
  }
}
