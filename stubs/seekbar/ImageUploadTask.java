// Stand-in for IndicatorSeekBar's seek change listener (not served; here under the name the app's
// code uses). The app's listener implements none of its callbacks.
package seekbar;

public interface ImageUploadTask {
}
