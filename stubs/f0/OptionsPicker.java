// Stand-in for Android-PickerView's OptionsPickerView (not served; here under the name the app's
// code uses): up to three option wheels (ids options1 to options3 in the config's layout).
package f0;

import com.contrarywind.view.WheelView;
import com.cylalia.buzzee.base.R;

import picker.PickerConfig;

public class OptionsPicker<T> extends BasePicker {
    public final WheelOptionsHolder wheelOptions;

    public OptionsPicker(PickerConfig config) {
        super(config);
        wheelOptions = new WheelOptionsHolder(root, style(root.findViewById(R.id.options1)),
                style(root.findViewById(R.id.options2)), style(root.findViewById(R.id.options3)));
    }

    private WheelView style(WheelView wheel) {
        wheel.setTextSize(config.textSize);
        wheel.setDividerColor(config.dividerColor);
        wheel.setCyclic(false);
        return wheel;
    }

    /** Turns the wheels to the config's option1 to option3. */
    public void resetCurrentItems() {
        wheelOptions.firstWheel.setCurrentItem(config.option1);
        wheelOptions.secondWheel.setCurrentItem(config.option2);
        wheelOptions.thirdWheel.setCurrentItem(config.option3);
    }

    @Override
    public void returnData() {
        if (config.pickerListener != null) {
            config.pickerListener.onOptionsSelect(wheelOptions.firstWheel.getCurrentItem(),
                    wheelOptions.secondWheel.getCurrentItem(), wheelOptions.thirdWheel.getCurrentItem(), root);
        }
    }
}
