/*
 * A Paint whose setAlpha clamps its argument to 0..255 and whose setTextLocales ignores every
 * call.
 */
package app.ui.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

/**
 * Paint 支持 alpha 参数
 */
public class AlphaPaint extends Paint {
    public AlphaPaint() {
        super();
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
    /**
     * Locale changes are dropped, so the text keeps whatever locales the Paint already had.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {}

    @Override
    public void setAlpha(int a) {
        // Before Android R, the clamped alpha goes into the colour's top byte and the RGB is kept:
        // a=300 clamps to 255, so 0x80FF0000 becomes 0xFFFF0000.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            setColor((MathUtils.clamp(a, 0, 255) << 24) | (color & 0x00FFFFFF));
        } else {
            super.setAlpha(MathUtils.clamp(a, 0, 255));
        }
    }
}
