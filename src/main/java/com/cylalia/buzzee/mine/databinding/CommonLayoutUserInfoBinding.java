/*
 * A ViewBinding whose only member is getRoot; it holds no reference to any view and has no
 * constructor or factory.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 用户信息布局
 */
public final class CommonLayoutUserInfoBinding implements ViewBinding {
	@Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
