/*
 * Groups the views of a toolbar layout rooted in a ConstraintLayout: two images, a multi-toy link
 * view and a title text. The constructor only assigns the references it is handed, in parameter
 * order, and leaves the lookup to callers.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appmessage.widget.multiControl.MultiToyLinkView;

public final class CommonToolViberParkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final MultiToyLinkView toyLinkView;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Callers must pass bodyBackgroundView fourth, between secondImage and titleText, to keep the
   * remaining arguments aligned with their fields.
   */
  public CommonToolViberParkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull MultiToyLinkView toyLinkView,
      @NonNull AppCompatImageView secondImage, @NonNull View bodyBackgroundView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.toyLinkView = toyLinkView;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
