package picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.cylalia.buzzee.base.R;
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
    // Indexes the options picker's wheels start at.
    public int option1, option2, option3;
    // The colour around the picker; 0 leaves it clear.
    public int outSideColor;
    // The pickers show in decorView; false is the only value set.
    public boolean isDialog;
    // What the dialogs hand over to bind their own layout; the pickers leave their layout's buttons
    // to the dialog.
    public Object customListener;


    /**
     * A pickerType of 1 selects the options layout; every other value falls back to the time
     * layout.
     */
    public PickerConfig(int pickerType) {
        if (pickerType == 1) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }

    }


}
