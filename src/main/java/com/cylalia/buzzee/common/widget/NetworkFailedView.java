package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.cylalia.buzzee.base.R;

/**
 * The bar a tab shows while there is no network connection; the screens only show or hide it.
 */
public class NetworkFailedView extends AppCompatTextView {

    public NetworkFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These are set after super, so text, gravity, colours and padding given in the layout are
        // replaced.
        setText(R.string.network_failed_text);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xFFE53935);
        // 10dp on every side, which is 30px at density 3.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }
}
