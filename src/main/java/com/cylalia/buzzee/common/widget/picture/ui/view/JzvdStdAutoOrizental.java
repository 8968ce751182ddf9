package com.cylalia.buzzee.common.widget.picture.ui.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JiaoZi's standard player whose full screen turns to the video's own orientation: landscape for a
 * video wider than high, portrait otherwise.
 */
public class JzvdStdAutoOrizental extends JzvdStd {

    public JzvdStdAutoOrizental(Context context) {
        super(context);
    }

    public JzvdStdAutoOrizental(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void gotoFullscreen() {
        // A square video, or one whose size is not known yet (no texture view, or 0 by 0), goes to
        // portrait.
        if (textureView != null && textureView.currentVideoWidth > textureView.currentVideoHeight) {
            FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else {
            FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        // Set before super so this switch uses it. The field is static, so the value also stays in
        // place for every player afterwards.
        super.gotoFullscreen();
    }
}
