/*
 * Holds the privacy-agreement dialog's LinearLayout root, one primary button and four text views,
 * all supplied by the caller through the constructor. The class looks up no views itself, and
 * getRoot returns the stored root.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomPrimaryBtn;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomPrimaryBtn agreeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order (content, agree, notice, policy, title) differs from field order, so callers
   * must match the parameters by position.
   */
  public DialogPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull CustomPrimaryBtn agreeButton,
      @NonNull TextView noticeText, @NonNull TextView policyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.contentText = contentText;
    this.noticeText = noticeText;
    this.policyText = policyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
