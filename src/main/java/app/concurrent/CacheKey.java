/*
 * Describes a cache entry by key, version, root directory, data file and suffix. matches checks
 * whether it points at the same file as a DownloadTask by comparing these getters with the task's
 * key, dataFile, parentDir and suffixHolder fields.
 */
package app.concurrent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import download.DownloadTask;

/**
 * 缓存key.
 * <p>
 */
public abstract class CacheKey {

    /**
     * Sentinel compared with equals in matches: a root directory equal to it never matches.
     */
    public static final File EMPTY_FILE = new File("");

    /**
     * 返回缓存key的key.
     */
    @NonNull
    public abstract String getKey();

    /**
     * 返回缓存key的version.
     */
    public abstract int getVersion();

    /**
     * 返回缓存key的rootDir.
     * 文件夹路径.
     */
    @NonNull
    public abstract File getRootDir();

    /**
     * 返回缓存key的dataDir.
     * 数据文件路径.
     */
    @NonNull
    public abstract File getDataDir();

    /**
     * 返回缓存key的suffix.
     * 数据文件的后缀.
     */
    @Nullable
    public abstract String getSuffix();

    /**
     * 判断2个下载任务是否指向同一个文件
     */
    public boolean matches(CacheKey target) {
        // target must be a DownloadTask, otherwise this cast throws ClassCastException.
        DownloadTask task = (DownloadTask) target;
        if (getKey().equals(task.key)) {
            if (getKey().equals("") || getRootDir().equals(EMPTY_FILE)) {
                return false;
            }
            if (getDataDir().equals(task.dataFile)) {
                return true;
            }
            // A shared parent directory is not enough on its own: both suffixes must be non-null
            // and equal, so "mp4" with "mp4" matches but null with null does not.
            if (getRootDir().equals(task.parentDir)) {
                String suffix = getSuffix();
                String targetSuffix = task.suffixHolder.value;
                return targetSuffix != null
                        && suffix != null
                        && targetSuffix.equals(suffix);
            }
            return false;
        }
        return false;
    }
}
