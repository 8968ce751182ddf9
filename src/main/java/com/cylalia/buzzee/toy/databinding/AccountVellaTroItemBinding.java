/*
 * Implements ViewBinding without binding any views. getRoot returns null rather than an inflated
 * view.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AccountVellaTroItemBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
