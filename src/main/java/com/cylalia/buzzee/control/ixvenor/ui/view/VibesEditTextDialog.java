/*
 * Bottom sheet for editing a text. It is pre-filled with initialText, keeps a live character
 * counter, and passes the text to OnSaveListener when Save is tapped. Set initialText and listener
 * before the content view is built. The dialog closes on save, on back, or when its window loses
 * focus, and every close posts a delayed q_2.b call on the main handler.
 */
package com.cylalia.buzzee.control.ixvenor.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.view.a_2;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.q_2;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.CommonDialogVibesEditTextBinding;

import app.callback3.DebouncedClickListener;

/**
 * @description 振动过山车 编辑框
 */
public class VibesEditTextDialog extends BaseBottomDialog {

    /**
     * Copied into the input when the content is built; a null or empty value skips the caret move
     * below.
     */
    public String initialText;
    public CommonDialogVibesEditTextBinding binding;
    public OnSaveListener listener;

    public VibesEditTextDialog(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_dialog_vibes_edit_text, null, false);
        binding = CommonDialogVibesEditTextBinding.bind(view);
        return view;
    }

    @Override
    public void onContentViewCreated(@NonNull View view) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        q_2.g();

        // The counter starts from the field's length before initialText is set, and the watcher
        // then keeps it current. Both places pass the length and the fixed 50 to the same format
        // string.
        binding.tvLen.setText(Utils.getApp().getString(R.string.information_interest_notice_text2, binding.edtContent.getText().length(), 50));
        binding.tvIxvenorMatchingsettingsField3Text1.setText(StringUtils.getString(R.string.ixvenor_matchingsettings_field3_text1));
        binding.tvSave.setText(StringUtils.getString(R.string.common_save));

        binding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                binding.tvLen.setText(Utils.getApp().getString(R.string.information_interest_notice_text2, s.length(), 50));
            }
        });

        // Set after the watcher is attached, so the counter already reflects the initial text.
        binding.edtContent.setText(initialText);
        //设置焦点
        binding.edtContent.requestFocus();
        if (!TextUtils.isEmpty(initialText)) {
            // The caret moves to the end only when it sits before it; for a 12-character text with
            // the caret at 0, it moves to 12.
            if (binding.edtContent.getSelectionEnd() < binding.edtContent.getText().toString().length()) {
                binding.edtContent.setSelection(initialText.length());
            }
        }

        binding.ivBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        binding.tvSave.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    // The text is read through a_2.f only when a listener exists; the dialog is
                    // dismissed either way.
                    String content = a_2.f(binding.edtContent);
                    listener.onSaveClick(content);
                }
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Runnable runHideKeybord = new Runnable() {
                    @Override
                    public void run() {
                        q_2.b(Utils.getApp());

                    }
                };
                // The q_2 call runs 50 ms after dismissal, posted to the main thread rather than
                // run inside onDismiss.
                ThreadUtils.getMainHandler().postDelayed(runHideKeybord, 50);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any loss of window focus closes the dialog, which also schedules the delayed call set up
        // in onDismiss.
        if (!hasFocus) {
            dismiss();
        }
    }

    public interface OnSaveListener {

        void onSaveClick(String content);

    }
}
