// Stand-in for IndicatorSeekBar's seek change listener (not served; here under the name the app's
// code uses): told of each change of the bar's progress.
package seekbar;

import com.warkiz.widget.SeekParams;

public interface ImageUploadTask {
    void onSeeking(SeekParams seekParams);
}
