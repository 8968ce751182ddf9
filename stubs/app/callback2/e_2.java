// Stand-in for Android-PickerView's time select listener (not served; here under the name the
// app's code uses): told the chosen date.
package app.callback2;

import android.view.View;

import java.util.Date;

public interface e_2 {
    void onTimeSelect(Date date, View view);
}
