package com.cylalia.buzzee.mine.dialogfragment.update;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of what a new version brings, listed in the update prompt.
 */
public class AppUpdateMessageItem extends AppCompatTextView {

    public AppUpdateMessageItem(Context context) {
        super(context);
    }

    public void setContent(String content) {
        setText(content);
    }
}
