package com.cylalia.buzzee.common.widget.loaderviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view of the loader-view widgets (LoaderTextView's sibling). */
public class LoaderImageView extends AppCompatImageView {
    /**
     * Adds nothing to AppCompatImageView; it has only the XML-inflation constructor.
     */
    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
