/*
 * Holds references to the views of the activity_friend_details layout, whose root is a
 * RelativeLayout. inflate inflates that layout and passes its root to bind. bind finds each child
 * by id and binds the two included layouts as nested ActivityUserDeleteAccountBinding and
 * CommonNavToolBinding objects. It then calls the constructor with sixty-two arguments in one
 * fixed order. The constructor copies the views it keeps into public final fields and looks up
 * rlLike itself; callers then read the fields directly, and getRoot returns the RelativeLayout.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.base.widget.CustomPrimaryGradientBtn;
import com.cylalia.base.widget.CustomPrimaryYellowBtn;
import com.cylalia.buzzee.base.databinding.ActivityUserDeleteAccountBinding;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout;
import com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderImageView;
import com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderTextView;
import com.cylalia.buzzee.appdiscover.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityFriendDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar bar;

  /**
   * Filled from R.id.rl_header, the one id bind passes that is not this field's name written in
   * snake case.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CustomPrimaryGradientBtn btnLike;

  @NonNull
  public final AppCompatEditText edtCvContent;

  /**
   * Binding of the included R.id.in_delete_account layout; that layout's child views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ActivityUserDeleteAccountBinding inDeleteAccount;

  @NonNull
  public final CustomPrimaryYellowBtn btnNoSayHi;

  @NonNull
  public final CustomPrimaryGradientBtn btnSigHi;

  /**
   * A RelativeLayout found under R.id.bar_rv, not a RecyclerView.
   */
  @NonNull
  public final RelativeLayout barRv;

  @NonNull
  public final RecyclerView rvMoment;

  @NonNull
  public final RecyclerView rvToyList;

  @NonNull
  public final RecyclerView rvToyListMine;

  @NonNull
  public final AppCompatImageView ivCvBack;

  @NonNull
  public final CardView cvSayHiView;

  @NonNull
  public final CoordinatorLayout clLayoutInfo;

  @NonNull
  public final LinearLayout llDoubleBtn;

  @NonNull
  public final LinearLayout llInterest;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLayoutMoments;

  @NonNull
  public final LinearLayout llLayoutToy;

  @NonNull
  public final LinearLayout llLayoutToyMine;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final ImageView ivImageLike;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final LinearLayout llTabLayout1;

  @NonNull
  public final LinearLayout llTabLayout2;

  @NonNull
  public final TagFlowLayout tagInterest;

  @NonNull
  public final RoundedImageView rivUserPic;

  @NonNull
  public final LottieAnimationView ivLikeAnimation;

  @NonNull
  public final LottieAnimationView likeVideo;

  @NonNull
  public final LoaderImageView ivPurpose;

  /**
   * Binding of the included R.id.toolbar layout, not a Toolbar widget; the androidx Toolbar, found
   * under R.id.bar, is held in the field bar.
   */
  @NonNull
  public final CommonNavToolBinding toolbar;

  @NonNull
  public final LoaderTextView tvMoreDetails;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvDescribe;

  @NonNull
  public final LoaderTextView tvLocation;

  @NonNull
  public final LoaderTextView tvLocationValue;

  @NonNull
  public final LoaderTextView tvWork;

  @NonNull
  public final LoaderTextView tvWorkValue;

  @NonNull
  public final LoaderTextView tvSchool;

  @NonNull
  public final TextView tvCvSend;

  @NonNull
  public final LoaderTextView tvSchoolValue;

  @NonNull
  public final LoaderTextView tvLanguage;

  @NonNull
  public final TextView tvCvTitle;

  @NonNull
  public final LoaderTextView tvLanguageValue;

  @NonNull
  public final LoaderTextView tvName;

  @NonNull
  public final LoaderTextView tvToyName;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvInterestValue;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final LoaderTextView tvToyNameMine;

  @NonNull
  public final LoaderTextView tvSecretMoment;

  /**
   * Bound from R.id.view_pager; viewPagerNumber, from R.id.view_pager_number, is a separate
   * TextView beside the pager.
   */
  @NonNull
  public final BannerViewPager<String> viewPager;

  @NonNull
  public final TextView viewPagerNumber;

  /**
   * Not supplied by bind; the constructor finds it under rootView.
   */
  @NonNull
  public final RelativeLayout rlLike;

  public ActivityFriendDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout headerLayout, @NonNull CustomPrimaryGradientBtn primaryGradientButton,
      @NonNull CustomPrimaryYellowBtn primaryYellowButton,
      @NonNull CustomPrimaryGradientBtn secondaryGradientButton,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull CardView cardView,
      @NonNull AppCompatEditText inputEditText,
      @NonNull ActivityUserDeleteAccountBinding deleteAccountBinding,
      @NonNull AppCompatImageView avatarIcon,
      @NonNull ImageView imageView,
      @NonNull LottieAnimationView topAnimation, @NonNull LoaderImageView loaderImage,
      @NonNull LottieAnimationView bottomAnimation, @NonNull LinearLayout infoLayoutOne,
      @NonNull LinearLayout infoLayoutTwo, @NonNull LinearLayout infoLayoutThree,
      @NonNull LinearLayout infoLayoutFour, @NonNull LinearLayout infoLayoutFive,
      @NonNull LinearLayout infoLayoutSix, @NonNull LinearLayout infoLayoutSeven, @NonNull LinearLayout tagLayoutOne, @NonNull LinearLayout tagLayoutTwo,
      @NonNull LinearLayout tagLayoutThree, @NonNull LinearLayout tagLayoutFour, @NonNull LinearLayout tagLayoutFive,
      @NonNull RoundedImageView roundAvatar,
      @NonNull RelativeLayout footerLayoutOne, @NonNull RelativeLayout bottomBarLayout,
      @NonNull RelativeLayout footerLayoutTwo, @NonNull RecyclerView photoList,
      @NonNull RecyclerView commentList, @NonNull RecyclerView giftList,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull CommonNavToolBinding navToolbar,
      @NonNull LoaderTextView nameText, @NonNull AppCompatTextView ageText,
      @NonNull AppCompatTextView genderText, @NonNull LoaderTextView heightText,
      @NonNull LoaderTextView weightText, @NonNull LoaderTextView bodyTypeText,
      @NonNull LoaderTextView educationText, @NonNull LoaderTextView incomeText,
      @NonNull AppCompatTextView hintText, @NonNull TextView bioLabel,
      @NonNull LoaderTextView cityText, @NonNull LoaderTextView distanceText,
      @NonNull TextView interestLabel, @NonNull LoaderTextView signText,
      @NonNull LoaderTextView zodiacText, @NonNull LoaderTextView followerText,
      @NonNull TextView followingText, @NonNull TextView likeText, @NonNull TextView visitText,
      @NonNull LoaderTextView scoreText, @NonNull LoaderTextView rankText,
      @NonNull BannerViewPager bannerPager,
      @NonNull TextView statusText) {
    // Fields take arguments by position, whatever each parameter is called. bind passes
    // R.id.tv_more_details as the parameter named nameText, which lands in tvMoreDetails, and
    // R.id.rv_toy_list as commentList, which lands in rvToyList. Renaming a parameter changes
    // nothing. Moving one shifts every later view into another field or into a failed cast in
    // bind.
    this.rootView = rootView;
    this.appBar = appBarLayout;
    this.bar = toolbar;
    this.headerLayout = headerLayout;
    this.btnLike = primaryGradientButton;
    this.btnNoSayHi = primaryYellowButton;
    this.btnSigHi = secondaryGradientButton;
    this.clLayoutInfo = coordinatorLayout;
    this.cvSayHiView = cardView;
    this.edtCvContent = inputEditText;
    this.inDeleteAccount = deleteAccountBinding;
    this.ivCvBack = avatarIcon;
    this.ivImageLike = imageView;
    this.ivLikeAnimation = topAnimation;
    this.ivPurpose = loaderImage;
    this.likeVideo = bottomAnimation;
    this.llDoubleBtn = infoLayoutOne;
    this.llInterest = infoLayoutTwo;
    this.llLanguage = infoLayoutThree;
    this.llLayoutMoments = infoLayoutFour;
    this.llLayoutToy = infoLayoutFive;
    this.llLayoutToyMine = infoLayoutSix;
    this.llLocation = infoLayoutSeven;
    this.llName = tagLayoutOne;
    this.llSchool = tagLayoutTwo;
    this.llWork = tagLayoutThree;
    this.llTabLayout1 = tagLayoutFour;
    this.llTabLayout2 = tagLayoutFive;
    this.rivUserPic = roundAvatar;
    this.barRv = bottomBarLayout;
    this.rvMoment = photoList;
    this.rvToyList = commentList;
    this.rvToyListMine = giftList;
    this.tagInterest = tagFlowLayout;
    this.toolbar = navToolbar;
    this.tvMoreDetails = nameText;
    this.tvAge = ageText;
    this.tvDescribe = genderText;
    this.tvLocation = heightText;
    this.tvLocationValue = weightText;
    this.tvWork = bodyTypeText;
    this.tvWorkValue = educationText;
    this.tvSchool = incomeText;
    this.tvCvSend = bioLabel;
    this.tvSchoolValue = cityText;
    this.tvLanguage = distanceText;
    this.tvCvTitle = interestLabel;
    this.tvLanguageValue = signText;
    this.tvName = zodiacText;
    this.tvToyName = followerText;
    this.tvInterest = followingText;
    this.tvInterestValue = likeText;
    this.tvLikeNumber = visitText;
    this.tvToyNameMine = scoreText;
    this.tvSecretMoment = rankText;
    this.viewPager = bannerPager;
    this.viewPagerNumber = statusText;
    // Looked up from rootView here rather than passed in, so it is set on every path into the
    // constructor. findViewById searches the whole tree under rootView and returns null when no
    // view has R.id.rl_like. The result is cast to RelativeLayout through the field's type.
    this.rlLike = rootView.findViewById(R.id.rl_like);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Finds the views by id; views the binding does not keep are passed as null. */
  @NonNull
  public static ActivityFriendDetailsBinding bind(@NonNull View view) {
    // The view must be the layout's RelativeLayout root; anything else throws ClassCastException
    // before any lookup runs.
    RelativeLayout root = (RelativeLayout) view;
    // The order must match the constructor's parameter list exactly, because each findViewById
    // result is cast to the type at its position. For example, R.id.iv_purpose becomes a
    // LoaderImageView, R.id.tag_interest a TagFlowLayout and R.id.view_pager a BannerViewPager. A
    // shifted line either throws ClassCastException here or silently puts a view of the same type
    // into the wrong field; the run of LinearLayout and LoaderTextView arguments is where the
    // silent case can happen. An id not present in the tree gives null, which is stored without a
    // check.
    return new ActivityFriendDetailsBinding(root,
        root.findViewById(R.id.app_bar),
        root.findViewById(R.id.bar),
        root.findViewById(R.id.rl_header),
        root.findViewById(R.id.btn_like),
        root.findViewById(R.id.btn_no_say_hi),
        root.findViewById(R.id.btn_sig_hi),
        root.findViewById(R.id.cl_layout_info),
        root.findViewById(R.id.collapsing_toolbar),
        root.findViewById(R.id.cv_say_hi_view),
        root.findViewById(R.id.edt_cv_content),
        ActivityUserDeleteAccountBinding.bind(root.findViewById(R.id.in_delete_account)),
        root.findViewById(R.id.iv_cv_back),
        root.findViewById(R.id.iv_image_like),
        root.findViewById(R.id.iv_like_animation),
        root.findViewById(R.id.iv_purpose),
        root.findViewById(R.id.like_video),
        root.findViewById(R.id.ll_double_btn),
        root.findViewById(R.id.ll_interest),
        root.findViewById(R.id.ll_language),
        root.findViewById(R.id.ll_layout_moments),
        root.findViewById(R.id.ll_layout_toy),
        root.findViewById(R.id.ll_layout_toy_mine),
        root.findViewById(R.id.ll_location),
        root.findViewById(R.id.ll_name),
        root.findViewById(R.id.ll_school),
        root.findViewById(R.id.ll_work),
        root.findViewById(R.id.ll_tab_layout1),
        root.findViewById(R.id.ll_tab_layout2),
        root.findViewById(R.id.riv_user_pic),
        null,
        root.findViewById(R.id.bar_rv),
        null,
        root.findViewById(R.id.rv_moment),
        root.findViewById(R.id.rv_toy_list),
        root.findViewById(R.id.rv_toy_list_mine),
        null,
        root.findViewById(R.id.tag_interest),
        CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)),
        root.findViewById(R.id.tv_more_details),
        root.findViewById(R.id.tv_age),
        root.findViewById(R.id.tv_describe),
        root.findViewById(R.id.tv_location),
        root.findViewById(R.id.tv_location_value),
        root.findViewById(R.id.tv_work),
        root.findViewById(R.id.tv_work_value),
        root.findViewById(R.id.tv_school),
        null,
        root.findViewById(R.id.tv_cv_send),
        root.findViewById(R.id.tv_school_value),
        root.findViewById(R.id.tv_language),
        root.findViewById(R.id.tv_cv_title),
        root.findViewById(R.id.tv_language_value),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_toy_name),
        root.findViewById(R.id.tv_interest),
        root.findViewById(R.id.tv_interest_value),
        root.findViewById(R.id.tv_like_number),
        root.findViewById(R.id.tv_toy_name_mine),
        root.findViewById(R.id.tv_secret_moment),
        root.findViewById(R.id.view_pager),
        root.findViewById(R.id.view_pager_number));
  }

  @NonNull
  public static ActivityFriendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached. Its layout_ attributes
    // produce no LayoutParams until the caller attaches it, for example through
    // setContentView(binding.getRoot()).
    return bind(inflater.inflate(R.layout.activity_friend_details, null, false));
  }
}
