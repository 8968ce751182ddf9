/*
 * Groups the rename screen's views: the LinearLayout root, the name input, the nested toolbar
 * binding and the length text. EditToyNameActivity.createBinding finds each view, throws if any is
 * missing, and only then calls the constructor.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;

public final class ActivityEditToyNameBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText nameEdit;

    @NonNull
    public final CommonNavToolBinding toolbar;

    /**
     * Shows the current name length next to the limit of 20; the activity's text watcher refreshes
     * it.
     */
    @NonNull
    public final AppCompatTextView lengthText;

    public ActivityEditToyNameBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatEditText nameEdit,
            @NonNull CommonNavToolBinding toolbar,
            @NonNull AppCompatTextView lengthText
    ) {
        this.rootView = rootView;
        this.nameEdit = nameEdit;
        this.toolbar = toolbar;
        this.lengthText = lengthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
