// Stand-in for VasSonic (not served): what the engine needs from the app (here only logging).
package r4;

import android.content.Context;
import android.util.Log;

public abstract class SonicRuntime {
    public final Context context;

    protected SonicRuntime(Context context) {
        this.context = context;
    }

    /** Logs one line at the android.util.Log level given. */
    public void l(String tag, int level, String message) {
        Log.println(level, tag, message);
    }
}
