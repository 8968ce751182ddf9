/*
 * Wraps an already-inflated view as a FrameLayout and exposes its tv_moment_notice text view.
 * Instances come only from bind, since the constructor is private.
 */
package com.evrano.moment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evrano.moment.R;

/**
 * The moments tab's notice of unread reactions (layout_moment_msg_notice): its frame and text.
 */
public final class LayoutMomentMsgNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView noticeText;

  private LayoutMomentMsgNoticeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView noticeText) {
    this.rootView = rootView;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentMsgNoticeBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException. getRoot returns the FrameLayout
    // type, narrowing the ViewBinding return type for callers.
    return new LayoutMomentMsgNoticeBinding((FrameLayout) rootView, rootView.findViewById(R.id.tv_moment_notice));
  }
}
