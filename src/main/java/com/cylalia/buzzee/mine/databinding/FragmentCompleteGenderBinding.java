/*
 * Holds a RecyclerView and four text views under a ConstraintLayout root. inflate builds the
 * layout detached, then looks up rv_gender, tv_gender_tip1, tv_gender_tip2, tv_gender_title and
 * tv_next in that order. It breaks to a throw that names the first missing id, or else passes all
 * five views to the constructor.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.mine.R;

public final class FragmentCompleteGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGender;

  @NonNull
  public final TextView tvGenderTip1;

  @NonNull
  public final TextView tvGenderTip2;

  @NonNull
  public final AppCompatTextView tvGenderTitle;

  @NonNull
  public final AppCompatTextView tvNext;

  public FragmentCompleteGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGender, @NonNull TextView tvGenderTip1,
      @NonNull TextView tvGenderTip2, @NonNull AppCompatTextView tvGenderTitle,
      @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.rvGender = rvGender;
    this.tvGenderTip1 = tvGenderTip1;
    this.tvGenderTip2 = tvGenderTip2;
    this.tvGenderTitle = tvGenderTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller attaches it.
    View root = inflater.inflate(R.layout.fragment_complete_gender, null, false);
    // Remembers which id is being searched so the failure message can name it.
    int id = 0;
    missingId: {
      id = R.id.rv_gender;
      // Each lookup follows the same pattern: set id, search under the root, and break out on
      // null.
      RecyclerView rvGender = ViewBindings.findChildViewById(root, id);
      if (rvGender == null) {
        break missingId;
      }
      id = R.id.tv_gender_tip1;
      TextView tvGenderTip1 = ViewBindings.findChildViewById(root, id);
      if (tvGenderTip1 == null) {
        break missingId;
      }
      id = R.id.tv_gender_tip2;
      TextView tvGenderTip2 = ViewBindings.findChildViewById(root, id);
      if (tvGenderTip2 == null) {
        break missingId;
      }
      id = R.id.tv_gender_title;
      AppCompatTextView tvGenderTitle = ViewBindings.findChildViewById(root, id);
      if (tvGenderTitle == null) {
        break missingId;
      }
      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(root, id);
      if (tvNext == null) {
        break missingId;
      }
      // Reached only when all five views exist; the cast requires a ConstraintLayout root.
      return new FragmentCompleteGenderBinding((ConstraintLayout) root, rvGender, tvGenderTip1, tvGenderTip2, tvGenderTitle, tvNext);
    }
    // Example: a layout with both tips but no tv_gender_title stops at the fourth lookup, and the
    // message reports tv_gender_title.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
