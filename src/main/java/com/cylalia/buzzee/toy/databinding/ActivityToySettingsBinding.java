/*
 * Gives the toy settings screen typed access to its views. inflate builds the layout without a
 * parent, binds the included navigation bar through CommonNavToolBinding.bind, finds the other
 * views under the root by id, and passes them all to the constructor, which only stores them. The
 * constructor is public, so a caller may also supply views found some other way.
 */
package com.cylalia.buzzee.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.toy.R;

/**
 * The toy settings screen: the toolbar, the connect switch with its state, the name row (label and
 * the toy's custom name), the strength row and the delete button.
 */
public final class ActivityToySettingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonNavToolBinding toolbar;

    @NonNull
    public final AppCompatImageView ivToyConnect;

    @NonNull
    public final AppCompatTextView tvToyConnect;

    @NonNull
    public final LinearLayout rvLayoutName;

    @NonNull
    public final AppCompatTextView tvToyName;

    @NonNull
    public final AppCompatTextView tvToyValue;

    @NonNull
    public final LinearLayout rvLayoutStrength;

    @NonNull
    public final AppCompatTextView tvToyStrength;

    @NonNull
    public final AppCompatTextView btnDelete;

    /**
     * Five parameters are AppCompatTextView, and nothing but position tells them apart. Passing
     * tvToyName where tvToyValue belongs still compiles and puts text in the wrong place.
     */
    public ActivityToySettingsBinding(@NonNull LinearLayout rootView, @NonNull CommonNavToolBinding toolbar,
                                      @NonNull AppCompatImageView ivToyConnect, @NonNull AppCompatTextView tvToyConnect,
                                      @NonNull LinearLayout rvLayoutName, @NonNull AppCompatTextView tvToyName,
                                      @NonNull AppCompatTextView tvToyValue, @NonNull LinearLayout rvLayoutStrength,
                                      @NonNull AppCompatTextView tvToyStrength, @NonNull AppCompatTextView btnDelete) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivToyConnect = ivToyConnect;
        this.tvToyConnect = tvToyConnect;
        this.rvLayoutName = rvLayoutName;
        this.tvToyName = tvToyName;
        this.tvToyValue = tvToyValue;
        this.rvLayoutStrength = rvLayoutStrength;
        this.tvToyStrength = tvToyStrength;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not generated here.
        View root = inflater.inflate(R.layout.activity_toy_settings, null, false);
        // Argument order must match the constructor's parameters exactly. The root is cast to
        // LinearLayout and throws if it is not one. The findViewById results are not checked, so a
        // missing id reaches the constructor as null.
        return new ActivityToySettingsBinding((LinearLayout) root, CommonNavToolBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.iv_toy_connect), root.findViewById(R.id.tv_toy_connect),
                root.findViewById(R.id.rv_layout_name), root.findViewById(R.id.tv_toy_name),
                root.findViewById(R.id.tv_toy_value), root.findViewById(R.id.rv_layout_strength),
                root.findViewById(R.id.tv_toy_strength), root.findViewById(R.id.btn_delete));
    }
}
