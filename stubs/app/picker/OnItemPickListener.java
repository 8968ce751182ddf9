// Stand-in for WheelView's item selected listener (not served; here under the name the app's code
// uses): told the index a wheel settles on.
package app.picker;

public interface OnItemPickListener {
    void onItemPicked(int selectedPosition);
}
