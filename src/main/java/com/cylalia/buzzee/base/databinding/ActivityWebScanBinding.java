package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.common.widget.AutoScannerView;

/**
 * A view binding class for the layout resource R.layout.activity_web_scan.
 */
public final class ActivityWebScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout scanFrame;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final TextView scanText;

  public ActivityWebScanBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout scanFrame, @NonNull AppCompatImageView scanIcon,
      @NonNull AutoScannerView scannerView, @NonNull TextView scanText) {
    this.rootView = rootView;
    this.scanFrame = scanFrame;
    this.scanIcon = scanIcon;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
