// Stand-in for ZoomPreviewPicture (not served): what one preview item tells (the app's
// ImagePreviewBean implements it).
package com.ycjiang.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();
}
