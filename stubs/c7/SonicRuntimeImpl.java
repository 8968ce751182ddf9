// Stand-in for VasSonic's sample runtime (not served): the app side of the engine.
package c7;

import android.content.Context;

import r4.SonicRuntime;

public class SonicRuntimeImpl extends SonicRuntime {
    public SonicRuntimeImpl(Context context) {
        super(context);
    }
}
