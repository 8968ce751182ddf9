// Stand-in for ZoomPreviewPicture (not served): the video view a preview page moves and scales.
package com.ycjiang.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class SmoothVideoView extends VideoView {
    public SmoothVideoView(Context context) {
        super(context);
    }

    public SmoothVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
