/*
 * A plain View with only the inflation constructor; it adds no drawing, measuring or touch
 * handling.
 */
package com.luck.camerax.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CaptureOnlyButton extends View {
    public CaptureOnlyButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
