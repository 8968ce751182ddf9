// Stand-in under the R8 name the app's code uses for utilcode's ProcessUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

public final class w_2 {
    /** The name of the process this code runs in. */
    public static String a() {
        return ProcessUtils.getCurrentProcessName();
    }
}
