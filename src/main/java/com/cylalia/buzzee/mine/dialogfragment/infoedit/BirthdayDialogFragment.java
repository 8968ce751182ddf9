/*
 * Builds the birthday edit dialog by inflating and binding its layout by hand. initData reads the
 * title and a "month-day-year" birthday from the arguments and allows dates from 1 January 1920 up
 * to the same day eighteen years ago. It then hosts a DatePickerView inside flPickerParent. When
 * the shared confirm handler runs, collectData calls picker.returnData() and sends the birthday
 * field under the BIRTHDAY key.
 */
package com.cylalia.buzzee.mine.dialogfragment.infoedit;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.DialogfragmentBirthdayBinding;

import f0.BasePicker;
import f0.DatePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import picker.PickerConfig;
import app.infoedit.BirthdayDialogHolder;
import app.permission.AppManager;

public class BirthdayDialogFragment extends EditInfoDialogFragment {
    public DatePickerView picker;
    public String birthday;
    public static final int BASE_INDEX = 0;

    @Override
    public ViewBinding createBinding() {
        // Each lookup below overwrites id before it runs, so the exception names the first view
        // that is missing. For example, a layout lacking tv_mouth_txt reports that name, not
        // tv_year_txt.
        View view = getLayoutInflater().inflate(R.layout.dialogfragment_birthday, null, false);
        int id = R.id.common_nav;
        View navView = ViewBindings.findChildViewById(view, id);
        if (navView != null) {
            CommonDialogNavToolBinding navBinding = CommonDialogNavToolBinding.bind(navView);
            id = R.id.fl_picker_parent;
            FrameLayout pickerParent = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (pickerParent != null) {
                id = R.id.tv_day_txt;
                AppCompatTextView dayText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (dayText != null) {
                    id = R.id.tv_mouth_txt;
                    AppCompatTextView monthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (monthText != null) {
                        id = R.id.tv_year_txt;
                        AppCompatTextView yearText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (yearText != null) {
                            return new DialogfragmentBirthdayBinding((LinearLayoutCompat) view, navBinding, pickerParent,
                                    dayText, monthText, yearText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getHeight() {
        // Takes 42.7% of the value from ScreenUtils.getAppScreenHeight(). For example, 2000 gives a height of 854.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.427f);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Runs first so that the close, confirm and background handlers from
        // EditInfoDialogFragment are in place before the picker is built.
        super.initData();
        // 接收数据
        if (getArguments() != null) {
            String title = getArguments().getString("title");
            ((DialogfragmentBirthdayBinding) binding).commonNav.titleText.setText(title);
            // With no arguments, birthday stays null, the split below is skipped and selectedDate
            // keeps the current date.
            this.birthday = getArguments().getString("content");
        }

        // 年 月 日 文案
        ((DialogfragmentBirthdayBinding) binding).tvMouthTxt.setText(f0_2.a(R.string.me_info_edit_text9));
        ((DialogfragmentBirthdayBinding) binding).tvDayTxt.setText(f0_2.a(R.string.me_info_edit_text10));
        ((DialogfragmentBirthdayBinding) binding).tvYearTxt.setText(f0_2.a(R.string.me_info_edit_text11));

        Calendar selectedDate = Calendar.getInstance();
        // 默认选中的日期格式为 "月-日-年"（例如 "01-01-1992"）
        ThreadLocal<Map<String, SimpleDateFormat>> dateFormats = l0_2.a;
        String[] parts = ObjectUtils.isEmpty(birthday) ? null : birthday.split("-");
        if (parts != null) {
            // The parts are read as month, day, year: "01-15-1992" sets year 1992, month index 0
            // (January) and day 15. The string needs at least three numeric parts separated by
            // dashes, or split indexing or parseInt throws here.
            selectedDate.set(Integer.parseInt(parts[2]), Integer.parseInt(parts[0]) - 1, Integer.parseInt(parts[1]));
        }

        // 1920 初始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1920, 0, 1);

        Calendar endDate = Calendar.getInstance();
        // 获取当前时间
        int currentYear = endDate.get(Calendar.YEAR);
        int currentMonth = endDate.get(Calendar.MONTH) + 1; // 月份从0开始，+1为实际月份
        int currentDay = endDate.get(Calendar.DAY_OF_MONTH);

        // 判断是否是闰年（能被4整除但不能被100整除，或能被400整除）
        boolean isLeapYear = (currentYear % 4 == 0 && currentYear % 100 != 0) || (currentYear % 400 == 0);

        // 如果是闰年且当前是2月29日，则将日期调整为2月28日
        if (isLeapYear && currentMonth == 2 && currentDay == 29) {
            // A year eighteen before a leap year leaves remainder 2 when divided by 4, so it is
            // never a leap year and has no 29 February. Clamping to 28 keeps the end date inside
            // February: on 29 February 2024 the end date becomes 28 February 2006.
            currentDay = 28;
        }

        // 截止时间为18年前的今天，月份从0开始
        endDate.set(currentYear - 18, currentMonth - 1, currentDay);

        // Both listeners wrap this fragment: BirthdayDialogHolder goes in as timeListener, and
        // AppManager goes in as customListener for the view_birthday_pickerveiw layout.
        FragmentActivity activity = getActivity();
        BirthdayDialogHolder selectListener = new BirthdayDialogHolder(this);
        PickerConfig config = new PickerConfig(2);
        config.context = activity;
        config.timeListener = selectListener;
        int layoutRes = R.layout.view_birthday_pickerveiw;
        AppManager customListener = new AppManager(this);
        config.layoutRes = layoutRes;
        config.customListener = customListener;
        // Only the first three of the six flags are true. All six labels are left empty, and the
        // separate year, month and day text views carry the column captions set above.
        config.typeFlags = new boolean[]{true, true, true, false, false, false};
        config.labelYear = "";
        config.labelMonth = "";
        config.labelDay = "";
        config.labelHours = "";
        config.labelMinutes = "";
        config.labelSeconds = "";
        config.dividerColor = 0;
        config.textSize = 21;
        config.itemsVisibleCount = 5;
        config.lineSpacingMultiplier = 2.2F;
        config.selectedDate = selectedDate;
        config.startDate = startDate;
        config.endDate = endDate;
        config.decorView = ((DialogfragmentBirthdayBinding) binding).flPickerParent;
        config.outSideColor = 0;
        // With decorView set to flPickerParent and isDialog false, the picker is placed inside
        // this dialog's own layout.
        config.isDialog = false;
        (picker = new DatePickerView(config)).setKeyBackCancelable(false);
        BasePicker basePicker = picker;
        // Animation is off and the back key does not cancel the picker, so it appears at once when
        // show() runs.
        basePicker.animated = false;
        basePicker.show();
    }

    @Override
    public View getNavView() {
        return ((DialogfragmentBirthdayBinding) binding).commonNav.backIcon;
    }

    @Override
    public HashMap<String, Object> collectData() {
        // returnData() runs before birthday is read. If the picker reports its selection through
        // BirthdayDialogHolder, this order is what puts the chosen date into the field; otherwise
        // the argument value is sent unchanged.
        picker.returnData();
        LogUtils.v("InfoEdit", " birthday = " + birthday);
        HashMap<String, Object> params = new HashMap<>();
        params.put(CommonEnum.BasicInfoType.BIRTHDAY.getValue(), birthday);
        return params;
    }

    @Override
    public boolean needsSensitiveCheck() {
        return false;
    }

    @Override
    public AppCompatTextView getConfirmView() {
        return ((DialogfragmentBirthdayBinding) binding).commonNav.rightText;
    }

}
