// Stand-in under the R8 name the app's code uses for a span helper in utilcode's package: sets
// the text and colours each occurrence of the highlight in it.
package com.blankj.utilcode.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class h0_2 {
    public static void a(TextView view, CharSequence text, String highlight, int color) {
        if (text == null || TextUtils.isEmpty(highlight)) {
            view.setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        String plain = text.toString();
        for (int at = plain.indexOf(highlight); at >= 0; at = plain.indexOf(highlight, at + highlight.length())) {
            span.setSpan(new ForegroundColorSpan(color), at, at + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }
}
