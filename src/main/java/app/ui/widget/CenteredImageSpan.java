/*
 * Sizes an image span so the image sits centered on the text's vertical middle instead of resting
 * on the baseline.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(@NonNull Bitmap b) {
        super(b);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        float boundsHeight = bounds.height();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Ascent is negative, so half of descent plus ascent gives the text's middle measured from
        // the baseline.
        float descentPlusAscent = fontMetrics.descent + fontMetrics.ascent;
        if (fm != null) {
            // For example, with ascent -40, descent 10 and a 30 px image, the middle is -15 and
            // startY is -30. Top and ascent become -30, and descent and bottom become 0.
            int startY = (int) (descentPlusAscent / 2 - boundsHeight / 2);
            fm.top = startY;
            fm.ascent = startY;
            fm.descent = (int) (startY + boundsHeight);
            fm.bottom = (int) (startY + boundsHeight);
        }//设置ImageSpan Y方向居中但默认bounds不是居中。默认bounds与字体基线有边距
        return bounds.right;//宽度取bounds的right
    }

}
