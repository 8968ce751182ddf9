// Stand-in for VasSonic's logger (not served).
package r4;

import android.util.Log;

public class z_2 {
    public static void i(String tag, int level, String message) {
        Log.println(level, tag, message);
    }
}
