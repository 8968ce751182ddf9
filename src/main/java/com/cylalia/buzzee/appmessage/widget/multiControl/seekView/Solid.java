package com.cylalia.buzzee.appmessage.widget.multiControl.seekView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The body of water below a WaveView's wave (WaveView builds it and keeps it; it draws nothing itself). */
public class Solid extends View {
    /**
     * Takes the attribute set, as layout inflation needs. There is no single-argument constructor.
     */
    public Solid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
