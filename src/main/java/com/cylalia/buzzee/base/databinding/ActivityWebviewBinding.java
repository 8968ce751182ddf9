/*
 * Binds activity_webview. inflate inflates the layout detached and hands the root to bind. bind
 * finds the failure view, progress bar and web view by id and wraps the header_layout child in a
 * data-binding HeaderLayoutBindingImpl. Callers that already have the view tree can call bind
 * directly.
 */
package com.cylalia.buzzee.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.custom.CustomNetFailView;

/**
 * A view binding class for the layout resource R.layout.activity_webview.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomNetFailView netFailView;

  /**
   * Declared as HeaderLayoutBinding but filled with the HeaderLayoutBindingImpl built in bind.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomNetFailView netFailView, @NonNull HeaderLayoutBinding headerLayout,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.netFailView = netFailView;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_webview, null, false));
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The header binding is constructed directly with a null DataBindingComponent rather than
    // through DataBinderMapperImpl.getDataBinder.
    return new ActivityWebviewBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.net_fail_view),
        new HeaderLayoutBindingImpl(null, rootView.findViewById(R.id.header_layout)),
        rootView.findViewById(R.id.progress_bar), rootView.findViewById(R.id.web_view));
  }
}
