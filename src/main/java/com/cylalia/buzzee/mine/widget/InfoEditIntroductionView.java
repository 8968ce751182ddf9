/*
 * Displays a self-introduction card with a title, the introduction text or a hint when it is
 * empty, and a +20% badge shown while no introduction is set. Taps on the card are handled by an
 * IntroductionClickListener that receives this view. setContent keeps the public content field in
 * step with what is displayed.
 */
package com.cylalia.buzzee.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.cylalia.buzzee.mine.R;

import infoedit.IntroductionClickListener;

public class InfoEditIntroductionView extends ConstraintLayout {

    public AppCompatTextView titleView;
    public AppCompatTextView contentView;
    public TextView progressView;
    /**
     * Starts empty and is replaced only by non-null values passed to setContent.
     */
    public String content = "";
    public InfoEditIntroductionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_info_edit_introduction,this);
        titleView = view.findViewById(R.id.tv_introduce_title);
        titleView.setText(StringUtils.getString(R.string.me_info_edit_text4));

        contentView = view.findViewById(R.id.tv_introduce_content);
        contentView.setHint(StringUtils.getString(R.string.information_introduction_notice_text2));

        progressView = view.findViewById(R.id.tv_introduce_progress);

        RelativeLayout rl_parent = view.findViewById(R.id.rl_parent);
        rl_parent.setOnClickListener(new IntroductionClickListener(this,context));

    }

    public void setTitle(String title){
        // Null or empty titles are ignored, so the default title set in the constructor stays.
        if (TextUtils.isEmpty(title)) return;
        titleView.setText(title);
    }

    public void setContent(String content){
        progressView.setText("+20%");
        // The badge is updated before the null check, so a null value still shows it while the
        // content field and the displayed text stay as they were.
        progressView.setVisibility(!TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (content == null) return;
        this.content = content;
        if (TextUtils.isEmpty(content)){
            // The text set earlier is cleared and the hint is reset, so the hint shows.
            contentView.setText("");
            contentView.setHint(StringUtils.getString(R.string.information_introduction_notice_text2));
        }else {
            contentView.setText(content);
        }
    }
}
