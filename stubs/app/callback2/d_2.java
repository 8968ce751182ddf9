// Stand-in for Android-PickerView's options select listener (not served; here under the name the
// app's code uses): told the three chosen indexes.
package app.callback2;

import android.view.View;

public interface d_2 {
    void onOptionsSelect(int options1, int options2, int options3, View view);
}
