// Stand-in for Android-PickerView's dismiss listener (not served; here under the name the app's
// code uses): told when a picker closes.
package app.callback2;

public interface a_2 {
    void onDismiss(Object picker);
}
