/*
 * Dialog about greetings, built entirely in its constructor. The layout is set, the title and
 * first line are formatted with the given count, a fixed line is added, and the back button closes
 * the dialog.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.manager.dialog.BaseDialog;
import com.cylalia.buzzee.base.R;

public class SayHiNewIntroduceDialog extends BaseDialog implements View.OnClickListener {

    public SayHiNewIntroduceDialog(Context context, int saykinum) {
        super(context, R.style.NPS_Theme_Dialog);
        setContentView(R.layout.say_hi_run_out_dialog);

        TextView title = findViewById(R.id.tv_title);
        TextView tv_say_hi = findViewById(R.id.tv_say_hi);
        TextView tv_like = findViewById(R.id.tv_like);
        ImageView ib_back = findViewById(R.id.ib_back);

        // String.format inserts saykinum into both texts. Only a placeholder that accepts an int,
        // such as %d or %s, works; others make it throw.
        tv_say_hi.setText(String.format(f0_2.a(R.string.discover_greeting_notice2), saykinum));
        title.setText(String.format(f0_2.a(R.string.discover_greeting_notice1), saykinum));
        tv_like.setText(f0_2.a(R.string.discover_greeting_notice3));
        ib_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back button is given this listener, so no other view reaches this method.
        if (id == R.id.ib_back) {
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Defers to the base class; nothing extra is released on detach.
        super.onDetachedFromWindow();

    }

}
