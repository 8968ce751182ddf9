/*
 * Implements ViewBinding with only a getRoot override; it declares no view fields, constructor or
 * factory.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterPicGridImageBinding implements ViewBinding {
	@Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
