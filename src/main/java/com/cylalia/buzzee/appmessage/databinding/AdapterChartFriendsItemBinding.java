/*
 * Implements ViewBinding with no view fields or factory methods; getRoot simply returns null.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterChartFriendsItemBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
