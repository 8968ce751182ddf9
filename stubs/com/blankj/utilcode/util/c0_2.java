// Stand-in under the R8 name the app's code uses for utilcode's ShadowUtils.Config: the shadow
// radius (a), sizes (c normal, d pressed, e normal max) and colours (f normal, g pressed).
package com.blankj.utilcode.util;

public final class c0_2 {
    public float a = -1f;
    public float c = -1f;
    public float d = -1f;
    public float e = -1f;
    public int f = 0x33000000;
    public int g = 0x33000000;

    /** The default shadow size: 8dp. */
    public float a() {
        return SizeUtils.dp2px(8f);
    }
}
