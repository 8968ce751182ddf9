/*
 * Holds a RelativeLayout root, an AppCompatEditText, a VerificationCodeView and five text views.
 * inflate builds the layout with no parent and runs all seven child lookups up front. It then
 * checks the results together and throws a single message naming only the layout if any came back
 * null. Otherwise it constructs the binding, which exposes the root both as rootView and as
 * rootLayout.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.mine.R;

import com.cylalia.buzzee.common.widget.VerificationCodeView;

public final class FragmentCompleteBasicInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because the constructor assigns both from one parameter.
   */
  @NonNull
  public final RelativeLayout rootLayout;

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

  public FragmentCompleteBasicInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText inputEdit, @NonNull VerificationCodeView verificationCode,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel,
      @NonNull AppCompatTextView fifthLabel) {
    this.rootView = rootView;
    this.rootLayout = rootView;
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

  @NonNull
  public static FragmentCompleteBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_complete_basic_info, null, false);
    // Every lookup runs even if an earlier one failed, because the null check happens only after
    // all seven.
    AppCompatEditText inputEdit = ViewBindings.findChildViewById(root, R.id.input_edit);
    VerificationCodeView verificationCode = ViewBindings.findChildViewById(root, R.id.verification_code);
    AppCompatTextView firstLabel = ViewBindings.findChildViewById(root, R.id.first_label);
    AppCompatTextView secondLabel = ViewBindings.findChildViewById(root, R.id.second_label);
    AppCompatTextView thirdLabel = ViewBindings.findChildViewById(root, R.id.third_label);
    AppCompatTextView fourthLabel = ViewBindings.findChildViewById(root, R.id.fourth_label);
    AppCompatTextView fifthLabel = ViewBindings.findChildViewById(root, R.id.fifth_label);
    // One combined test: the binding is built only when all seven views exist.
    if (inputEdit == null || verificationCode == null || firstLabel == null || secondLabel == null
        || thirdLabel == null || fourthLabel == null || fifthLabel == null) {
      // The lookups are not tracked one by one, so the message cannot say which of the seven ids
      // was absent. Each of input_edit, verification_code and first_label through fifth_label has
      // to be checked by hand.
      throw new NullPointerException("Missing required view in fragment_complete_basic_info");
    }
    // The cast requires the layout's root to be a RelativeLayout.
    return new FragmentCompleteBasicInfoBinding((RelativeLayout) root, inputEdit, verificationCode,
        firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel);
  }
}
