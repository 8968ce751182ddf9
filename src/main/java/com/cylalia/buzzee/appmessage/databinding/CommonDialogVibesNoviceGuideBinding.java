/*
 * Binds an already-inflated view by looking up a cancel button and two texts, one after another.
 * Each lookup runs only if the previous one found a view. The first miss ends in an exception
 * naming that id.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.appmessage.R;

import com.cylalia.base.widget.CustomPrimaryBtn;

public final class CommonDialogVibesNoviceGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomPrimaryBtn btnCancel;

    @NonNull
    public final AppCompatTextView tvIxvenorVibersUserguideText1;

    @NonNull
    public final AppCompatTextView tvIxvenorVibersUserguideText2;

    public CommonDialogVibesNoviceGuideBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomPrimaryBtn btnCancel,
            @NonNull AppCompatTextView tvIxvenorVibersUserguideText1,
            @NonNull AppCompatTextView tvIxvenorVibersUserguideText2) {
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.tvIxvenorVibersUserguideText1 = tvIxvenorVibersUserguideText1;
        this.tvIxvenorVibersUserguideText2 = tvIxvenorVibersUserguideText2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonDialogVibesNoviceGuideBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so the single throw at the end reports
        // the right one.
        int id = R.id.btn_cancel;
        // findChildViewById is generic, so its result is typed by the variable it is assigned to.
        // A view of another class under that id throws ClassCastException here.
        CustomPrimaryBtn btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.tv_ixvenor_vibers_userguide_text1;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 != null) {
                id = R.id.tv_ixvenor_vibers_userguide_text2;
                AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
                if (text2 != null) {
                    return new CommonDialogVibesNoviceGuideBinding((LinearLayout) rootView, btnCancel, text1, text2);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btn_cancel is found but the
        // first text is not, id still holds tv_ixvenor_vibers_userguide_text1.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
