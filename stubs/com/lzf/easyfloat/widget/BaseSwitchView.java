// Stand-in for EasyFloat's BaseSwitchView (not served): the base of a float window's switch view.
package com.lzf.easyfloat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseSwitchView extends View {
    public BaseSwitchView(Context context) {
        super(context);
    }

    public BaseSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
