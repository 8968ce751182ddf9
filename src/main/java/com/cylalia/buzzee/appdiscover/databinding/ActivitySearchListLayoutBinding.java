/*
 * Binds the activity_search_list_layout views. inflate inflates the layout detached and passes its
 * root to bind. bind casts the root to RelativeLayout, binds the included navigation bar as a
 * nested CommonNavToolBinding, and finds the result list and the empty-state text view by id.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivitySearchListLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final CommonNavToolBinding navToolbar;

  @NonNull
  public final AppCompatTextView emptyText;

  public ActivitySearchListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonNavToolBinding navToolbar, @NonNull RecyclerView resultList,
      @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.navToolbar = navToolbar;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListLayoutBinding bind(@NonNull View view) {
    RelativeLayout root = (RelativeLayout) view;
    // The nested bar binding comes first to match the constructor's parameter order. R.id.rv_list
    // then lands in resultList and R.id.empty_view in emptyText, each cast to its parameter's
    // type, with null stored if an id is absent.
    return new ActivitySearchListLayoutBinding(root,
        CommonNavToolBinding.bind(root.findViewById(R.id.common_nav)), root.findViewById(R.id.rv_list),
        root.findViewById(R.id.empty_view));
  }

  @NonNull
  public static ActivitySearchListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_list_layout, null, false));
  }
}
