/*
 * Binds an already-inflated view with an edit field, a back icon and three texts. bind looks up
 * six ids in order and throws on the first missing one, then passes the cast views to the
 * constructor. The view found under line_view arrives as the emojiIcon argument and is not kept.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.appmessage.R;

public final class CommonDialogVibesEditTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatEditText edtContent;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvIxvenorMatchingsettingsField3Text1;

    @NonNull
    public final AppCompatTextView tvLen;

    @NonNull
    public final AppCompatTextView tvSave;

    /**
     * emojiIcon is typed as a plain View, so any view class under that id is accepted.
     */
    public CommonDialogVibesEditTextBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatEditText edtContent,
            @NonNull AppCompatImageView ivBack,
            @NonNull View emojiIcon,
            @NonNull AppCompatTextView tvIxvenorMatchingsettingsField3Text1,
            @NonNull AppCompatTextView tvLen,
            @NonNull AppCompatTextView tvSave) {
        this.rootLayout = rootLayout;
        this.edtContent = edtContent;
        this.ivBack = ivBack;
        this.tvIxvenorMatchingsettingsField3Text1 = tvIxvenorMatchingsettingsField3Text1;
        this.tvLen = tvLen;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonDialogVibesEditTextBinding bind(@NonNull View rootView) {
        // Indexes tie ids to arguments: 0, edt_content, goes to edtContent; 1, iv_back, goes to
        // ivBack; 2, line_view, goes to emojiIcon; and 3 to 5 go to the three texts in the listed
        // order.
        int[] ids = {R.id.edt_content, R.id.iv_back, R.id.line_view, R.id.tv_ixvenor_matchingsettings_field3_text1, R.id.tv_len, R.id.tv_save};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The exception names the first missing id's resource name, and later ids are not
                // looked up.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[2] is passed without a cast. The others throw ClassCastException if their layout
        // class does not match.
        return new CommonDialogVibesEditTextBinding((LinearLayout) rootView, (AppCompatEditText) views[0],
                (AppCompatImageView) views[1], views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[4],
                (AppCompatTextView) views[5]);
    }
}
