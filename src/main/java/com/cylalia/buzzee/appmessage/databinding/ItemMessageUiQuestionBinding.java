/*
 * Implements ViewBinding with no view fields or bind method; getRoot simply returns null.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMessageUiQuestionBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
