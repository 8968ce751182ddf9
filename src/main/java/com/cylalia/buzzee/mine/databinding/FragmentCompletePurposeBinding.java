/*
 * Holds a RecyclerView and two text views under a RelativeLayout root. inflate builds the layout
 * with no parent and resolves rv_purpose, tv_next and tv_purpose_title in that order. It throws
 * naming the first one not found, or else constructs the binding.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.mine.R;

public final class FragmentCompletePurposeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPurpose;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPurposeTitle;

  public FragmentCompletePurposeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPurpose, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvPurposeTitle) {
    this.rootView = rootView;
    this.rvPurpose = rvPurpose;
    this.tvNext = tvNext;
    this.tvPurposeTitle = tvPurposeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletePurposeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_complete_purpose, null, false);
    // Set before each lookup, so after a break it identifies the absent view.
    int id = 0;
    missingId: {
      // This is the first lookup, so a missing rv_purpose is reported even if later ids are also
      // absent.
      id = R.id.rv_purpose;
      RecyclerView rvPurpose = ViewBindings.findChildViewById(root, id);
      if (rvPurpose == null) {
        break missingId;
      }
      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(root, id);
      if (tvNext == null) {
        break missingId;
      }
      id = R.id.tv_purpose_title;
      AppCompatTextView tvPurposeTitle = ViewBindings.findChildViewById(root, id);
      if (tvPurposeTitle == null) {
        break missingId;
      }
      // The cast demands a RelativeLayout root; any other root type throws ClassCastException even
      // though every lookup passed.
      return new FragmentCompletePurposeBinding((RelativeLayout) root, rvPurpose, tvNext, tvPurposeTitle);
    }
    // getResourceName turns the remembered id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
