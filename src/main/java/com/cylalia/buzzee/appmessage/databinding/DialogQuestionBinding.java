/*
 * Binds a question dialog layout: a send button, a refresh text, an options list and two text
 * views under a ConstraintLayout root. bind looks each child up by ID, fails fast if any is
 * absent, and hands the results to the constructor, which just stores them.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.appmessage.R;

import com.cylalia.base.widget.CustomPrimaryGradientBtn;
import com.cylalia.buzzee.common.widget.DrawableTextView;

public final class DialogQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomPrimaryGradientBtn btnSendQuestion;

  @NonNull
  public final DrawableTextView dtvRefresh;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvAnswerTips;

  public DialogQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomPrimaryGradientBtn btnSendQuestion, @NonNull DrawableTextView dtvRefresh,
      @NonNull RecyclerView rvOptions, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvAnswerTips) {
    this.rootView = rootView;
    this.btnSendQuestion = btnSendQuestion;
    this.dtvRefresh = dtvRefresh;
    this.rvOptions = rvOptions;
    this.tvQuestion = tvQuestion;
    this.tvAnswerTips = tvAnswerTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    // The order of ids must match the casts below: views[i] is cast to the type of the constructor
    // argument at the same position, so reordering one without the other throws
    // ClassCastException.
    int[] ids = {R.id.btn_send_question, R.id.dtv_refresh, R.id.rv_options, R.id.tv_question, R.id.tv_answer_tips};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no match exists.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The first missing ID stops the loop; for example with rv_options absent, i is 2 and the
        // message carries that ID's resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new DialogQuestionBinding((ConstraintLayout) rootView, (CustomPrimaryGradientBtn) views[0],
        (DrawableTextView) views[1], (RecyclerView) views[2], (AppCompatTextView) views[3],
        (AppCompatTextView) views[4]);
  }
}
