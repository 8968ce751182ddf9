/*
 * Abstract data-binding base for a contacts screen: a back image, two RelativeLayout rows with
 * label and count texts, a total-count text, and a RecyclerView inside a SmartRefreshLayout. The
 * concrete FragmentContactsBindingImpl locates the views and passes them through the constructor;
 * inflate creates it from R.layout.fragment_contacts with no parent.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cylalia.buzzee.appmessage.R;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentContactsBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RelativeLayout mutualLikeLayout;

  @NonNull
  public final RelativeLayout officialLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView mutualLikeLabel;

  @NonNull
  public final AppCompatTextView officialLabel;

  @NonNull
  public final AppCompatTextView mutualLikeCount;

  @NonNull
  public final AppCompatTextView totalCountText;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * Parameters are positional and several share AppCompatTextView, so the compiler cannot catch a
   * swap; the names map tvMessageNoticeText6 to mutualLikeLabel, tvMessageNoticeText7 to
   * officialLabel, tvMutualLikeNumber to mutualLikeCount and tvNumber to totalCountText.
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
    this.listView = rvList;
    this.refreshLayout = smFresh;
    this.mutualLikeLabel = tvMessageNoticeText6;
    this.officialLabel = tvMessageNoticeText7;
    this.mutualLikeCount = tvMutualLikeNumber;
    this.totalCountText = tvNumber;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // The binding component is null and the root comes back unattached to any parent.
    return new FragmentContactsBindingImpl(null, inflater.inflate(R.layout.fragment_contacts, null, false));
  }
}
