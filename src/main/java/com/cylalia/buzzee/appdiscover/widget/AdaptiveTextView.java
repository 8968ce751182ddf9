package com.cylalia.buzzee.appdiscover.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class AdaptiveTextView extends AppCompatTextView {

    public AdaptiveTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置自适应
     */
    public void setAdaptiveText(String text) {
        // The text is set first so the split works on getText. Before layout the width is 0 or
        // less, so the text is left as set.
        setText(text);
        String state = getText().toString();
        Paint mPaint = getPaint();
        // 获取控件内容宽度
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }

        // Carriage returns are dropped and the lines are split on newline. Lines are appended
        // with a newline between them.
        String textStr = state.replaceAll("\r", "");
        String[] split = textStr.split("\n");
        StringBuilder content = new StringBuilder();
        for (String line : split) {
            if (mPaint.measureText(line) <= width) {
                content.append(line);
            } else {
                // 纵向换行处理
                float mWidth = 0f;
                for (int i = 0; i != line.length(); ++i) {
                    char ch = line.charAt(i);
                    float w = mPaint.measureText(String.valueOf(ch));
                    mWidth += w;
                    // A character is appended as is only if the running width plus 40 px still
                    // fits. For example, width 300 and running width 270 fails the check. Then a
                    // newline goes after the last ';' in all the text built so far, the character
                    // is appended, and the running width restarts from it.
                    float charWidth = 40.0f;
                    // 在最后一个";"后换行
                    if (mWidth + charWidth <= width) {
                        content.append(ch);
                    } else {
                        int position = content.lastIndexOf(";");
                        if (position != -1 && position < content.length()) {
                            content.insert(position + 1, "\n");
                        }
                        content.append(ch);
                        mWidth = w;
                    }
                }
            }
            content.append('\n');
        }
        if (content.length() > 0) {
            content.setLength(content.length() - 1);
        }
        setText(content.toString());
    }
}
