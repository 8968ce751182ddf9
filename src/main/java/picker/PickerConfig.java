package picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R$layout;
import com.contrarywind.view.WheelView;

import app.callback2.a_2;
import app.callback2.d_2;
import app.callback2.e_2;

import java.util.Calendar;

/**
 * Settings for a wheel picker; the defaults below apply unless a caller overwrites the public
 * fields.
 */
public class PickerConfig {
    public Context context;
    public d_2 pickerListener;
    public a_2 cancelListener;
    public e_2 timeListener;
    //自定义布局
    public int layoutRes;
    public ViewGroup decorView;
    //控件个数
    public boolean[] typeFlags = new boolean[]{true, true, true, false, false, false};
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;
    public int startYear;
    public int endYear;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar selectedDate;

    public int textColorOut = Color.WHITE;
    public int textSize = 18;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = Color.WHITE;
    public float lineSpacingMultiplier = 1.6f;

    public boolean cyclic = true;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int itemsVisibleCount = 9;
    public int lineSpacing;


    /**
     * A pickerType of 1 selects the options layout; every other value falls back to the time
     * layout.
     */
    public PickerConfig(int pickerType) {
        if (pickerType == 1) {
            layoutRes = R$layout.pickerview_options;
        } else {
            layoutRes = R$layout.pickerview_time;
        }

    }


}
