package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderTextView;

/**
 * Holds the root and seven child views of the home page dialog; each field is final and assigned
 * exactly once.
 */
public final class DialogOtherHomePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LoaderTextView loaderText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final RecyclerView pageList;

  @NonNull
  public final SwitchButton toggleSwitch;

  /**
   * Parameters follow a different order than the fields, with the header second and the bio text
   * last; swapping two views of the same type would compile without error.
   */
  public DialogOtherHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView pageList, @NonNull SwitchButton toggleSwitch,
      @NonNull LoaderTextView loaderText, @NonNull AppCompatTextView nameText,
      @NonNull TextView bioText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bioText = bioText;
    this.headerLayout = headerLayout;
    this.loaderText = loaderText;
    this.nameText = nameText;
    this.pageList = pageList;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
