/*
 * Implements ViewBinding with no view fields; getRoot returns null, exposing no layout root.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPurposeBinding implements ViewBinding {
    @NonNull

    @Override
    public View getRoot() {
        return null;
    }
}
