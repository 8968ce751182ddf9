/*
 * Binds ImageSpec entries to rows inflated from item_select_type, reading each entry's width as
 * the icon drawable, height as its type value and url as the title text. A row gets the select
 * background when its height equals selectedType. Each bind attaches a new ItemClickListener,
 * which reports position, type and title to listener. Callers change selectedType and then call
 * notifyItemChanged so that the affected rows rebind.
 */
package com.luck.camerax.adapter;

import app.imageloading.ImageSpec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.camerax.R;

import gesture.SelectTypeAdapterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for a list of ImageSpec entries; a row is marked when its type (height) equals
 * selectedType, and -1 means nothing is selected.
 */
public class SelectTypeUpLoadAdapter extends RecyclerView.Adapter {

  public List<ImageSpec> items = new ArrayList<ImageSpec>();
  public SelectTypeAdapterListener listener;
  /**
   * Not read while binding; the dialog stores the last clicked position here so it can redraw that
   * row later.
   */
  public int selectedIndex = -1;
  public int selectedType = -1;
  public boolean darkMode = false;
  public Context context;

  /**
   * The given list is stored as is, not copied, so any change the caller makes to it shows up in
   * getItemCount and binding.
   */
  public SelectTypeUpLoadAdapter(Context context, List<ImageSpec> items, int type, boolean darkMode) {
    this.context = context;
    this.items = items;
    this.selectedType = type;
    this.darkMode = darkMode;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    SelectTypeViewHolder viewHolder = (SelectTypeViewHolder) holder;
    // Only the dark branch sets colors, so with darkMode false the row keeps the colors from its
    // layout.
    if (darkMode) {
      viewHolder.root.setBackgroundColor(context.getResources().getColor(R.color.color_1d1d1d));
      viewHolder.title.setTextColor(context.getResources().getColor(R.color.white));
      viewHolder.lineBg.setBackgroundColor(context.getResources().getColor(R.color.color_1d1d1d));
    }
    ImageSpec item = items.get(position);
    // The width field carries a drawable resource id here, not a size.
    viewHolder.icon.setImageResource(item.width);
    // The select background is cleared first, so a recycled row shows the mark only for the
    // selected type.
    viewHolder.selectIcon.setBackgroundResource(0);
    // With selectedType -1, no row is marked, even one whose height is -1. With selectedType 2,
    // only the row whose height is 2 is marked.
    if (selectedType != -1) {
      if (selectedType == item.height) {
        viewHolder.selectIcon.setBackgroundResource(R.drawable.darkmode_status_select);
      }
    }

    viewHolder.title.setText(item.url);
    // A new listener is made on every bind, so a click reports the position and item that were
    // last bound to this row.
    viewHolder.root.setOnClickListener(new ItemClickListener(this, position, item));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View itemView = inflater.inflate(R.layout.item_select_type, viewGroup, false);
    return new SelectTypeViewHolder(itemView);
  }

  /**
   * Looks up the row's views once per holder; each id must exist in item_select_type, or
   * findViewById returns null.
   */
  public class SelectTypeViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public ImageView selectIcon;
    public View lineBg;
    public RelativeLayout root;

    public SelectTypeViewHolder(@NonNull View itemView) {
      super(itemView);
      root = itemView.findViewById(R.id.rl_select);
      icon = itemView.findViewById(R.id.iv_icon);
      title = itemView.findViewById(R.id.tv_title);
      selectIcon = itemView.findViewById(R.id.iv_select_type);
      lineBg = itemView.findViewById(R.id.lineBg);
    }

  }
}
