/*
 * Bottom dialog that builds a two-entry vertical list of upload types, 1 and 2, and shows it
 * through SelectTypeUpLoadAdapter, with the current type marked. Dark mode changes the list
 * background, the panel background and which icon each entry uses. Tapping a row passes its type
 * and title to the ResultCallback, moves the adapter's selection to that row, asks the adapter to
 * refresh the affected rows and closes the dialog.
 */
package com.luck.camerax.dialog;

import app.imageloading.ImageSpec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.f0_2;
import com.luck.camerax.R;
import com.luck.camerax.adapter.SelectTypeUpLoadAdapter;
import com.cylalia.base.manager.dialog.BaseBottomDialog;

import gesture.ResultCallback;
import gesture.SelectTypeAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectTypeDialog extends BaseBottomDialog {
  public Context context;
  public RecyclerView list;
  public SelectTypeUpLoadAdapter adapter;
  /**
   * Passed to the adapter as its initial selectedType: 1 or 2 marks the matching row, any other
   * value marks none.
   */
  public int type;//当前选中的上传资料类型
  public ResultCallback listener;
  public View bgView;
  public boolean darkMode = false;

  public PictureSelectTypeDialog(Context context, int type, boolean darkMode, ResultCallback listener) {
    super(context, R.style.BottomDialog);
    this.context = context;
    this.listener = listener;
    this.type = type;
    this.darkMode = darkMode;
  }

  @Override
  public View createContentView() {
    LayoutInflater inflater = LayoutInflater.from(context);
    // getRootView on a view that has no parent returns that view itself, so this is the inflated
    // layout root.
    return inflater.inflate(R.layout.picture_select_type_dialog, null, false).getRootView();
  }

  @Override
  public void onContentViewCreated(View contentView) {
    list = contentView.findViewById(R.id.rv_list);
    bgView = contentView.findViewById(R.id.view_bg);
    // Only dark mode overrides these backgrounds; otherwise the layout's own ones stay.
    if (darkMode){
      list.setBackgroundColor(context.getResources().getColor(R.color.color_1d1d1d));
      bgView.setBackground(context.getResources().getDrawable(R.drawable.shape_select_dialog_radius18));
    }

    list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    List<ImageSpec> group = new ArrayList<>();
    int icon = R.drawable.icon_sm_heart_black;
    if (darkMode){
      icon = R.drawable.icon_sm_heart;
    }
    // Each entry carries an icon, a type value and a title; this one is type 1, and the next is
    // type 2.
    group.add(new ImageSpec(icon, 1, f0_2.a(R.string.moments_notice_text4)));
    icon = R.drawable.icon_sm_mutullove_black;
    if (darkMode){
      icon = R.drawable.icon_sm__mutullove;
    }
    group.add(new ImageSpec(icon, 2, f0_2.a(R.string.moments_notice_text3)));

    adapter = new SelectTypeUpLoadAdapter(context, group, type, darkMode);
    list.setAdapter(adapter);
    adapter.listener = new SelectTypeAdapterListener() {
      @Override
      public void onItemClick(int position, int type, String title) {
        if (listener != null) {
          // The caller is told before the selection changes and before the dialog is dismissed.
          listener.onResult(type, title);
        }
        adapter.selectedType = adapter.items.get(position).height;
        // The previous index is kept so its row can rebind without the mark; -1 means no earlier
        // click, so no old row is notified. Example: previous 0, tap 1 gives a rebind of rows 0
        // and 1.
        int i = adapter.selectedIndex;
        adapter.selectedIndex = position;
        if (i > -1) {
          adapter.notifyItemChanged(i);
        }
        adapter.notifyItemChanged(adapter.selectedIndex);
        adapter.notifyItemChanged(position);
        // Dismissed last, after the adapter state is updated.
        PictureSelectTypeDialog.this.dismiss();
      }
    };
  }
}
