/*
 * Holds the edit-info presenter for the photo options dialog's callback and adds no methods of its
 * own.
 */
package com.cylalia.buzzee.mine.presenter;

import com.cylalia.buzzee.mine.widget.dialog.EditInfoPhotosClickBottomDialog;

public class EditInfoPhotosClickListener implements EditInfoPhotosClickBottomDialog.PhotoClickCallback {

    public final EditInfoPresenter presenter;

    public EditInfoPhotosClickListener(EditInfoPresenter p) { this.presenter = p; }
}
