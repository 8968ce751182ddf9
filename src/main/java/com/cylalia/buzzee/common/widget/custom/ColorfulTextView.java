/*
 * Builds its text from up to three string attributes: the first resolved string is a format
 * pattern, and the second and third are inserted into it. Each inserted string is then colored at
 * its first place in the result with a PressableSpan. Touches are handled by
 * PressableSpan.TouchMovementMethod so that the colored parts change color while pressed.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.cylalia.buzzee.base.R;

public class ColorfulTextView extends AppCompatTextView {
    public ColorfulTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextStringId);
        int res1 = typedArray.getResourceId(R.styleable.TextStringId_text1, 0);
        int res2 = typedArray.getResourceId(R.styleable.TextStringId_text2, 0);
        int res3 = typedArray.getResourceId(R.styleable.TextStringId_text3, 0);

        // An id of 0 means the attribute was not set; the empty string that results is skipped
        // later by applyHighlights.
        String str1 = res1 == 0 ? "" : f0_2.a(res1);
        String str2 = res2 == 0 ? "" : f0_2.a(res2);
        String str3 = res3 == 0 ? "" : f0_2.a(res3);
        // For example, a pattern "Read %1$s and %2$s" with "Terms" and "Policy" gives "Read Terms
        // and Policy".
        String overallStr = String.format(str1, str2, str3);

        applyHighlights(overallStr, str2, str3);
    }

    /**
     * Only the first occurrence of each highlight is spanned; with no highlights the text is set
     * as plain text.
     */
    public void applyHighlights(@NonNull String mainStr, @NonNull String... highlights) {
        if (highlights.length == 0) {
            setText(mainStr);
            return;
        }

        SpannableString spannableString = new SpannableString(mainStr);
        int s = 0;
        while (s < highlights.length) {
            String temp = highlights[s];
            int flagStart = mainStr.indexOf(temp);
            int flagEnd = flagStart + temp.length();
            // Empty highlights, or ones missing from mainStr, are skipped without a span.
            if (TextUtils.isEmpty(temp) || flagStart < 0) {
                ++s;
                continue;
            }

            // onClick is empty, so the span only gives the press-color feedback.
            spannableString.setSpan(new PressableSpan(f_2.a(R.color.Primary), f_2.a(R.color.BaseLow1)) {

                @Override
                public void onClick(@NonNull View view) {

                }

            }, flagStart, flagEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ++s;
        }
        // Without a movement method, touches never reach the spans; the transparent highlight
        // hides the selection that TouchMovementMethod sets over a pressed span.
        setMovementMethod(new PressableSpan.TouchMovementMethod());
        setHighlightColor(f_2.a(android.R.color.transparent));

        setText(spannableString);
    }
}
