// Stand-in under the R8 name the app's code uses for utilcode's path helper: a folder's absolute
// path, "" for none.
package com.blankj.utilcode.util;

import java.io.File;

public final class v_2 {
    public static String a(File file) {
        return file == null ? "" : file.getAbsolutePath();
    }
}
