/*
 * A ViewBinding type that holds no view references and offers no inflate or bind factory.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPurposeItemBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
