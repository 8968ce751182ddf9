/*
 * Lets the user pick a height in feet and inches on two wheels in a bottom dialog. On save, the
 * pair is converted to whole centimetres and submitted under the HEIGHT key through
 * BasicInfoUpdater. onContentViewCreated fills feet 3 to 7 and inches 0 to 11, puts each wheel on
 * the entry equal to its starting string, and attaches HeightSelectListener and
 * HeightUnitSelectListener. onClick reads the feet and inches fields and casts the callback to
 * HeightMileListener to reach its InfoEditActivity.
 */
package com.cylalia.buzzee.mine.dialogfragment.infoedit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import collections.ListWheelAdapter;

import com.blankj.utilcode.util.f0_2;
import com.contrarywind.view.WheelView;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.ViewHeightMilePickerViewBinding;
import com.cylalia.buzzee.mine.ui.activity.InfoEditActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import app.infoedit.HeightSelectListener;
import app.infoedit.HeightUnitSelectListener;

import mine.callbacks.HeightMileListener;
import mine.callbacks.EditInfoCallback;

import app.config.BasicInfoUpdater;

public class HeightMileDialogFragment extends BaseBottomDialog implements View.OnClickListener {
    public ViewHeightMilePickerViewBinding binding;
    /**
     * Labels "3" to "7", five entries; index 0 is 3 ft.
     */
    public ArrayList<String> feetOptions = new ArrayList<>();
    /**
     * Labels "0" to "11", twelve entries; index 0 is 0 in.
     */
    public ArrayList<String> inchesOptions = new ArrayList<>();
    /**
     * feet and inches start as the constructor values, and the save branch parses them. They must
     * hold numbers by the time save is pressed.
     */
    public String feet;
    public String inches;
    /**
     * With null, save skips the update and only dismisses.
     */
    public MileSaveListener callback;

    public HeightMileDialogFragment(Context context, String feet, String inches, MileSaveListener callback) {
        super(context);
        this.feet = feet;
        this.inches = inches;
        this.callback = callback;
    }

    @Override
    public View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.view_height_mile_picker_view, null, false);
        // Each lookup overwrites id first, so the exception names the first missing view.
        int id = R.id.iv_back;
        AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (backImage != null) {
            id = R.id.option1;
            WheelView firstWheel = (WheelView) ViewBindings.findChildViewById(view, id);
            if (firstWheel != null) {
                id = R.id.options2;
                WheelView secondWheel = (WheelView) ViewBindings.findChildViewById(view, id);
                if (secondWheel != null) {
                    id = R.id.optionspicker;
                    LinearLayout optionsPicker = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (optionsPicker != null) {
                        id = R.id.tv_save;
                        TextView saveText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (saveText != null) {
                            id = R.id.tv_title;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                LinearLayout root = (LinearLayout) view;
                                binding = new ViewHeightMilePickerViewBinding(root, backImage, firstWheel, secondWheel,
                                        optionsPicker, saveText, titleText);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onContentViewCreated(View view) {
        // 设置文案
        binding.valueText.setText(f0_2.a(R.string.me_info_height_notice1));
        binding.unitText.setText(f0_2.a(R.string.discover_select_Constellations_button));

        binding.iconImage.setOnClickListener(this);
        binding.unitText.setOnClickListener(this);

        for (int i = 3; i <= 7; i++) {
            feetOptions.add(i + "");
        }
        for (int j = 0; j <= 11; j++) {
            inchesOptions.add(j + "");
        }

        // 设置当前滚轮位置
        // 选项1（身高，单位 ft）
        int selectHeightItem = 0;
        // The starting string is matched exactly, so "5" selects index 2. An empty or null value,
        // or one with no matching label such as "8" or "05", leaves index 0, which is 3 ft.
        for (int i = 0; i < feetOptions.size(); i++) {
            if (!TextUtils.isEmpty(feet) && feet.equals(feetOptions.get(i))) {
                selectHeightItem = i;
            }
        }
        binding.heightWheel.setCurrentItem(selectHeightItem);
        binding.heightWheel.setTextSize(20);
        binding.heightWheel.g(WheelView.ACTION.DAGGLE);
        binding.heightWheel.setCyclic(false);
        binding.heightWheel.g = true;
        binding.heightWheel.setLabel("ft");

        binding.heightWheel.setGravity(Gravity.CENTER);
        binding.heightWheel.setIsOptions(true);
        binding.heightWheel.setDividerWidth(0);
        // 分隔线样式
        binding.heightWheel.setDividerType(WheelView.DividerType.FILL);
        binding.heightWheel.setDividerColor(Color.WHITE);
        // 分割线的宽度
        binding.heightWheel.setDividerWidth(15);

        binding.heightWheel.setOnItemSelectedListener(new HeightSelectListener(this));

        // 选项2（身高，单位 in）
        int selectMileItem = 0;
        // Same exact matching for inches: "6" selects index 6, and anything unmatched stays on 0
        // in.
        for (int i = 0; i < inchesOptions.size(); i++) {
            if (!TextUtils.isEmpty(inches) && inches.equals(inchesOptions.get(i))) {
                selectMileItem = i;
            }
        }
        binding.mileWheel.setCurrentItem(selectMileItem);
        binding.mileWheel.setTextSize(20);
        binding.mileWheel.g(WheelView.ACTION.DAGGLE);
        binding.mileWheel.setCyclic(false);
        binding.mileWheel.g = true;
        binding.mileWheel.setLabel("in");

        binding.mileWheel.setGravity(Gravity.CENTER);
        binding.mileWheel.setIsOptions(true);
        binding.mileWheel.setDividerWidth(0);
        // 分隔线样式
        binding.mileWheel.setDividerType(WheelView.DividerType.FILL);
        binding.mileWheel.setDividerColor(Color.WHITE);
        // 分割线的宽度
        binding.mileWheel.setDividerWidth(15);

        binding.mileWheel.setOnItemSelectedListener(new HeightUnitSelectListener(this));

        // 数据
        ListWheelAdapter arrayAdapter = new ListWheelAdapter(feetOptions);
        binding.heightWheel.setAdapter(arrayAdapter);

        ListWheelAdapter arrayAdapter1 = new ListWheelAdapter(inchesOptions);
        binding.mileWheel.setAdapter(arrayAdapter1);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Back closes without sending anything; save sends only when a callback is set. Both
        // branches call a() on each wheel before dismiss().
        if (viewId == R.id.iv_back) {
            binding.heightWheel.a();
            binding.mileWheel.a();
            dismiss();
        } else if (viewId == R.id.tv_save) {
            if (callback != null) {
                // The activity comes from the HeightMileListener cast and is handed to
                // EditInfoCallback for the update.
                InfoEditActivity activity = ((HeightMileListener) callback).activity;
                int baseIndex = InfoEditActivity.ZERO_VALUE;
                // 英尺、英寸换算为厘米
                double feetValue = Double.parseDouble(feet);
                double feetCm = new BigDecimal(feetValue)
                        .multiply(new BigDecimal(12.0).multiply(new BigDecimal(2.54)).setScale(2, 1)).doubleValue();
                double inchesValue = Double.parseDouble(inches);
                int heightCm = Integer.parseInt(String.valueOf((int) (new BigDecimal(inchesValue)
                        .multiply(new BigDecimal(2.54)).setScale(2, 4).doubleValue() + feetCm)).replace("CM", ""));
                HashMap<String, Object> params = new HashMap<>();
                // The value is an Integer, the same type HeightDialogFragment sends under HEIGHT.
                params.put(CommonEnum.BasicInfoType.HEIGHT.getValue(), heightCm);
                BasicInfoUpdater.updateBasicInfo(params, new EditInfoCallback(activity));
            }
            binding.heightWheel.a();
            binding.mileWheel.a();
            dismiss();
        }
    }

    /**
     * Marker interface; onClick casts it to HeightMileListener, so any other implementation fails
     * when save is pressed.
     */
    public interface MileSaveListener {
    }
}
