/*
 * Reacts to soft keyboard height changes for the chat bottom bar. A nonzero height focuses the
 * input, makes the multi-function layout invisible and asks the owner's listener to scroll to the
 * bottom. A zero height shows the layout again when the emoji button is selected or openPanel is
 * set, and hides the panel otherwise.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.view.View;

import com.blankj.utilcode.util.q_2;

import app.common.CommonUtils;

/**
 * 监听软键盘的开关状态
 */
public class KeyboardStateListener implements q_2.a_2 {

    public final ChatBottomMultiFunctionView owner;

    public KeyboardStateListener(ChatBottomMultiFunctionView owner) {
        this.owner = owner;
    }

    @Override
    public void a(int height) {

        // 第一次回调需要过滤
        if(!owner.enableTouch) {
            owner.enableTouch = true;
            return;
        }

        // 切换软键盘的状态
        if (height != 0) {
            // 打开键盘的状态
            owner.editText.requestFocus();
            // INVISIBLE rather than GONE keeps the layout's space, so the bar does not jump while
            // the keyboard covers that area.
            owner.multiLayout.setVisibility(View.INVISIBLE);
            if (owner.clickListener != null) {
                owner.clickListener.onRequestScrollToBottom();
            }
        } else { // 为 0 是关闭软键盘
            if ((owner.multiLayout.getVisibility() == View.INVISIBLE || owner.multiLayout.getVisibility() == View.VISIBLE) && (owner.emojiButton.isSelected() || owner.openPanel)) {
                if(owner.multiLayout.getVisibility() == View.GONE){
                    owner.setAnimation(CommonUtils.createSlideUpAnimation());
                    owner.multiLayout.setAnimation(CommonUtils.createSlideUpAnimation());
                }
                owner.multiLayout.setVisibility(View.VISIBLE);
                // The panel height is refreshed only on the openPanel path, not when the panel is
                // shown only because the emoji button is selected.
                if (owner.openPanel) {
                    owner.refreshPanelHeight();
                }
            } else {
                owner.hideMultiPanel();
            }
        }
    }
}
