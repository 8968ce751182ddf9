/*
 * Turns a click into a DEL key-down event on the edit text of the face panel listener's owner, so
 * it deletes like the keyboard key. The listener must be an EmojiSelectListener, and a null
 * listener means nothing happens.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.view.KeyEvent;
import android.view.View;

public class FaceBackspaceClickListener implements View.OnClickListener {
    public final ChatFacePanel facePanel;

    public FaceBackspaceClickListener(ChatFacePanel facePanel) {
        this.facePanel = facePanel;
    }

    @Override
    public void onClick(View v) {
        if (facePanel.faceClickListener != null) {
            ((EmojiSelectListener) facePanel.faceClickListener).owner.editText
                    .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }
}
