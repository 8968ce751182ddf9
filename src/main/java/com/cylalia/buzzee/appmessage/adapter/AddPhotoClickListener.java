/*
 * Forwards a tap on the add-photo cell of ReportPhotosAdapter to that adapter's listener, and does
 * nothing while no listener is set.
 */
package com.cylalia.buzzee.appmessage.adapter;

import android.view.View;

public class AddPhotoClickListener implements View.OnClickListener {

    public final ReportPhotosAdapter adapter;

    public AddPhotoClickListener(ReportPhotosAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAddClick();
        }
    }

}
