/*
 * Handles taps on the add-avatar cell of CompletePicSelectorGridImageAdapter. When the adapter has
 * a selection listener, it logs an "add avatar" event and opens the fragment's picture-source
 * bottom dialog. The dialog is created on the first tap and stored on the fragment, so later taps
 * reuse it. It is built with a PicSourceDialogCallback bound to that same fragment.
 */
package com.cylalia.buzzee.mine.adapter;

import android.view.View;

import app.chat3.ActionLogger;
import app.completeinfo.PicSourceDialogCallback;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.common.widget.dialog.PicSelectWithPictureBottomDialog;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePicSelectorFragment;

public class AddAvatarClickListener implements View.OnClickListener {

    public final CompletePicSelectorGridImageAdapter adapter;

    public AddAvatarClickListener(CompletePicSelectorGridImageAdapter imageAdapter) {
        adapter = imageAdapter;
    }

    @Override
    public void onClick(View v) {
        // With no selection listener the tap does nothing, and the event is not logged either.
        if (adapter.selectionListener != null) {
            // The cast requires the adapter's listener to be a
            // CompletePicSelectorFragmentItemListener; any other type throws ClassCastException
            // here.
            CompletePicSelectorFragment.CompletePicSelectorFragmentItemListener listener
                    = (CompletePicSelectorFragment.CompletePicSelectorFragmentItemListener) adapter.selectionListener;

            LogLoginBean logEntity = new LogLoginBean("add avatar", "add");
            ActionLogger.LoggerHolder.instance.logEvent("Y0002", logEntity);

            CompletePicSelectorFragment fragment = listener.getFragment();

            // The cancel settings are applied only when the dialog is created, so a reused dialog
            // keeps them.
            if (fragment.pictureDialog == null) {
                fragment.pictureDialog = new PicSelectWithPictureBottomDialog(
                        fragment.getActivity(), new PicSourceDialogCallback(fragment));
                fragment.pictureDialog.setCancelable(true);
                fragment.pictureDialog.setCanceledOnTouchOutside(true);
            }
            fragment.pictureDialog.show();
        }
    }
}
