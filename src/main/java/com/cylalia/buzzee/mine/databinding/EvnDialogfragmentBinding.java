/*
 * Holds a close icon and three InfoEditLineView rows from a single LinearLayoutCompat layout.
 * inflate creates the layout with no parent and looks up each child with View.findViewById,
 * passing the results directly to the constructor. The constructor stores them under field names
 * that differ from its parameter names.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.widget.InfoEditLineView;

public final class EvnDialogfragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final InfoEditLineView testDebug;

  @NonNull
  public final InfoEditLineView preProductDebug;

  @NonNull
  public final InfoEditLineView productDebug;

  /**
   * Parameters map by position: iconImage goes to ivClose, then the three info lines go to
   * testDebug, preProductDebug and productDebug.
   */
  public EvnDialogfragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconImage, @NonNull InfoEditLineView firstInfoLine,
      @NonNull InfoEditLineView secondInfoLine, @NonNull InfoEditLineView thirdInfoLine) {
    this.rootView = rootView;
    this.ivClose = iconImage;
    this.testDebug = firstInfoLine;
    this.preProductDebug = secondInfoLine;
    this.productDebug = thirdInfoLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EvnDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.evn_dialogfragment, null, false);
    // Whatever findViewById returns for each id is stored as it is; no lookup is checked before
    // construction.
    return new EvnDialogfragmentBinding((LinearLayoutCompat) root, root.findViewById(R.id.iv_close),
        root.findViewById(R.id.test_debug), root.findViewById(R.id.pre_product_debug),
        root.findViewById(R.id.product_debug));
  }
}
