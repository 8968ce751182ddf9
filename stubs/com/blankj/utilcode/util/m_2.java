// Stand-in under the R8 name the app's code uses for utilcode's FileUtils; hands on to utilcodex.
package com.blankj.utilcode.util;

import java.io.File;

public final class m_2 {
    public static boolean a(String srcPath, String destPath) {
        return FileUtils.copy(srcPath, destPath);
    }

    public static boolean d(File dir) {
        return FileUtils.createOrExistsDir(dir);
    }

    public static boolean e(File file) {
        return FileUtils.delete(file);
    }

    public static boolean f(String path) {
        return FileUtils.delete(path);
    }

    public static boolean g(File dir) {
        return FileUtils.delete(dir);
    }

    /** The folder part of a path, ending with the separator. */
    public static String j(String path) {
        return FileUtils.getDirName(path);
    }

    public static File k(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static long m(String path) {
        return FileUtils.getFileLength(path);
    }

    public static String n(String path) {
        return FileUtils.getFileMD5ToString(path);
    }

    public static String o(File file) {
        return FileUtils.getSize(file);
    }

    public static boolean q(String path) {
        return FileUtils.isFileExists(path);
    }
}
