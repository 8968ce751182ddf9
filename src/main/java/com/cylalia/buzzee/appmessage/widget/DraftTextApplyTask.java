/*
 * Second step of applying a draft: on the UI thread it writes the span-built text from
 * DraftTextSpanTask into the input field, clears the static isApplyingDraft flag, and moves the
 * cursor to the end when it is not already there.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.text.TextUtils;

public class DraftTextApplyTask implements Runnable {
    public final DraftTextSpanTask spanTask;
    public DraftTextApplyTask(DraftTextSpanTask spanTask) { this.spanTask = spanTask; }

    @Override
    public void run() {
        spanTask.outer.editText.setText(spanTask.builder);
        /* 拉取草稿结束重置 */
        ChatBottomMultiFunctionView.isApplyingDraft = false;


        if (!TextUtils.isEmpty(spanTask.outer.editText.getText())) {
            if (spanTask.outer.editText.getSelectionEnd() <
                    spanTask.outer.editText.getText().toString().length()) {
                spanTask.outer.editText.setSelection(spanTask.outer.editText.getText().length());
            }
        }
    }
}
