/*
 * Chat input field that deletes a bracketed token before the cursor as a single unit and sets
 * ChatBottomMultiFunctionView.isApplyingDraft before a context-menu paste. onCreateInputConnection
 * wraps the default connection in the inner ChatInputConnection. Its deleteSurroundingText reads
 * the text up to the cursor and uses findLastBracketIndex to find where the token starts.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.LogUtils;

public class ChatEditText extends AppCompatEditText {
    public ChatEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    @Override
    public InputConnection onCreateInputConnection(@NonNull EditorInfo outAttrs) {
        return new ChatInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The static flag is set before the superclass performs the paste, so it is already true
        // while the pasted text is being inserted.
        if (id == android.R.id.paste) {
            ChatBottomMultiFunctionView.isApplyingDraft = true;
        }

        return super.onTextContextMenuItem(id);
    }

    /**
     * Scans from the end and returns the index of the last '[', or -1 for null, empty or
     * bracket-free input.
     */
    private int findLastBracketIndex(String s) {
        if (!TextUtils.isEmpty(s)) {
            for (int i = s.length() - 1; i >= 0; i--) {
                char c = s.charAt(i);
                if (c == '[') {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Inner, non-static class, so getText() and getSelectionEnd() refer to the enclosing edit
     * text.
     */
    public class ChatInputConnection extends InputConnectionWrapper {
        public ChatInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }


        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            LogUtils.i("MyInputConnection:" + beforeLength + ":" + afterLength);
            if (!TextUtils.isEmpty(getText())) {
                // Uses the cursor position and ignores beforeLength; for "hi[ab]" with the cursor
                // at 6, the last '[' is at 2, delete(2, 6) leaves "hi", and true is returned
                // without calling super.
                CharSequence charSequence = getText().subSequence(0, getSelectionEnd());
                String text = charSequence.toString();
                if (!TextUtils.isEmpty(text)) {
                    // A trailing ']' with no '[' before it falls through to the normal deletion.
                    if (text.charAt(text.length() - 1) == ']') {
                        //说明要删除表情text
                        int lastBracketIndex = findLastBracketIndex(text);
                        if (lastBracketIndex != -1) {
                            getText().delete(lastBracketIndex, text.length());
                            return true;
                        }
                    }
                }
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }
    }
}
