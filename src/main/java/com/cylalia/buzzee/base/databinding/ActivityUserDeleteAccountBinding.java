/*
 * Binds the views of activity_user_delete_account to named fields. bind walks the layout's
 * required children in a fixed order, stops at the first id it cannot find and throws with that
 * id's resource name. When all of them are present it wraps the toolbar child in a
 * CommonNavToolBinding and passes everything to the constructor. getRoot returns the
 * RelativeLayout root that callers place on screen.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.base.R;

/**
 * A view binding class for the layout resource R.layout.activity_user_delete_account.
 */
public final class ActivityUserDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomPrimaryBtn chatHistoryBtn;

  @NonNull
  public final CustomGreyBtn chatHistoryLeftBtn;

  @NonNull
  public final CustomPrimaryBtn unlikeBtn;

  @NonNull
  public final LinearLayout doubleBtnLayout;

  /**
   * A nested binding built by CommonNavToolBinding.bind from the view with id toolbar, not the raw
   * view itself.
   */
  @NonNull
  public final CommonNavToolBinding toolbar;

  @NonNull
  public final TextView accountTipText;

  @NonNull
  public final TextView accountNameText;

  public ActivityUserDeleteAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomPrimaryBtn chatHistoryBtn, @NonNull CustomGreyBtn chatHistoryLeftBtn,
      @NonNull CustomPrimaryBtn unlikeBtn, @NonNull ImageView ivWarning,
      @NonNull LinearLayout doubleBtnLayout, @NonNull CommonNavToolBinding toolbar,
      @NonNull TextView accountTipText, @NonNull TextView accountNameText) {
    this.rootView = rootView;
    this.chatHistoryBtn = chatHistoryBtn;
    this.chatHistoryLeftBtn = chatHistoryLeftBtn;
    this.unlikeBtn = unlikeBtn;
    this.doubleBtnLayout = doubleBtnLayout;
    this.toolbar = toolbar;
    this.accountTipText = accountTipText;
    this.accountNameText = accountNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if btn_unlike is absent, id still holds
      // R.id.btn_unlike when the block is left, and that name is reported even if later views are
      // also missing.
      id = R.id.btn_chat_history;
      CustomPrimaryBtn chatHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryBtn == null) {
        break missingId;
      }

      id = R.id.btn_chat_history_left;
      CustomGreyBtn chatHistoryLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryLeftBtn == null) {
        break missingId;
      }

      id = R.id.btn_unlike;
      CustomPrimaryBtn unlikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlikeBtn == null) {
        break missingId;
      }

      // iv_warning is checked like the others, so a layout without it also fails here.
      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_double_btn;
      LinearLayout doubleBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleBtnLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it serves as the root view passed to
      // CommonNavToolBinding.bind, which checks its children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call throws its own NullPointerException if a child of the toolbar is missing, before
      // the remaining views here are checked. It also casts the toolbar view to ConstraintLayout.
      CommonNavToolBinding binding_toolbar = CommonNavToolBinding.bind(toolbar);

      id = R.id.tv_account_tip;
      TextView accountTipText = ViewBindings.findChildViewById(rootView, id);
      if (accountTipText == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_name;
      TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityUserDeleteAccountBinding((RelativeLayout) rootView, chatHistoryBtn,
          chatHistoryLeftBtn, unlikeBtn, ivWarning, doubleBtnLayout, binding_toolbar,
          accountTipText, accountNameText);
    }
    // getResourceName gives the full package:type/name form of the id, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
