// Stand-in for PictureSelector 3.0's selection config (the served 3.11.1 has SelectorConfig instead): the
// settings the app writes, under the shrunk names its code uses (the meaning of each is in handOn), and
// handOn, which copies them into a 3.11.1 SelectorConfig so that the served picker (handOnCamera: the
// served camera) runs with them.
package com.luck.picture.lib.config;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;
import java.util.List;

import app.media.picker.SelectedMediaCache;
import app.picture.config.StyleConfig;
import r3.CropConfigProvider;

public final class PictureSelectionConfig {
    private static PictureSelectionConfig current;

    /** Engines, style and listeners: image loader, compress, crop file, image engine, style, result, preview, crop settings, filter. */
    public static Object E0, F0, G0, H0, N0;
    public static StyleConfig I0;
    public static OnResultCallbackListener<LocalMedia> J0;
    public static OnExternalPreviewEventListener K0;
    public static CropConfigProvider L0;

    public int a, j, k, m, z, j0;
    public boolean c, i, F, G, J, K, L, M, N, O, Q, R, U, g0, i0, s0, u0, v0, x0, y0, z0, A0, C0;
    public final List<String> T = new ArrayList<>();
    public final List<String> queryOnlyList = new ArrayList<>();
    public final ArrayList<LocalMedia> selected = new ArrayList<>();

    /** The config being built (a new one if none). */
    public static synchronized PictureSelectionConfig a() {
        if (current == null) current = new PictureSelectionConfig();
        return current;
    }

    /** A new config, which becomes the one being built. */
    public static synchronized PictureSelectionConfig b() {
        current = new PictureSelectionConfig();
        return current;
    }

    /** Starts a 3.11.1 selection from the activity with these settings; returns its builder. */
    public PictureSelectionModel handOn(Activity activity) {
        PictureSelectionModel model = PictureSelector.create(activity).openGallery(a);
        handOn(SelectorProviders.getInstance().getSelectorConfig());
        return model;
    }

    /** Starts a 3.11.1 selection that only takes a picture with the camera (3.0's camera builder); returns its builder. */
    public PictureSelectionCameraModel handOnCamera(Activity activity) {
        PictureSelectionCameraModel model = PictureSelector.create(activity).openCamera(a);
        handOn(SelectorProviders.getInstance().getSelectorConfig());
        return model;
    }

    @SuppressWarnings("unchecked")
    private void handOn(SelectorConfig s) {
        if (j > 0) s.selectionMode = j;
        s.isDirectReturnSingle = c;
        if (k > 0) s.maxSelectNum = k;
        s.maxVideoSelectNum = m;
        if (z > 0) s.imageSpanCount = z;
        s.isDisplayCamera = F;
        s.isGif = G;
        s.isEnablePreviewImage = J;
        s.isEnablePreviewVideo = K;
        s.isEnablePreviewAudio = L;
        s.isPreviewFullScreenMode = M;
        s.isPreviewZoomEffect = N;
        s.isOpenClickSound = O;
        s.isHidePreviewDownload = Q;
        s.isWithVideoImage = R;
        s.isCheckOriginalImage = U;
        s.skipCropList = new ArrayList<>(T);
        s.queryOnlyList = new ArrayList<>(queryOnlyList);
        s.isPageStrategy = g0;
        s.isMaxSelectEnabledMask = i0;
        s.animationMode = j0;
        s.isResultListenerBack = s0;
        s.isActivityResultBack = u0;
        s.isOriginalControl = z0;
        s.isDisplayTimeAxis = A0;
        if (H0 instanceof ImageEngine) s.imageEngine = (ImageEngine) H0;
        else if (E0 instanceof ImageEngine) s.imageEngine = (ImageEngine) E0;
        if (G0 instanceof CropFileEngine) s.cropFileEngine = (CropFileEngine) G0;
        // The crop engine is this run's: the served picker releases its engines as it closes.
        G0 = null;
        if (v0 && F0 instanceof CompressFileEngine) {
            s.compressFileEngine = (CompressFileEngine) F0;
            s.isCompressEngine = true;
        }
        if (I0 != null) {
            PictureSelectorStyle style = new PictureSelectorStyle();
            style.setTitleBarStyle(I0.getTitleBarStyle());
            style.setBottomBarStyle(I0.getBottomNavBarStyle());
            style.setSelectMainStyle(I0.getSelectMainStyle());
            style.setWindowAnimationStyle(I0.getWindowAnimationStyle());
            s.selectorStyle = style;
        }
        s.onResultCallListener = J0;
        s.onExternalPreviewEventListener = K0;
        ArrayList<LocalMedia> chosen = new ArrayList<>(selected);
        chosen.addAll(SelectedMediaCache.selectedMedias);
        // The cache's pictures (the screen's) are now this run's selection, which the served picker empties as it closes.
        SelectedMediaCache.clearSelected();
        s.addAllSelectResult(chosen);
        s.addSelectedPreviewResult(new ArrayList<>(SelectedMediaCache.previewMedias));
    }
}
