// Stand-in for ZoomPreviewPicture's PhotoViewAttacher (not served): its tap listener types.
package com.ycjiang.uk.co.senab2.photoview2;

import android.view.View;

public class d_2 {
    /** Told of a tap on the photo (b, with the tap's place) or outside it (a). */
    public interface e_2 {
        void a();

        void b(View view, float x, float y);
    }

    /** Told of a tap anywhere on the view. */
    public interface h_2 {
        void onViewTap(View view, float x, float y);
    }
}
