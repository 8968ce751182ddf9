package com.cylalia.buzzee.control.ixvenor.ui.activity;

import com.cylalia.buzzee.control.ixvenor.ui.view.VibesEditTextDialog;

/**
 * Connects the greeting edit dialog's confirm event back to the click listener that opened the
 * dialog.
 */
public class GreetingEditCallback implements VibesEditTextDialog.OnTextConfirmListener {
    private final VibesBuildCoasterActivity.GreetingEditClickListener clickListener;

    public GreetingEditCallback(VibesBuildCoasterActivity.GreetingEditClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
