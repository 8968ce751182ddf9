/*
 * Shows the final thank-you dialog of the NPS flow, opened from NPSCommentSubmitDialog after a
 * comment is submitted. Its only action is the back button, which dismisses it.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylalia.base.manager.dialog.BaseDialog;
import com.cylalia.buzzee.base.R;

public class NPSOverDialog extends BaseDialog implements View.OnClickListener {



    public NPSOverDialog(@NonNull Context context) {
        super(context, R.style.NPS_Theme_Dialog);
        // Sets the content before the lookups below, which would otherwise return null.
        setContentView(R.layout.layout_sell_system_nps_over);

        ImageButton ivBack = findViewById(R.id.iv_back);
        TextView title = findViewById(R.id.tv_title);
        title.setText("Thank you, your approval is the driving force for us to impove.");

        ivBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            dismiss();
        }
    }
}
