/*
 * Stores greeting text from the edit dialog: it updates the activity's field and label, then
 * writes the text into the coaster info held by ControlManager's controlHelper and saves it.
 */
package com.cylalia.buzzee.control.ixvenor.ui.activity;

import app.call2.ControlManager;
import app.notify.CoasterControl;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesConfigResBean;

import com.cylalia.buzzee.control.ixvenor.ui.view.VibesEditTextDialog;

public class GreetingEditCallback implements VibesEditTextDialog.OnSaveListener {
    private final VibesBuildCoasterActivity.GreetingEditClickListener clickListener;

    public GreetingEditCallback(VibesBuildCoasterActivity.GreetingEditClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Shows the saved greeting and stores it on the card (a new card when none is built yet). */
    @Override
    public void onSaveClick(String content) {
        // The field and label are set before anything is saved, so the screen shows the new text
        // whatever saveCoasterInfo then does.
        clickListener.hostActivity.greetingMessage = content;
        clickListener.hostActivity.binding.tvMessage.setText(content);
        CoasterControl controlHelper = ControlManager.getInstance().controlHelper;
        VibesConfigResBean coasterInfo = controlHelper.ixveNorSession.getCoasterInfo();
        if (coasterInfo == null) {
            coasterInfo = new VibesConfigResBean();
        }
        coasterInfo.setGreetingMessage(content);
        // The greeting is saved with code 2, while gender changes in the activity use code 1.
        controlHelper.saveCoasterInfo(2, coasterInfo);
    }

}
