/*
 * Binds the app-update dialog layout. inflate inflates it detached, fetches eight children with
 * ViewBindings.findChildViewById into typed locals, and passes them, with the root cast to
 * LinearLayout, to the constructor. The constructor keeps six of them plus the root; the close
 * image and the scroll view are taken only as parameters. No lookup is null-checked, so an id
 * missing from the layout reaches the constructor as null instead of stopping inflate.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.mine.R;

public final class DialogfragmentAppUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView updateTitleText;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final CustomPrimaryBtn cancelButton;

    @NonNull
    public final CustomPrimaryBtn confirmButton;

    @NonNull
    public final AppCompatTextView updateContentText;

    /**
     * closeButton and updateContentScroll are the two parameters with no matching field, so they
     * cannot be reached through the binding after construction.
     */
    public DialogfragmentAppUpdateBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView updateTitleText,
                                          @NonNull AppCompatImageView closeButton,
                                          @NonNull LinearLayoutCompat contentLayout,
                                          @NonNull NestedScrollView updateContentScroll,
                                          @NonNull LinearLayout buttonLayout,
                                          @NonNull CustomPrimaryBtn cancelButton,
                                          @NonNull CustomPrimaryBtn confirmButton,
                                          @NonNull AppCompatTextView updateContentText) {
        this.rootView = rootView;
        this.updateTitleText = updateTitleText;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.updateContentText = updateContentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogfragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialogfragment_app_update, null, false);
        // findChildViewById searches beneath root, not root itself, and returns null when no child
        // matches; each assignment to a typed local casts the result, so a view of another class
        // under one of these ids throws ClassCastException here.
        TextView updateTitleText = ViewBindings.findChildViewById(root, R.id.tv_update_title);
        AppCompatImageView closeButton = ViewBindings.findChildViewById(root, R.id.iv_close);
        LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(root, R.id.ll_update_message_parent);
        NestedScrollView updateContentScroll = ViewBindings.findChildViewById(root, R.id.nsv_update);
        LinearLayout buttonLayout = ViewBindings.findChildViewById(root, R.id.ll_update_button);
        CustomPrimaryBtn cancelButton = ViewBindings.findChildViewById(root, R.id.tv_go_update);
        CustomPrimaryBtn confirmButton = ViewBindings.findChildViewById(root, R.id.tv_go_update_force);
        AppCompatTextView updateContentText = ViewBindings.findChildViewById(root, R.id.tv_update_content);
        // Argument order follows the constructor: title, close image, content container, scroll
        // view, button row, the two buttons, then the content text. cancelButton and confirmButton
        // share a type, so swapping them would still compile.
        return new DialogfragmentAppUpdateBinding((LinearLayout) root, updateTitleText, closeButton, contentLayout,
                updateContentScroll, buttonLayout, cancelButton, confirmButton, updateContentText);
    }
}
