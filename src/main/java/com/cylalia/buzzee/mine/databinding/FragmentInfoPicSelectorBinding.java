/*
 * Holds an AppCompatTextView, a RecyclerView and a TextView under a RelativeLayout root. inflate
 * builds the layout with no parent and looks up btn_trip, recycler and tv_content in order. It
 * either constructs the binding or throws, naming the first id not found.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.mine.R;

public final class FragmentInfoPicSelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnTrip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvContent;

  public FragmentInfoPicSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnTrip, @NonNull RecyclerView recycler,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnTrip = btnTrip;
    this.recycler = recycler;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoPicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and nothing is attached.
    View root = inflater.inflate(R.layout.fragment_info_pic_selector, null, false);
    // Reassigned before each lookup so the failure message identifies the missing view.
    int id = 0;
    missingId: {
      id = R.id.btn_trip;
      AppCompatTextView btnTrip = ViewBindings.findChildViewById(root, id);
      if (btnTrip == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(root, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }
      // All three views were found; the root must be a RelativeLayout or this cast throws.
      return new FragmentInfoPicSelectorBinding((RelativeLayout) root, btnTrip, recycler, tvContent);
    }
    // Reached only by a break, so id is always one of the three looked-up ids.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
