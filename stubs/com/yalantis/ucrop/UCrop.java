// Stand-in for uCrop (not served): a small working crop. start() opens UCropActivity, which cuts the
// source image to the chosen aspect ratio (centred) and writes a JPEG to the destination; the result
// intent carries uCrop's output extras.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    public static final String EXTRA_CROP_TOTAL_DATA_SOURCE = "com.yalantis.ucrop.CropTotalDataSource";
    public static final int RESULT_ERROR = 96;

    static UCropImageEngine imageEngine;
    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
        extras.putStringArrayList(EXTRA_CROP_TOTAL_DATA_SOURCE, dataSource);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.getOptionBundle());
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent intent = new Intent(context, UCropActivity.class).putExtras(extras);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Only the output Uri is read back here. uCrop also has getters for the output width, height,
     * aspect ratio and error.
     */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The crop settings; those that the stand-in's screen has no use for are kept but unused. */
    public static class Options {
        private final Bundle bundle = new Bundle();

        public Bundle getOptionBundle() { return bundle; }

        public void setFreeStyleCropEnabled(boolean enabled) { bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled); }
        public void setCircleDimmedLayer(boolean enabled) { bundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", enabled); }
        public void setShowCropFrame(boolean show) { bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show); }
        public void setShowCropGrid(boolean show) { bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show); }
        public void setHideBottomControls(boolean hide) { bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide); }
        public void setCropOutputPathDir(String dir) { bundle.putString("com.yalantis.ucrop.OutputDir", dir); }
        public void isCropDragSmoothToCenter(boolean smooth) { bundle.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", smooth); }
        public void isUseCustomLoaderBitmap(boolean custom) { bundle.putBoolean("com.yalantis.ucrop.CustomLoaderBitmap", custom); }
        public void setSkipCropMimeType(String... mimeTypes) { bundle.putStringArray("com.yalantis.ucrop.SkipCropMimeType", mimeTypes); }
        public void isForbidCropGifWebp(boolean forbid) { bundle.putBoolean("com.yalantis.ucrop.ForbidCropGifWebp", forbid); }
        public void isForbidSkipMultipleCrop(boolean forbid) { bundle.putBoolean("com.yalantis.ucrop.ForbidSkipMultipleCrop", forbid); }
        public void setMaxScaleMultiplier(float multiplier) { bundle.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", multiplier); }
        public void setStatusBarColor(int color) { bundle.putInt("com.yalantis.ucrop.StatusBarColor", color); }
        public void isDarkStatusBarBlack(boolean dark) { bundle.putBoolean("com.yalantis.ucrop.DarkStatusBarBlack", dark); }
        public void setToolbarColor(int color) { bundle.putInt("com.yalantis.ucrop.ToolbarColor", color); }
        public void setToolbarWidgetColor(int color) { bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color); }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            bundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }
    }
}
