package com.cylalia.buzzee.toy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding only in form: nothing is bound and getRoot returns null.
 */
public final class ItemIndicatorBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
