// Stand-in under the R8 name the app's code uses for utilcode's CrashUtils: the file separator
// and the type of the crash setup hook (the crash listener itself is CrashUtils.OnCrashListener).
package com.blankj.utilcode.util;

import java.io.File;

public final class i_2 {
    public static final String a = File.separator;

    public interface b {
    }
}
