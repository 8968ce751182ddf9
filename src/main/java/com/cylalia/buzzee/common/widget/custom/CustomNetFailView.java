/*
 * Fills a net-fail layout inflated into itself with a title, a message and a reload button whose
 * texts come from f0_2.a. Button clicks go through NetFailClickListener, which forwards them to
 * the ClickCallback set on this view, if any.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.base.R;

public class CustomNetFailView extends RelativeLayout {
    /**
     * Stays null until setCallback is called; clicks before then are ignored by
     * NetFailClickListener.
     */
    public ClickCallback callback;

    public CustomNetFailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_net_fail_view, this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(f0_2.a(R.string.overall_notice_text1));
        TextView tvInfo = findViewById(R.id.tv_content);
        tvInfo.setText(f0_2.a(R.string.overall_notice_text2));
        CustomPrimaryBtn customPrimaryBtn = findViewById(R.id.btn_reload);
        customPrimaryBtn.setText(f0_2.a(R.string.overall_notice_button));
        // The listener reads callback at click time, so setCallback may be called after
        // construction.
        customPrimaryBtn.setOnClickListener(new NetFailClickListener(this));
    }

    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    public interface ClickCallback {
        void onClick(View view);
    }
}
