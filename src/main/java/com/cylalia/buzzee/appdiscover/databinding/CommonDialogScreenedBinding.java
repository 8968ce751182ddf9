/*
 * Holds the views of a layout whose root is a LinearLayout. bind receives the already inflated
 * root, casts it, and looks up by id the views it keeps. These are the confirm and reset buttons,
 * a CheckBox, four CustomCheckBox options, three RelativeLayout containers with their labels, a
 * TwoWaySeekBar with its age labels, an AdaptiveTextView and several text views. The constructor
 * copies them into public final fields that callers read directly. The layout is inflated
 * elsewhere, and its root is what bind needs.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appdiscover.R;

import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.appdiscover.widget.AdaptiveTextView;
import com.cylalia.buzzee.appdiscover.widget.PurposeLayout;
import com.cylalia.buzzee.appdiscover.widget.TwoWaySeekBar;
import com.cylalia.buzzee.common.widget.custom.CustomCheckBox;

public final class CommonDialogScreenedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomPrimaryBtn btnConfirm;

  @NonNull
  public final CustomGreyBtn btnReset;

  @NonNull
  public final CheckBox cbPurpose;

  @NonNull
  public final CustomCheckBox rbChating;

  @NonNull
  public final CustomCheckBox rbDating;

  @NonNull
  public final CustomCheckBox rbIntimacy;

  @NonNull
  public final CustomCheckBox rbToy;

  @NonNull
  public final RelativeLayout rvFemale;

  @NonNull
  public final RelativeLayout rvMale;

  @NonNull
  public final RelativeLayout rvUnisex;

  /**
   * Bound from R.id.seekBar, the one id in bind written in camel case rather than with
   * underscores.
   */
  @NonNull
  public final TwoWaySeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AdaptiveTextView tvConstellations;

  @NonNull
  public final AppCompatTextView tvDiscoverSelectConstellationsText14;

  @NonNull
  public final AppCompatTextView tvDiscoverSelectConstellationsText15;

  @NonNull
  public final AppCompatTextView tvDiscoverSelectText1;

  @NonNull
  public final AppCompatTextView tvDiscoverSelectText3;

  @NonNull
  public final AppCompatTextView tvDiscoverSelectText4;

  @NonNull
  public final AppCompatTextView tvFemale;

  @NonNull
  public final AppCompatTextView tvMale;

  @NonNull
  public final AppCompatTextView tvTitleAge;

  @NonNull
  public final AppCompatTextView tvUnisex;

  /**
   * Arguments are taken by position, so this list and the sequence of lookups in bind must stay in
   * step.
   */
  public CommonDialogScreenedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPrimaryBtn btnConfirm, @NonNull CustomGreyBtn btnReset,
      @NonNull CheckBox cbPurpose, @NonNull PurposeLayout purposeLayout,
      @NonNull CustomCheckBox rbChating, @NonNull CustomCheckBox rbDating,
      @NonNull CustomCheckBox rbIntimacy, @NonNull CustomCheckBox rbToy,
      @NonNull RadioGroup optionGroup, @NonNull RelativeLayout rvFemale,
      @NonNull RelativeLayout rvMale, @NonNull RelativeLayout rvUnisex,
      @NonNull TwoWaySeekBar seekBar, @NonNull AppCompatTextView tvAge,
      @NonNull AdaptiveTextView tvConstellations, @NonNull AppCompatTextView tvDiscoverSelectConstellationsText14,
      @NonNull AppCompatTextView tvDiscoverSelectConstellationsText15, @NonNull AppCompatTextView tvDiscoverSelectText1,
      @NonNull AppCompatTextView tvDiscoverSelectText3, @NonNull AppCompatTextView tvDiscoverSelectText4,
      @NonNull AppCompatTextView tvFemale, @NonNull AppCompatTextView tvMale,
      @NonNull AppCompatTextView tvTitleAge, @NonNull AppCompatTextView tvUnisex) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.cbPurpose = cbPurpose;
    this.rbChating = rbChating;
    this.rbDating = rbDating;
    this.rbIntimacy = rbIntimacy;
    this.rbToy = rbToy;
    this.rvFemale = rvFemale;
    this.rvMale = rvMale;
    this.rvUnisex = rvUnisex;
    this.seekBar = seekBar;
    this.tvAge = tvAge;
    this.tvConstellations = tvConstellations;
    this.tvDiscoverSelectConstellationsText14 = tvDiscoverSelectConstellationsText14;
    this.tvDiscoverSelectConstellationsText15 = tvDiscoverSelectConstellationsText15;
    this.tvDiscoverSelectText1 = tvDiscoverSelectText1;
    this.tvDiscoverSelectText3 = tvDiscoverSelectText3;
    this.tvDiscoverSelectText4 = tvDiscoverSelectText4;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvTitleAge = tvTitleAge;
    this.tvUnisex = tvUnisex;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  /**
   * The root must be a LinearLayout, or the cast in the first argument throws ClassCastException
   * before any lookup runs.
   */
  @NonNull
  public static CommonDialogScreenedBinding bind(@NonNull View root) {
    // Each findViewById result is cast to the type of the constructor parameter at the same
    // position. For example, R.id.rb_toy becomes a CustomCheckBox and R.id.tv_constellations an
    // AdaptiveTextView. Ids are matched exactly as declared, including the capital C in the two
    // Constellations ids. A lookup that finds nothing gives null, which is stored unchecked.
    return new CommonDialogScreenedBinding((LinearLayout) root, root.findViewById(R.id.btn_confirm),
        root.findViewById(R.id.btn_reset), root.findViewById(R.id.cb_purpose),
        root.findViewById(R.id.purpose_layout), root.findViewById(R.id.rb_chating),
        root.findViewById(R.id.rb_dating), root.findViewById(R.id.rb_intimacy),
        root.findViewById(R.id.rb_toy), root.findViewById(R.id.rd_group),
        root.findViewById(R.id.rv_female), root.findViewById(R.id.rv_male),
        root.findViewById(R.id.rv_unisex), root.findViewById(R.id.seekBar),
        root.findViewById(R.id.tv_age), root.findViewById(R.id.tv_constellations),
        root.findViewById(R.id.tv_discover_select_Constellations_text14),
        root.findViewById(R.id.tv_discover_select_Constellations_text15),
        root.findViewById(R.id.tv_discover_select_text1), root.findViewById(R.id.tv_discover_select_text3),
        root.findViewById(R.id.tv_discover_select_text4), root.findViewById(R.id.tv_female),
        root.findViewById(R.id.tv_male), root.findViewById(R.id.tv_title_age),
        root.findViewById(R.id.tv_unisex));
  }
}
