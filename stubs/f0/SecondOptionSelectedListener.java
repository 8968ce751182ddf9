// Stand-in for Android-PickerView's listener on the second option wheel (not served; here under the
// name the app's code uses): passes the wheels' indexes on when that wheel settles.
package f0;

import app.picker.OnItemPickListener;

public class SecondOptionSelectedListener implements OnItemPickListener {
    private final WheelOptionsHolder holder;

    public SecondOptionSelectedListener(WheelOptionsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemPicked(int selectedPosition) {
        holder.changed();
    }
}
