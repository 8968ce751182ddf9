/*
 * Builds a single settings row from an inflated layout: a title, a value text and an arrow icon
 * whose visibility can be toggled. setTitle and setContent turn null or empty input into an empty
 * string, and setOnClick reports the row's current title and value to a callback when the row is
 * tapped. EditListener is a dialog listener that carries a reference to its row.
 */
package com.cylalia.buzzee.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.EditInfoDialogFragment;

public class InfoEditLineView extends LinearLayoutCompat {
    public AppCompatTextView titleView;
    public AppCompatTextView contentView;

    public AppCompatImageView enterIcon;


    public InfoEditLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_info_edit_line,this);
        titleView = view.findViewById(R.id.tv_line_title);
        contentView = view.findViewById(R.id.tv_line_content);
        enterIcon = view.findViewById(R.id.iv_line_enter);
    }

    public void setTitle(String title){
        // Empty input clears the title instead of keeping the old one, and the null check skips a
        // view that findViewById did not find.
        if (TextUtils.isEmpty(title)) title = "";
        if (titleView != null){
            titleView.setText(title);
        }
    }

    public void setContent(String content){
        if (TextUtils.isEmpty(content)) content = "";
        if (contentView != null){
            contentView.setText(content);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden arrow frees its space in the row.
     */
    public void setIvNavVisible(boolean isVisible){
        int visible = isVisible ? View.VISIBLE : View.GONE;
        if (enterIcon != null){
            enterIcon.setVisibility(visible);
        }
    }

    /** The row an edit dialog opened from it writes the saved value back into. */
    public static class EditListener implements EditInfoDialogFragment.DialogListener {
        public final InfoEditLineView line;

        public EditListener(InfoEditLineView line) {
            this.line = line;
        }
    }

    public interface OnLineClickListener {
        void onLineClick(String title,String content);
    }

    /**
     * This replaces any earlier click listener on the row. The texts are read at tap time, so
     * later setTitle or setContent calls are reflected, and a null listener makes taps do nothing.
     */
    public void setOnClick(OnLineClickListener listener){
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    String title = titleView.getText().toString();
                    String content = contentView.getText().toString();
                    listener.onLineClick(title,content);
                }
            }
        });
    }
}
