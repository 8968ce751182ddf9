/*
 * Confirmation dialog built on the ps_cancel_dialog layout. It relabels the title and the two
 * buttons for a delete prompt and handles both button clicks in its own onClick. Cancel dismisses
 * the dialog. Confirm only calls the public listener field, so the caller must set listener and
 * close the dialog itself.
 */
package app.chat.action;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylalia.buzzee.appmessage.R;

public class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    public DeleteConfirmListener listener;

    public DeleteConfirmDialog(@NonNull Context context) {
        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.ps_cancel_dialog);

        // These ids must exist in ps_cancel_dialog; otherwise findViewById returns null and the
        // setText calls below throw.
        TextView tv_title = findViewById(R.id.tv_title);
        TextView btn_cancel = findViewById(R.id.btn_cancel);
        TextView btn_sure = findViewById(R.id.btn_sure);

        tv_title.setText(com.blankj.utilcode.util.f0_2.a(R.string.chat_setting_button4));
        btn_cancel.setText(com.blankj.utilcode.util.f0_2.a(R.string.chat_toy_button2));
        btn_sure.setText(com.blankj.utilcode.util.f0_2.a(R.string.common_delete));

        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_sure) {
            // With no listener set, pressing confirm does nothing and the dialog stays open.
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    // 确认删除时回调
    public interface DeleteConfirmListener {
        void onConfirm();
    }
}
