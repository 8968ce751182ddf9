/*
 * Text view that shows a reminder and turns the first occurrence of a keyword in it into a
 * pressable span. When mType is 2, tapping that span posts a sticky VibesParkLikeStateEvent
 * carrying message through AppManager.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.g0_2;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.common.widget.custom.PressableSpan;

import app.permission.AppManager;
import vibes.VibesParkLikeStateEvent;

public class ChatMessageTipTextView extends AppCompatTextView {

    public ChatMessageTipTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void highlightText(int mType, String message, String remind, String keyword) {
        // If either string fails the g0_2.c check, remind is shown as plain text with no span.
        if (g0_2.c(remind) || g0_2.c(keyword)) {
            setText(remind);
        } else {
            if (remind.indexOf(keyword) != -1) {
                // Only the first occurrence is marked; for remind "Tap here now" and keyword
                // "here", index is 4 and the span covers 4 to 8.
                int index = remind.indexOf(keyword);
                final SpannableString spannableString = new SpannableString(remind);

                PressableSpan mSpan = new PressableSpan(f_2.a(R.color.Primary), f_2.a(R.color.BaseLow1)) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (mType == 2) {
                            AppManager.postStickyEvent(new VibesParkLikeStateEvent(message));
                        }
                    }
                };
                spannableString.setSpan(mSpan, index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The movement method lets the span receive touches, and the transparent highlight
                // stops a colored block from appearing behind the span on press.
                setMovementMethod(new PressableSpan.TouchMovementMethod());
                setHighlightColor(f_2.a(android.R.color.transparent));
                setText(spannableString);
            } else {
                setText(remind);
            }
        }
    }
}
