package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.base.widget.CustomPrimaryGradientBtn;
import com.cylalia.buzzee.common.widget.DrawableTextView;

/**
 * View binding for the question dialog, holding the option list, texts and confirm button.
 */
public final class DialogQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomPrimaryGradientBtn confirmButton;

  @NonNull
  public final DrawableTextView hintText;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * All six views are stored as given; the two text views share a type, so argument order matters.
   */
  public DialogQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomPrimaryGradientBtn confirmButton, @NonNull DrawableTextView hintText,
      @NonNull RecyclerView optionList, @NonNull AppCompatTextView questionText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.hintText = hintText;
    this.optionList = optionList;
    this.questionText = questionText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the dialog's root ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
