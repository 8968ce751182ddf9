package com.cylalia.buzzee.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The app's check box (the discover filter's purpose boxes). */
public class CustomCheckBox extends AppCompatCheckBox {
    /**
     * Only the constructor used by XML inflation exists, so this box can only be created from a
     * layout.
     */
    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
