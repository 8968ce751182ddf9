/*
 * Holds typed references to a report-content layout: a LinearLayout root with an
 * EditTextEventClash input and two text views. bind finds the three children by id in order and
 * throws a NullPointerException naming the first id not found. Otherwise it casts the root to
 * LinearLayout and constructs the binding.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.base.view.EditTextEventClash;
import com.cylalia.buzzee.appmessage.R;

public final class ViewReportContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTextEventClash edReportContent;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvDescription;

  public ViewReportContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextEventClash edReportContent, @NonNull TextView tvContentNum,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.edReportContent = edReportContent;
    this.tvContentNum = tvContentNum;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportContentBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id survives the break and can be turned into
    // a resource name below.
    int id;
    missingId: {
      id = R.id.ed_report_content;
      EditTextEventClash edReportContent = ViewBindings.findChildViewById(rootView, id);
      if (edReportContent == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast fails with a
      // ClassCastException if the layout root is not a LinearLayout.
      return new ViewReportContentBinding((LinearLayout) rootView, edReportContent, tvContentNum,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
