/*
 * Collects a free-text reason after a low score. Submit is enabled only while the comment box has
 * text. On submit the dialog dismisses itself and opens an NPSOverDialog. That new dialog uses the
 * context of the dialog held by the NPSCommentSubmitCallback passed in as the listener. Back only
 * dismisses.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.manager.dialog.BaseDialog;
import com.cylalia.buzzee.base.R;

public class NPSCommentSubmitDialog extends BaseDialog implements View.OnClickListener {


    /**
     * May be null. Submit then does nothing, but back still works.
     */
    public CommentSubmitListener listener;

    public EditText commentInput;

    public NPSCommentSubmitDialog(@NonNull Context context, CommentSubmitListener listener) {
        super(context, R.style.NPS_Theme_Dialog);
        // Must come before the lookups below, which read views from this layout.
        setContentView(R.layout.layout_sell_system_nps_submit);
        ImageButton ivBack = findViewById(R.id.iv_back);
        TextView title = findViewById(R.id.tv_title);
        commentInput = findViewById(R.id.et_comment);
        TextView submit = findViewById(R.id.tv_submit);

        title.setText("We are very sorry for your dissatisfaction, could you tell us the reasons for it?");
        submit.setText(f0_2.a(R.string.chat_setting_report_button1));

        ivBack.setOnClickListener(this);
        submit.setOnClickListener(this);

        // Assigned after the click handlers are attached, which is fine because onClick only reads
        // it when a tap arrives.
        this.listener = listener;

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. Clearing the box to "" disables submit again. Nothing here
                // sets the state before the first edit, so that comes from the layout.
                submit.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });

    }

    @Override
    public void onClick(View v) {
        // This check and the submit check below are separate ifs, not else-if. Each view has its
        // own id, so only one branch runs per tap.
        if (v.getId() == R.id.iv_back) {
            dismiss();
        }
        // Submit does nothing when there is no listener. The listener has to be an
        // NPSCommentSubmitCallback, because its owner's context is used to open the next dialog.
        if (v.getId() == R.id.tv_submit && listener != null) {
            // Dismisses first, so the thank-you dialog opened below is not shown on top of this
            // one.
            dismiss();
            commentInput.getText().toString();
            Context context = ((NPSCommentSubmitCallback) listener).dialog.getContext();
            new NPSOverDialog(context).show();
        }
    }

    /**
     * 評論提交
     */
    public interface CommentSubmitListener {
    }

}
