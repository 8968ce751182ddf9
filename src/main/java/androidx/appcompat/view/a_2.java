package androidx.appcompat.view;

import android.graphics.Bitmap;
import android.widget.EditText;

/**
 * Helpers that the shrinker merged out of the app's code and placed in this package: string joins,
 * a field's trimmed text and a thumb's left edge from its centre.
 */
public final class a_2 {
    public static String g(String start, Object value) {
        return start + value;
    }

    /**
     * Changes the caller's builder, then returns its whole text.
     */
    public static String k(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** The field's text without surrounding spaces. */
    public static String f(EditText editText) {
        // A field holding only spaces gives an empty string.
        return editText.getText().toString().trim();
    }

    /** x less the given part (1/parts) of the bitmap's width. */
    public static int b(Bitmap bitmap, int parts, int x) {
        // Integer division: a width of 101 and parts 2 give x - 50, so drawable a_2.c with the
        // same parts undoes this.
        return x - bitmap.getWidth() / parts;
    }
}
