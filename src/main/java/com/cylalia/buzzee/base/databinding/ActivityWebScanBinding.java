/*
 * Holds views of activity_web_scan. inflate builds the layout detached, looks up the frame, back
 * icon, scanner area and input-code text by id, and passes them to the constructor, which maps its
 * parameter names onto the field names.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.AutoScannerView;

/**
 * A view binding class for the layout resource R.layout.activity_web_scan.
 */
public final class ActivityWebScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivScanBack;

  @NonNull
  public final TextView tvInputCode;

  /**
   * Parameters are renamed on the way in: scanFrame becomes frameLayout, scanIcon becomes
   * ivScanBack and scanText becomes tvInputCode.
   */
  public ActivityWebScanBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout scanFrame, @NonNull AppCompatImageView scanIcon,
      @NonNull AutoScannerView scannerView, @NonNull TextView scanText) {
    this.rootView = rootView;
    this.frameLayout = scanFrame;
    this.ivScanBack = scanIcon;
    this.tvInputCode = scanText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebScanBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_web_scan, null, false);
    // Arguments must match the constructor's order; the scan_area view is passed in the
    // AutoScannerView position, so it must be of that type.
    return new ActivityWebScanBinding((RelativeLayout) root, root.findViewById(R.id.frameLayout),
        root.findViewById(R.id.iv_scan_back), root.findViewById(R.id.scan_area),
        root.findViewById(R.id.tv_input_code));
  }
}
