/*
 * Reports a tap on a photo cell to the adapter's listener, passing the cell's position and its
 * LocalMedia.
 */
package com.cylalia.buzzee.appmessage.adapter;

import android.view.View;

public class PhotoClickListener implements View.OnClickListener {

    public final int position;
    public final ReportPhotosAdapter adapter;

    public PhotoClickListener(ReportPhotosAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed when the cell is bound.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPhotoClick(position, adapter.photos.get(position));
        }
    }
}
