/*
 * Colors a span of text with one color normally and another while a finger is on it.
 * TouchMovementMethod sets the span's pressed flag on ACTION_DOWN and clears it when the finger
 * moves off that span or the gesture ends. Only when a span is still pressed at the end is the
 * final event passed to LinkMovementMethod, which may then trigger the span's click.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class PressableSpan extends ClickableSpan {

    /**
     * Read by updateDrawState each time the span is drawn.
     */
    public boolean pressed;
    public int normalColor;
    public int pressedColor;

    public PressableSpan(int normalColor, int pressedColor){
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(pressed ? pressedColor : normalColor);
        ds.setUnderlineText(false);
    }

    public static class TouchMovementMethod extends LinkMovementMethod {

        /**
         * The span pressed by the current gesture, or null; it is kept per movement-method
         * instance.
         */
        public PressableSpan pressedSpan;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressedSpan = findSpanAt(widget, buffer, event);
                if (pressedSpan != null) {
                    pressedSpan.pressed = true;
                    // Selects the span's text; the views above use a transparent highlight, so the
                    // selection itself is not visible.
                    Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                PressableSpan pressed = findSpanAt(widget, buffer, event);
                // Moving onto another span, or off any span, cancels the press; moving within the
                // same span keeps it.
                if (pressedSpan != null && pressed != pressedSpan) {
                    pressedSpan.pressed = false;
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                }
            } else {

                if (pressedSpan != null) {
                    pressedSpan.pressed = false;
                    // ACTION_UP and ACTION_CANCEL both end up here; the base class gets the event
                    // only while a span is still pressed.
                    super.onTouchEvent(widget, buffer, event);
                }
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }

            return true;
        }

        public final PressableSpan findSpanAt(TextView mTextView, Spannable mSpannable, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates: a touch at x = 50 with 10 px total
            // left padding and scrollX 0 becomes x = 40.
            x -= mTextView.getTotalPaddingLeft();
            y -= mTextView.getTotalPaddingTop();

            x += mTextView.getScrollX();
            y += mTextView.getScrollY();

            Layout layout = mTextView.getLayout();
            int line = layout.getLineForVertical(y);
            // Returns the nearest character offset, so a touch just past a line's end can still
            // hit a span that ends there.
            int off = layout.getOffsetForHorizontal(line, x);

            // Spans touching the offset are returned, and the first one is used when several
            // overlap.
            PressableSpan[] link = mSpannable.getSpans(off, off, PressableSpan.class);
            PressableSpan touchedSpan = null;
            if (link.length > 0) {
                touchedSpan = link[0];
            }
            return touchedSpan;
        }
    }
}
