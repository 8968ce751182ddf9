/*
 * Binds the other-home-page dialog. inflate builds the layout with no parent, finds seven child
 * views by id and passes them to the constructor along with the LinearLayout root. The constructor
 * stores each view under a field named after its view id.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderTextView;

public final class DialogOtherHomePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final RelativeLayout rlStickTop;

  @NonNull
  public final LoaderTextView tvStickTop;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final RecyclerView rvOperation;

  @NonNull
  public final SwitchButton swbStick;

  /**
   * Parameter names differ from the fields they fill: backButton goes to ibBack, headerLayout to
   * rlStickTop, pageList to rvOperation, toggleSwitch to swbStick, loaderText to tvStickTop,
   * nameText to tvName and bioText to tvAge.
   */
  public DialogOtherHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView pageList, @NonNull SwitchButton toggleSwitch,
      @NonNull LoaderTextView loaderText, @NonNull AppCompatTextView nameText,
      @NonNull TextView bioText) {
    this.rootView = rootView;
    this.ibBack = backButton;
    this.tvAge = bioText;
    this.rlStickTop = headerLayout;
    this.tvStickTop = loaderText;
    this.tvName = nameText;
    this.rvOperation = pageList;
    this.swbStick = toggleSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_other_home_page, null, false);
    // findViewById takes each view type from the parameter it fills. A lookup out of order
    // therefore still compiles, and then either throws ClassCastException at runtime or silently
    // swaps two views of compatible types, such as tv_name and tv_age.
    return new DialogOtherHomePageBinding((LinearLayout) root, root.findViewById(R.id.ib_back),
        root.findViewById(R.id.rl_stick_top), root.findViewById(R.id.rv_operation),
        root.findViewById(R.id.swb_stick), root.findViewById(R.id.tv_stick_top),
        root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_age));
  }
}
