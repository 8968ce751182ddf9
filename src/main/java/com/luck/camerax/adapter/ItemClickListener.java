package com.luck.camerax.adapter;

import app.imageloading.ImageSpec;

import android.view.View;

/**
 * Forwards a row click to the adapter's listener with the bound position, the item's type (height)
 * and its title (url).
 */
public class ItemClickListener implements View.OnClickListener {
  public final ImageSpec item;
  public final int position;
  public final SelectTypeUpLoadAdapter adapter;

  public ItemClickListener(SelectTypeUpLoadAdapter adapter, int position, ImageSpec item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    // The listener is read at click time, so one set after binding still receives clicks; with no
    // listener the click is dropped.
    if (adapter.listener != null) {
      adapter.listener.onItemClick(position, item.height, item.url);
    }
  }
}
