package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

/**
 * A row of eight one-digit cells (a birthday as MMDDYYYY). Typing a digit moves on to
 * the next cell; the listener hears every change and, once every cell holds a digit, the whole code.
 */
public class VerificationCodeView extends LinearLayout {

    /** Hears the cells' text; both calls get the digits typed so far in order. */
    public interface OnCodeFinishListener {
        default void onTextChange(View view, String content) {
        }

        default void onComplete(View view, String content) {
        }
    }

    private final EditText[] cells;
    private OnCodeFinishListener listener;
    private boolean filling;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // There are eight cells; getEtNumber and the completeness check both follow cells.length.
        cells = new EditText[8];
        for (int i = 0; i < cells.length; i++) {
            EditText cell = new EditText(context);
            cell.setGravity(Gravity.CENTER);
            cell.setInputType(InputType.TYPE_CLASS_NUMBER);
            // One character per cell: typing into a full cell is dropped, not carried on to the
            // next.
            cell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            cell.setSingleLine(true);
            final int index = i;
            cell.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // setCode changes every cell. Without this check each change would move focus
                    // and notify, instead of one notice at the end.
                    if (filling) return;
                    // Focus only moves forward. Clearing a cell does not move back, and the last
                    // cell keeps focus.
                    if (s.length() == 1 && index + 1 < cells.length) {
                        cells[index + 1].requestFocus();
                    }
                    notifyListener();
                }
            });
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            cells[i] = cell;
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /** The digits of the cells, in order, up to the first empty cell. */
    public String getResultText() {
        StringBuilder sb = new StringBuilder();
        for (EditText cell : cells) {
            // The scan stops at the first empty cell, so "1", "", "5" gives "1" and completion
            // needs all eight cells filled.
            if (cell.length() == 0) break;
            sb.append(cell.getText());
        }
        return sb.toString();
    }

    /** Fills the cells from the start with the digits of code. */
    public void setCode(String code) {
        filling = true;
        for (int i = 0; i < cells.length; i++) {
            // Characters past the eighth are dropped; a null or short code empties the remaining
            // cells.
            cells[i].setText(code != null && i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        filling = false;
        notifyListener();
    }

    public int getEtNumber() {
        return cells.length;
    }

    /** Colours the text and underline of one cell. */
    public void setItemColor(int colorRes, int index) {
        // An out-of-range index is ignored. colorRes is a colour resource id, not a colour value.
        if (index < 0 || index >= cells.length) return;
        int color = ContextCompat.getColor(getContext(), colorRes);
        cells[index].setTextColor(color);
        cells[index].setBackgroundTintList(ColorStateList.valueOf(color));
    }

    private void notifyListener() {
        if (listener == null) return;
        String content = getResultText();
        listener.onTextChange(this, content);
        // This fires after onTextChange on every notice where all cells are full, including each
        // setCode with eight or more characters.
        if (content.length() == cells.length) {
            listener.onComplete(this, content);
        }
    }
}
