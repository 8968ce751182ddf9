/*
 * Shows the height edit dialog as a three-column options picker in which only the middle wheel has
 * entries, "90CM" to "240CM". initData turns a content argument such as "170cm" into a wheel
 * index, builds the OptionsPicker inside flHeightParent and selects that index. collectData calls
 * picker.returnData() and sends height as an integer under the HEIGHT key when the shared confirm
 * handler runs.
 */
package com.cylalia.buzzee.mine.dialogfragment.infoedit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import collections.ListWheelAdapter;

import picker.PickerConfig;

import app.permission.AppManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.LogUtils;
import com.contrarywind.view.WheelView;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.base.databinding.CommonDialogNavToolBinding;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.DialogfragmentHeightBinding;

import f0.FirstOptionSelectedListener;
import f0.OptionsPicker;
import f0.SecondOptionSelectedListener;
import f0.ThirdOptionSelectedListener;
import f0.WheelOptionsHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.infoedit.HeightDialogHolder;

public class HeightDialogFragment extends EditInfoDialogFragment {
    public OptionsPicker picker;
    public String height;
    /**
     * Index into heightOptions, where index = centimetres - 90. The default 85 selects "175CM".
     */
    public int heightIndex = 85;
    /**
     * Filled in initData with 151 labels, from "90CM" at index 0 to "240CM" at index 150.
     */
    public List<String> heightOptions = new ArrayList<>();
    public static final int BASE_INDEX = 0;

    @Override
    public ViewBinding createBinding() {
        // Each lookup overwrites id first, so the exception names the first missing view.
        View view = getLayoutInflater().inflate(R.layout.dialogfragment_height, null, false);
        int id = R.id.common_nav;
        View navView = ViewBindings.findChildViewById(view, id);
        if (navView != null) {
            CommonDialogNavToolBinding navBinding = CommonDialogNavToolBinding.bind(navView);
            id = R.id.fl_height_parent;
            FrameLayout heightParent = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (heightParent != null) {
                return new DialogfragmentHeightBinding((LinearLayoutCompat) view, navBinding, heightParent);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getHeight() {
        // Takes 39.3% of ScreenUtils.getAppScreenHeight(), a little shorter than the birthday dialog.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.393f);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        super.initData();
        // 接收数据
        if (getArguments() != null) {
            String title = getArguments().getString("title");
            ((DialogfragmentHeightBinding) binding).commonNav.titleText.setText(title);
            this.height = getArguments().getString("content");

            // Only content containing a lowercase "cm" is parsed. Any other value, such as
            // "170CM", leaves heightIndex at 85 while height keeps the string.
            if (!TextUtils.isEmpty(this.height) && this.height.contains("cm")) {
                try {
                    this.height = this.height.replace("cm", "CM");
                    // Example: "170cm" becomes "170CM", num is "170", and heightIndex becomes 80,
                    // the position of "170CM".
                    String num = this.height.replace("CM", "");
                    heightIndex = Integer.parseInt(num) - 90;
                } catch (Exception e) {
                    LogUtils.i("InfoEdit", e.toString());
                    e.printStackTrace();
                }
            }
        }

        // 90-240
        for (int i = 90; i < 241; i++) {
            // Labels use the upper-case "CM" suffix that collectData strips before parsing.
            heightOptions.add(i + "CM");
        }

        Context context = getContext();
        // Without a context the picker is never built, so picker stays null and no wheel is shown.
        if (context == null) return;

        HeightDialogHolder selectListener = new HeightDialogHolder(this);
        PickerConfig config = new PickerConfig(1);
        config.context = context;
        config.pickerListener = selectListener;
        int layoutRes = R.layout.view_height_pickerveiw;
        AppManager customListener = new AppManager(this);
        config.layoutRes = layoutRes;
        config.customListener = customListener;
        config.textColorCenter = -1;
        config.lineSpacingMultiplier = 2.2F;
        config.itemsVisibleCount = 5;
        config.textSize = 21;
        config.dividerColor = 0;
        config.decorView = ((DialogfragmentHeightBinding) binding).flHeightParent;
        config.isDialog = false;
        OptionsPicker optionsPicker = new OptionsPicker<>(config);
        this.picker = optionsPicker;

        // 只使用第二列
        List<String> firstOptions = new ArrayList<>();
        List<String> secondOptions = this.heightOptions;
        List<String> thirdOptions = new ArrayList<>();
        WheelOptionsHolder wheelOptions = optionsPicker.wheelOptions;
        wheelOptions.linkage = false;
        // The first and third wheels get empty adapters; only the second carries heightOptions.
        wheelOptions.firstWheel.setAdapter(new ListWheelAdapter(firstOptions));
        wheelOptions.firstWheel.setCurrentItem(0);
        if (secondOptions != null) {
            wheelOptions.secondWheel.setAdapter(new ListWheelAdapter(secondOptions));
        }
        WheelView secondWheel = wheelOptions.secondWheel;
        // Setting each wheel to its own current item reapplies its position after the adapter was
        // replaced.
        secondWheel.setCurrentItem(secondWheel.getCurrentItem());
        wheelOptions.thirdWheel.setAdapter(new ListWheelAdapter(thirdOptions));
        WheelView thirdWheel = wheelOptions.thirdWheel;
        thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
        wheelOptions.firstWheel.setIsOptions(true);
        wheelOptions.secondWheel.setIsOptions(true);
        wheelOptions.thirdWheel.setIsOptions(true);
        // Item-selected listeners are attached only when selectChangeListener is already set.
        // Visibility values 8 and 0 are View.GONE and View.VISIBLE.
        if (wheelOptions.selectChangeListener != null) {
            wheelOptions.firstWheel.setOnItemSelectedListener(new FirstOptionSelectedListener(wheelOptions));
        }
        if (secondOptions == null) {
            wheelOptions.secondWheel.setVisibility(8);
        } else {
            wheelOptions.secondWheel.setVisibility(0);
            if (wheelOptions.selectChangeListener != null) {
                wheelOptions.secondWheel.setOnItemSelectedListener(new SecondOptionSelectedListener(wheelOptions));
            }
        }
        wheelOptions.thirdWheel.setVisibility(0);
        if (wheelOptions.selectChangeListener != null) {
            wheelOptions.thirdWheel.setOnItemSelectedListener(new ThirdOptionSelectedListener(wheelOptions));
        }
        // Applies the config's current options. The second call below repeats this after option2
        // is set to heightIndex.
        optionsPicker.resetCurrentItems();

        // 默认选中项
        OptionsPicker heightPicker = this.picker;
        int index = this.heightIndex;
        PickerConfig pickerConfig = heightPicker.config;
        pickerConfig.option1 = 0;
        // With heightIndex 80, the middle wheel lands on "170CM" and the outer wheels stay at 0.
        pickerConfig.option2 = index;
        pickerConfig.option3 = 0;
        heightPicker.resetCurrentItems();
        this.picker.setKeyBackCancelable(false);
        this.picker.show();
    }

    @Override
    public View getNavView() {
        return ((DialogfragmentHeightBinding) binding).commonNav.backIcon;
    }

    @Override
    public HashMap<String, Object> collectData() {
        picker.returnData();
        // height is read after returnData() and must hold digits with an optional "CM" suffix, so
        // "170CM" gives 170. A null height or other text makes parseInt or replace throw here.
        int heightVal = Integer.parseInt(height.replace("CM", ""));
        LogUtils.v("InfoEdit", " height = " + heightVal);
        HashMap<String, Object> params = new HashMap<>();
        params.put(CommonEnum.BasicInfoType.HEIGHT.getValue(), heightVal);
        return params;
    }

    @Override
    public boolean needsSensitiveCheck() {
        return false;
    }

    @Override
    public AppCompatTextView getConfirmView() {
        return ((DialogfragmentHeightBinding) binding).commonNav.rightText;
    }
}
