package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.widget.RoundSurfaceView;
import com.cylalia.buzzee.mine.widget.InfoEditLineView;

/**
 * 测试
 */
public final class ActivityTestBinding implements ViewBinding {
    /**
     * Root of the test page.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView testText;

    @NonNull
    public final CommonNavToolBinding commonNavTool;

    /**
     * Holds an InfoEditLineView. avatarRing is passed to the constructor but not stored.
     */
    @NonNull
    public final InfoEditLineView infoLine;

    /**
     * Only testText, commonNavTool and infoLine can be reached after construction.
     */
    public ActivityTestBinding(@NonNull LinearLayoutCompat rootView,
                               @NonNull TextView testText,
                               @NonNull CommonNavToolBinding commonNavTool,
                               @NonNull InfoEditLineView infoLine,
                               @NonNull RoundSurfaceView avatarRing) {
        this.rootView = rootView;
        this.testText = testText;
        this.commonNavTool = commonNavTool;
        this.infoLine = infoLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
