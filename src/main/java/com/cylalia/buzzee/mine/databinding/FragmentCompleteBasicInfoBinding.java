package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.common.widget.VerificationCodeView;

/**
 * Holds the views of the basic-info step: an input field, a verification code view and five
 * labels.
 */
public final class FragmentCompleteBasicInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final VerificationCodeView verificationCode;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatTextView fifthLabel;

  /**
   * The five labels are all AppCompatTextView, so a reordered call still compiles but binds the
   * wrong views. All arguments are kept.
   */
  public FragmentCompleteBasicInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText inputEdit, @NonNull VerificationCodeView verificationCode,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel,
      @NonNull AppCompatTextView fifthLabel) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.verificationCode = verificationCode;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
