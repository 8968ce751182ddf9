package app.toast;

import java.io.File;

/**
 * The chat media tasks' file helpers: utilcode's FileUtils under the shrinker's short names, and the
 * names the media files are kept under. A path or URL is known by its last segment (the file name),
 * so a send and a download of the same media find the same stored message.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * True only when the copy succeeded.
     */
    public static boolean a(String srcPath, String destPath) {
        return com.blankj.utilcode.util.FileUtils.copy(srcPath, destPath);
    }

    public static boolean f(String path) {
        return com.blankj.utilcode.util.FileUtils.delete(path);
    }

    public static File k(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileByPath(path);
    }

    public static long m(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileLength(path);
    }

    public static boolean p(File file) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(file);
    }

    public static boolean q(String path) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(path);
    }

    /** The last segment of a path or URL. */
    public static String getFileName(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileName(path);
    }

    /**
     * Same as getFileName: only the last segment is kept.
     */
    public static String getNameWithExtension(String path) {
        return getFileName(path);
    }

    /** The key that stored media messages are looked up by. */
    public static String getPathKey(String path) {
        // Only the file name counts, so "/sd/x.jpg" and "/cache/x.jpg" both give the key "x.jpg".
        return getFileName(path);
    }

    /**
     * Keeps only the last segment, like getFileName; nothing else is normalized.
     */
    public static String normalizePath(String path) {
        return getFileName(path);
    }

    /**
     * Keeps only the last segment, like getFileName.
     */
    public static String sanitizePath(String url) {
        return getFileName(url);
    }

    public static String getNameWithoutExtension(String path) {
        // The file name without its extension, e.g. "/a/v.mp4" gives "v".
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(path);
    }

    /** The extension without its dot. */
    public static String getExtension(String path) {
        // For example, "/a/v.mp4" gives "mp4".
        return com.blankj.utilcode.util.FileUtils.getFileExtension(path);
    }

    public static String getSuffix(String path) {
        return getExtension(path);
    }

    /** prefix followed by the name of path without its extension, e.g. "CMP_" and "/a/v.mp4" give "CMP_v". */
    public static String buildFileName(String prefix, String path) {
        return prefix + getNameWithoutExtension(path);
    }

    public static String appendSuffix(String prefix, String path) {
        return buildFileName(prefix, path);
    }

    public static String prefixFileName(String prefix, String path) {
        return buildFileName(prefix, path);
    }
}
