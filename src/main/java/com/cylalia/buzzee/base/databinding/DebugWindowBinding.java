/*
 * Holds the debug window's root LinearLayout and fifteen TextViews: thirteen btn fields and the
 * two tvSayHi fields. The class has no inflate or bind method, so a caller must find the views and
 * pass them to the constructor. getRoot returns the LinearLayout.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource R.layout.debug_window (TestDialog finds the views).
 */
public final class DebugWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView btnCallLogToast;
  @NonNull
  public final TextView btnCallToast;
  @NonNull
  public final TextView btnClose;
  @NonNull
  public final TextView btnCompleteInfo;
  @NonNull
  public final TextView btnCrash;
  @NonNull
  public final TextView btnDisconnect;
  @NonNull
  public final TextView btnIntimacyValue;
  @NonNull
  public final TextView btnMultiLanguage;
  @NonNull
  public final TextView btnOpenVideoVoice;
  @NonNull
  public final TextView btnReconnect;
  @NonNull
  public final TextView btnTest;
  @NonNull
  public final TextView btnToy;
  @NonNull
  public final TextView btnYtest;
  /**
   * The two tv fields are TextViews like the buttons. Their type alone does not tell them apart.
   */
  @NonNull
  public final TextView tvSayHiNumber;
  @NonNull
  public final TextView tvSayHiTime;

  /**
   * All parameters after the root are TextViews in field order. Swapping two arguments still
   * compiles, but each field would then hold the wrong view.
   */
  public DebugWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCallLogToast,
      @NonNull TextView btnCallToast, @NonNull TextView btnClose, @NonNull TextView btnCompleteInfo,
      @NonNull TextView btnCrash, @NonNull TextView btnDisconnect, @NonNull TextView btnIntimacyValue,
      @NonNull TextView btnMultiLanguage, @NonNull TextView btnOpenVideoVoice,
      @NonNull TextView btnReconnect, @NonNull TextView btnTest, @NonNull TextView btnToy,
      @NonNull TextView btnYtest, @NonNull TextView tvSayHiNumber, @NonNull TextView tvSayHiTime) {
    this.rootView = rootView;
    this.btnCallLogToast = btnCallLogToast;
    this.btnCallToast = btnCallToast;
    this.btnClose = btnClose;
    this.btnCompleteInfo = btnCompleteInfo;
    this.btnCrash = btnCrash;
    this.btnDisconnect = btnDisconnect;
    this.btnIntimacyValue = btnIntimacyValue;
    this.btnMultiLanguage = btnMultiLanguage;
    this.btnOpenVideoVoice = btnOpenVideoVoice;
    this.btnReconnect = btnReconnect;
    this.btnTest = btnTest;
    this.btnToy = btnToy;
    this.btnYtest = btnYtest;
    this.tvSayHiNumber = tvSayHiNumber;
    this.tvSayHiTime = tvSayHiTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root LinearLayout passed to the constructor is what callers get as the window's content.
    return rootView;
  }
}
