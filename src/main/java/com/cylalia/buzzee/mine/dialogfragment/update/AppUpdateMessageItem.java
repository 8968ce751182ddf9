/*
 * A horizontal row for one release note: a small circular dot image followed by a text view.
 * Either constructor builds both views through initViews. setContent stores new text and, once the
 * text view exists, shows it there.
 */
package com.cylalia.buzzee.mine.dialogfragment.update;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.emoji.DensityUtils;

import com.cylalia.buzzee.mine.R;

public class AppUpdateMessageItem extends LinearLayoutCompat {
    public AppCompatTextView contentView;
    /**
     * Field initializers run after the super constructor but before initViews, so the text view is
     * created showing this empty string.
     */
    public String content = "";

    public AppUpdateMessageItem(@NonNull Context context) {
        super(context);
        initViews();
    }

    public AppUpdateMessageItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews(){

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setImageResource(R.drawable.circle_acb6b7);
        // A 6 dp square dot with a 12 dp gap before the text.
        LayoutParams params = new LayoutParams((int)DensityUtils.dp2px(getContext(), 6f), (int)DensityUtils.dp2px(getContext(), 6f));
        params.rightMargin = (int)DensityUtils.dp2px(getContext(), 12f);
        imageView.setLayoutParams(params);

        addView(imageView);

        // contentView is always null when initViews runs from a constructor, so the text view is
        // created there; another call would add only a further dot.
        if( contentView == null ){
            contentView = new AppCompatTextView(getContext());
            contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.Base));
            contentView.setTextSize(15f);
            contentView.setText(content);
            // MATCH_PARENT width lets the text take the rest of the row after the dot.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            contentView.setLayoutParams(layoutParams);

            addView(contentView);
        }
    }

    public void setContent(String content){
        this.content = content;
        // Guards calls made before the text view exists; the text is still stored and shown once
        // the view is created.
        if( contentView != null )
            contentView.setText(content);
    }

}
