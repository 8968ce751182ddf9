package com.cylalia.buzzee.appmessage.widget;

import android.view.View;

import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.q_2;
import com.cylalia.buzzee.common.manager.SensitiveWordManager;

import app.callback3.DebouncedClickListener;

/**
 * 发送菜单
 */
public class SendClickListener extends DebouncedClickListener {

    public final ChatBottomMultiFunctionView owner;

    public SendClickListener(ChatBottomMultiFunctionView owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (owner.textLength) {

            // Blank or empty text, per g0_2.c, is not sent.
            if(owner.clickListener != null && owner.editText != null && !g0_2.c(owner.editText.getText())) {
                //回调
                owner.clickListener.onRequestSendMessage(owner.editText.getText().toString());

                // The message is sent before this check; the box is cleared only when it holds no
                // sensitive word, otherwise the text is kept and q_2.c is called on
                // owner instead.
                if (!SensitiveWordManager.getInstance().containsSensitiveWord(owner.editText.getText().toString())) {
                    owner.editText.setText("");
                } else {
                    q_2.c(owner);
                }
            }
        } else {
            //切换输入方式
            owner.editText.setVisibility(View.GONE);
            owner.recordButton.setVisibility(View.VISIBLE);
            owner.sendButton.setVisibility(View.GONE);
            owner.textButton.setVisibility(View.VISIBLE);
            // Switching to voice calls q_2.c on owner and closes the multi panel, so only the
            // voice button stays on screen.
            q_2.c(owner);
            owner.hideMultiPanel();
        }
    }
}
