package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding base for the contacts fragment with its list, refresh layout and counters.
 */
public abstract class FragmentContactsBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RelativeLayout mutualLikeLayout;

  @NonNull
  public final RelativeLayout officialLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smFresh;

  @NonNull
  public final AppCompatTextView tvMessageNoticeText6;

  @NonNull
  public final AppCompatTextView tvMessageNoticeText7;

  @NonNull
  public final AppCompatTextView tvMutualLikeNumber;

  @NonNull
  public final AppCompatTextView tvNumber;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * The last parameter, tvOfficialNumber, is accepted but not stored in any field.
   */
  public FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, RelativeLayout mutualLikeLayout, RelativeLayout officialLayout,
      RecyclerView rvList, SmartRefreshLayout smFresh, AppCompatTextView tvMessageNoticeText6,
      AppCompatTextView tvMessageNoticeText7, AppCompatTextView tvMutualLikeNumber,
      AppCompatTextView tvNumber, AppCompatTextView tvOfficialNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.mutualLikeLayout = mutualLikeLayout;
    this.officialLayout = officialLayout;
    this.rvList = rvList;
    this.smFresh = smFresh;
    this.tvMessageNoticeText6 = tvMessageNoticeText6;
    this.tvMessageNoticeText7 = tvMessageNoticeText7;
    this.tvMutualLikeNumber = tvMutualLikeNumber;
    this.tvNumber = tvNumber;
  }
}
