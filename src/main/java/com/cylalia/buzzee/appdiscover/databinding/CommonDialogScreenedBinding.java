package com.cylalia.buzzee.appdiscover.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.appdiscover.widget.AdaptiveTextView;
import com.cylalia.buzzee.appdiscover.widget.PurposeLayout;
import com.cylalia.buzzee.appdiscover.widget.TwoWaySeekBar;
import com.cylalia.buzzee.common.widget.custom.CustomCheckBox;

/**
 * Binding for the filter dialog; confirm and cancel buttons are of different custom types, which
 * keeps their arguments from being swapped unnoticed.
 */
public final class CommonDialogScreenedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomPrimaryBtn confirmButton;

  @NonNull
  public final CustomGreyBtn cancelButton;

  @NonNull
  public final CheckBox selectAllBox;

  @NonNull
  public final CustomCheckBox optionBoxOne;

  @NonNull
  public final CustomCheckBox optionBoxTwo;

  @NonNull
  public final CustomCheckBox optionBoxThree;

  @NonNull
  public final CustomCheckBox optionBoxFour;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final TwoWaySeekBar rangeSeekBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AdaptiveTextView adaptiveText;

  @NonNull
  public final AppCompatTextView optionTextOne;

  @NonNull
  public final AppCompatTextView optionTextTwo;

  @NonNull
  public final AppCompatTextView optionTextThree;

  @NonNull
  public final AppCompatTextView optionTextFour;

  @NonNull
  public final AppCompatTextView optionTextFive;

  @NonNull
  public final AppCompatTextView optionTextSix;

  @NonNull
  public final AppCompatTextView optionTextSeven;

  @NonNull
  public final AppCompatTextView optionTextEight;

  @NonNull
  public final AppCompatTextView optionTextNine;

  /**
   * purposeLayout and optionGroup are accepted but not stored, so the dialog code has no field for
   * them and must not expect one.
   */
  public CommonDialogScreenedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPrimaryBtn confirmButton, @NonNull CustomGreyBtn cancelButton,
      @NonNull CheckBox selectAllBox, @NonNull PurposeLayout purposeLayout,
      @NonNull CustomCheckBox optionBoxOne, @NonNull CustomCheckBox optionBoxTwo,
      @NonNull CustomCheckBox optionBoxThree, @NonNull CustomCheckBox optionBoxFour,
      @NonNull RadioGroup optionGroup, @NonNull RelativeLayout sectionOne,
      @NonNull RelativeLayout sectionTwo, @NonNull RelativeLayout sectionThree,
      @NonNull TwoWaySeekBar rangeSeekBar, @NonNull AppCompatTextView titleText,
      @NonNull AdaptiveTextView adaptiveText, @NonNull AppCompatTextView optionTextOne,
      @NonNull AppCompatTextView optionTextTwo, @NonNull AppCompatTextView optionTextThree,
      @NonNull AppCompatTextView optionTextFour, @NonNull AppCompatTextView optionTextFive,
      @NonNull AppCompatTextView optionTextSix, @NonNull AppCompatTextView optionTextSeven,
      @NonNull AppCompatTextView optionTextEight, @NonNull AppCompatTextView optionTextNine) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.selectAllBox = selectAllBox;
    // The four option check boxes share one type and are told apart only by position in the
    // argument list.
    this.optionBoxOne = optionBoxOne;
    this.optionBoxTwo = optionBoxTwo;
    this.optionBoxThree = optionBoxThree;
    this.optionBoxFour = optionBoxFour;
    // The three sections are same-typed RelativeLayouts; their order in the arguments decides
    // which field each one fills.
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    // The two-way seek bar is the only range control stored here.
    this.rangeSeekBar = rangeSeekBar;
    this.titleText = titleText;
    this.adaptiveText = adaptiveText;
    // The nine option texts share one type and are assigned by position, so their argument order
    // must match the layout order of the views they stand for.
    this.optionTextOne = optionTextOne;
    this.optionTextTwo = optionTextTwo;
    this.optionTextThree = optionTextThree;
    this.optionTextFour = optionTextFour;
    this.optionTextFive = optionTextFive;
    this.optionTextSix = optionTextSix;
    this.optionTextSeven = optionTextSeven;
    this.optionTextEight = optionTextEight;
    this.optionTextNine = optionTextNine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
