// Stand-in for Android-PickerView's WheelOptions (not served; here under the name the app's code
// uses): the three option wheels of an options picker.
package f0;

import android.view.View;

import com.contrarywind.view.WheelView;

import app.callback2.d_2;

public class WheelOptionsHolder {
    public final WheelView firstWheel;
    public final WheelView secondWheel;
    public final WheelView thirdWheel;
    /** Whether the lower wheels follow the upper ones. */
    public boolean linkage = true;
    /** Told the indexes whenever a wheel settles. */
    public d_2 selectChangeListener;
    final View view;

    public WheelOptionsHolder(View view, WheelView firstWheel, WheelView secondWheel, WheelView thirdWheel) {
        this.view = view;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.thirdWheel = thirdWheel;
    }

    /**
     * Lower wheels are never refilled here, whatever linkage is.
     */
    void changed() {
        if (selectChangeListener != null) {
            selectChangeListener.onOptionsSelect(firstWheel.getCurrentItem(), secondWheel.getCurrentItem(),
                    thirdWheel.getCurrentItem(), view);
        }
    }
}
