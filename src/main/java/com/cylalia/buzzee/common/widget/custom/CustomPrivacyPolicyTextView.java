/*
 * Formats a string from three attribute resource ids and makes the second and third resolved
 * strings clickable, at their first place in the result, with a PrivacyLinkSpan and a
 * CoasterControl span. Both spans get the same normal and pressed colors. clearSpans removes every
 * ClickableSpan and empties the text.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.cylalia.buzzee.base.R;

import privacy.CoasterControl;
import privacy.PrivacyLinkSpan;

public class CustomPrivacyPolicyTextView extends AppCompatTextView {

    public CustomPrivacyPolicyTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextStringId);
        int res1 = typedArray.getResourceId(R.styleable.TextStringId_text1, 0);
        int res2 = typedArray.getResourceId(R.styleable.TextStringId_text2, 0);
        int res3 = typedArray.getResourceId(R.styleable.TextStringId_text3, 0);

        String termsStr = f0_2.a(res2);
        String privacyStr = f0_2.a(res3);
        String totalStr = String.format(f0_2.a(res1), termsStr, privacyStr);

        // indexOf finds the first match, so if the pattern text itself contains the same words
        // earlier, the span lands there instead of on the inserted argument.
        int termsStart = totalStr.indexOf(termsStr);
        int privacyStart = totalStr.indexOf(privacyStr);
        SpannableString spannableString = new SpannableString(totalStr);
        ClickableSpan termsSpan = new PrivacyLinkSpan(this, f_2.a(R.color.Primary), f_2.a(R.color.BaseLow1), termsStr);
        spannableString.setSpan(termsSpan, termsStart, termsStart + termsStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacySpan = new CoasterControl(this, f_2.a(R.color.Primary), f_2.a(R.color.BaseLow1), privacyStr);
        spannableString.setSpan(privacySpan, privacyStart, privacyStart + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same touch handling and transparent highlight as ColorfulTextView.
        setMovementMethod(new PressableSpan.TouchMovementMethod());
        setHighlightColor(f_2.a(android.R.color.transparent));
        setText(spannableString);
    }

    /**
     * Does nothing unless the current text is a SpannableString; otherwise it detaches all
     * clickable spans and then sets the text to null.
     */
    public void clearSpans() {
        if (getText() instanceof SpannableString) {
            SpannableString spannable = (SpannableString) getText();
            ClickableSpan[] spans = spannable.getSpans(0, spannable.length(), ClickableSpan.class);
            for (ClickableSpan span : spans) {
                spannable.removeSpan(span);
            }
            setText(null);
        }

    }
}
