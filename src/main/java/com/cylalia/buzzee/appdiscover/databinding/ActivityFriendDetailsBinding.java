package com.cylalia.buzzee.appdiscover.databinding;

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
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for the friend details screen; every stored field is final and set once in the
 * constructor, so replacing a view means building a new binding.
 */
public final class ActivityFriendDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CustomPrimaryGradientBtn primaryGradientButton;

  @NonNull
  public final AppCompatEditText inputEditText;

  /**
   * Nested binding for an included layout; its views belong to that binding and are reached
   * through it, not through fields here.
   */
  @NonNull
  public final ActivityUserDeleteAccountBinding deleteAccountBinding;

  @NonNull
  public final CustomPrimaryYellowBtn primaryYellowButton;

  @NonNull
  public final CustomPrimaryGradientBtn secondaryGradientButton;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout infoLayoutOne;

  @NonNull
  public final LinearLayout infoLayoutTwo;

  @NonNull
  public final LinearLayout infoLayoutThree;

  @NonNull
  public final LinearLayout infoLayoutFour;

  @NonNull
  public final LinearLayout infoLayoutFive;

  @NonNull
  public final LinearLayout infoLayoutSix;

  @NonNull
  public final LinearLayout infoLayoutSeven;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout tagLayoutOne;

  @NonNull
  public final LinearLayout tagLayoutTwo;

  @NonNull
  public final LinearLayout tagLayoutThree;

  @NonNull
  public final LinearLayout tagLayoutFour;

  @NonNull
  public final LinearLayout tagLayoutFive;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final RoundedImageView roundAvatar;

  @NonNull
  public final LottieAnimationView topAnimation;

  @NonNull
  public final LottieAnimationView bottomAnimation;

  @NonNull
  public final LoaderImageView loaderImage;

  /**
   * Also a nested binding for an included layout, so the toolbar's own child views are reached
   * through it.
   */
  @NonNull
  public final CommonNavToolBinding navToolbar;

  @NonNull
  public final LoaderTextView nameText;

  @NonNull
  public final AppCompatTextView ageText;

  @NonNull
  public final AppCompatTextView genderText;

  @NonNull
  public final LoaderTextView heightText;

  @NonNull
  public final LoaderTextView weightText;

  @NonNull
  public final LoaderTextView bodyTypeText;

  @NonNull
  public final LoaderTextView educationText;

  @NonNull
  public final LoaderTextView incomeText;

  @NonNull
  public final TextView bioLabel;

  @NonNull
  public final LoaderTextView cityText;

  @NonNull
  public final LoaderTextView distanceText;

  @NonNull
  public final TextView interestLabel;

  @NonNull
  public final LoaderTextView signText;

  @NonNull
  public final LoaderTextView zodiacText;

  @NonNull
  public final LoaderTextView followerText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView visitText;

  @NonNull
  public final LoaderTextView scoreText;

  @NonNull
  public final LoaderTextView rankText;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final TextView statusText;

  /**
   * Parameter order differs from field order, so arguments are matched by position, not by name;
   * swapping two views of the same type here would compile and bind the wrong views.
   */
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
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    // primaryGradientButton and secondaryGradientButton share a type, so only their position in
    // the argument list keeps them apart.
    this.primaryGradientButton = primaryGradientButton;
    this.primaryYellowButton = primaryYellowButton;
    this.secondaryGradientButton = secondaryGradientButton;
    this.coordinatorLayout = coordinatorLayout;
    this.cardView = cardView;
    this.inputEditText = inputEditText;
    this.deleteAccountBinding = deleteAccountBinding;
    this.avatarIcon = avatarIcon;
    this.imageView = imageView;
    this.topAnimation = topAnimation;
    this.loaderImage = loaderImage;
    this.bottomAnimation = bottomAnimation;
    // The seven info layouts and five tag layouts are same-typed runs; each is assigned from the
    // parameter of the same name, so reordering the constructor arguments silently swaps them.
    this.infoLayoutOne = infoLayoutOne;
    this.infoLayoutTwo = infoLayoutTwo;
    this.infoLayoutThree = infoLayoutThree;
    this.infoLayoutFour = infoLayoutFour;
    this.infoLayoutFive = infoLayoutFive;
    this.infoLayoutSix = infoLayoutSix;
    this.infoLayoutSeven = infoLayoutSeven;
    this.tagLayoutOne = tagLayoutOne;
    this.tagLayoutTwo = tagLayoutTwo;
    this.tagLayoutThree = tagLayoutThree;
    this.tagLayoutFour = tagLayoutFour;
    this.tagLayoutFive = tagLayoutFive;
    this.roundAvatar = roundAvatar;
    this.bottomBarLayout = bottomBarLayout;
    this.photoList = photoList;
    this.commentList = commentList;
    this.giftList = giftList;
    this.tagFlowLayout = tagFlowLayout;
    this.navToolbar = navToolbar;
    // Several text fields are LoaderTextView while ageText and genderText are AppCompatTextView;
    // code that treats them alike must go by these declared types.
    this.nameText = nameText;
    this.ageText = ageText;
    this.genderText = genderText;
    this.heightText = heightText;
    this.weightText = weightText;
    this.bodyTypeText = bodyTypeText;
    this.educationText = educationText;
    this.incomeText = incomeText;
    this.bioLabel = bioLabel;
    this.cityText = cityText;
    this.distanceText = distanceText;
    this.interestLabel = interestLabel;
    this.signText = signText;
    this.zodiacText = zodiacText;
    this.followerText = followerText;
    this.followingText = followingText;
    this.likeText = likeText;
    this.visitText = visitText;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.bannerPager = bannerPager;
    this.statusText = statusText;
  }

  /**
   * Returns the outer RelativeLayout, not the coordinator layout, even though the coordinator is
   * stored separately.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
