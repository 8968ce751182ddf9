/*
 * Holds an AppCompatEditText and four AppCompatTextViews under a ConstraintLayout root. inflate
 * builds the layout with no parent, then resolves six child ids in a fixed order inside a labeled
 * block. The first null breaks out to a throw that names that id; if all six are found, the views
 * go to the constructor.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.mine.R;

public final class FragmentCompleteDescribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtDescribe;

  @NonNull
  public final AppCompatTextView tvInformationIntroductionNoticeText1;

  @NonNull
  public final AppCompatTextView tvInformationIntroductionNoticeText2;

  @NonNull
  public final AppCompatTextView tvLen;

  @NonNull
  public final AppCompatTextView tvNext;

  /**
   * inflate checks infoLayout for presence, but it is never stored, so no field exposes the
   * ll_info view.
   */
  public FragmentCompleteDescribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtDescribe, @NonNull LinearLayout infoLayout,
      @NonNull AppCompatTextView tvInformationIntroductionNoticeText1, @NonNull AppCompatTextView tvInformationIntroductionNoticeText2,
      @NonNull AppCompatTextView tvLen, @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.edtDescribe = edtDescribe;
    this.tvInformationIntroductionNoticeText1 = tvInformationIntroductionNoticeText1;
    this.tvInformationIntroductionNoticeText2 = tvInformationIntroductionNoticeText2;
    this.tvLen = tvLen;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_complete_describe, null, false);
    // Starts at 0 but is set before each lookup, so at the throw it names the view that came back
    // null.
    int id = 0;
    // A break from any step skips the return below and reaches the single throw after the block.
    missingId: {
      id = R.id.edt_describe;
      AppCompatEditText edtDescribe = ViewBindings.findChildViewById(root, id);
      if (edtDescribe == null) {
        break missingId;
      }
      id = R.id.ll_info;
      // ll_info is required like the others even though the constructor discards it.
      LinearLayout llInfo = ViewBindings.findChildViewById(root, id);
      if (llInfo == null) {
        break missingId;
      }
      id = R.id.tv_information_introduction_notice_text1;
      AppCompatTextView tvInformationIntroductionNoticeText1 = ViewBindings.findChildViewById(root, id);
      if (tvInformationIntroductionNoticeText1 == null) {
        break missingId;
      }
      id = R.id.tv_information_introduction_notice_text2;
      AppCompatTextView tvInformationIntroductionNoticeText2 = ViewBindings.findChildViewById(root, id);
      if (tvInformationIntroductionNoticeText2 == null) {
        break missingId;
      }
      id = R.id.tv_len;
      AppCompatTextView tvLen = ViewBindings.findChildViewById(root, id);
      if (tvLen == null) {
        break missingId;
      }
      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(root, id);
      if (tvNext == null) {
        break missingId;
      }
      // All six lookups have passed; the root must be a ConstraintLayout or the cast throws.
      return new FragmentCompleteDescribeBinding((ConstraintLayout) root, edtDescribe, llInfo, tvInformationIntroductionNoticeText1, tvInformationIntroductionNoticeText2, tvLen, tvNext);
    }
    // Example: if tv_len is absent, the first four lookups pass, id is R.id.tv_len at the break,
    // and the message reports that resource name.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
