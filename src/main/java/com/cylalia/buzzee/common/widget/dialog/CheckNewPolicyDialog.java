/*
 * Declares a dialog subclass that reads the tapped view's id without using it, returns a fixed dim
 * amount of 100, and hands its parent a null context.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.view.View;

import com.cylalia.base.manager.dialog.BaseDialog;

public class CheckNewPolicyDialog extends BaseDialog implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public float getDimAmount() {
        return 100.0F;
    }

    protected CheckNewPolicyDialog() {
        super(null);
    }

}
