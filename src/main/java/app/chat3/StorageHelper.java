/*
 * Builds storage directory paths and reads encrypted local files. The cache and files variants
 * each pick an external app directory when the SD card is enabled and fall back to the internal
 * one when the result is empty. Both then hand off to buildDirPath, which adds an optional MD5
 * account folder and a module folder and creates the directory. readEncryptedObject resolves its
 * file through getFileDataPath, reads the bytes, decrypts them with AESUtil and either returns the
 * text or parses it as JSON with Gson.
 */
package app.chat3;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.v_2;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * 提供决定存储的路径，
 * 账号隔离规则：同一手机同一账号登陆，看到的数据要保持一致
 * 账号隔离策略：根据账号的地址获取哈希码，根据哈希码生成存储目录
 */
public class StorageHelper {

    /**
     * 得到对应缓存路径
     *
     * @param dir  模块
     * @param flag 根据账号存储或者不根据账号存储
     * @return 路径
     */
    public static String getCacheDirPath(String dir, boolean flag, String accountId) {
        // Starts empty so that a disabled SD card, or an empty external result, falls through to
        // the internal cache directory.
        String cachePath = "";

        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            cachePath = v_2.a(Utils.getApp().getExternalCacheDir());
        }
        // An empty external path, not only a disabled card, triggers the fallback to the app's
        // internal cache directory.
        if (TextUtils.isEmpty(cachePath)) {
            cachePath = v_2.a(Utils.getApp().getCacheDir());
        }

        String dirPath = buildDirPath(dir, flag, accountId, cachePath);

        return dirPath;
    }

    /**
     * Mirrors getCacheDirPath but uses the app's files directories, first the external one and
     * then the internal one.
     */
    public static String getFilesDirPath(String dir, boolean flag, String accountId) {
        String filesPath = "";

        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            filesPath = v_2.a(Utils.getApp().getExternalFilesDir(null));
        }

        if (TextUtils.isEmpty(filesPath)) {
            filesPath = v_2.a(Utils.getApp().getFilesDir());
        }

        String dirPath = buildDirPath(dir, flag, accountId, filesPath);
        return dirPath;
    }

    @NonNull
    public static String buildDirPath(String dir, boolean flag, String accountId, String filesPath) {
        String accountStr = "";
        // With flag set, the folder is named after the MD5 string of the account id. When no id is
        // passed, the id of the logged-in session is used, so a user session with a login bean
        // must exist.
        if (flag) {
            if (TextUtils.isEmpty(accountId)) {
                accountId = WearData.getInstance().getUserSession().getUserLoginBean().getAccountId();
            }
            accountStr = com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(accountId);
        }

        String parentPath = "";
        // This branch is reached only when the caller passed an empty base. It then builds a
        // "buzzee" folder under external storage, or under the root directory when that is empty.
        if (TextUtils.isEmpty(filesPath)) {
            String storagePath = "";
            if (SDCardUtils.isSDCardEnableByEnvironment()) {
                storagePath = v_2.a(Environment.getExternalStorageDirectory());
            }
            if (TextUtils.isEmpty(storagePath)) {
                storagePath = v_2.a(Environment.getRootDirectory());
            }
            parentPath = storagePath + "/buzzee/";
        } else {
            // 强制性加一个斜线
            parentPath = filesPath + "/";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(parentPath);

        // Each non-empty segment ends with a slash, so the result always ends in "/". Example:
        // base "/x/files", an account hash h and dir "FileData" give "/x/files/h/FileData/".
        if (!TextUtils.isEmpty(accountStr)) {
            builder.append(accountStr + "/");
        }
        if (!TextUtils.isEmpty(dir)) {
            builder.append(dir + "/");
        }

        String fullPath = builder.toString();

        // The dummy child name is there only so that getParentFile() yields fullPath itself.
        // mkdirs then creates the whole chain, and no "aaa" file is ever written.
        File newFile = new File(fullPath + "aaa");
        if (!newFile.getParentFile().exists()) {
            newFile.getParentFile().mkdirs();
        }
        return fullPath;
    }


    /**
     * 读取本地加密对象
     *
     * @param fileName 文件名
     * @param clazz    普通类型
     * @param dir      模块
     * @param flag     根据账号存储或者不根据账号存储
     */
    public static <T> T readEncryptedObject(
            String fileName,
            Class<T> clazz,
            String dir,
            boolean flag) {

        T finalT = null;
        // An empty fileName skips all work and returns null.
        if (!TextUtils.isEmpty(fileName)) {

            String path = getFileDataPath(fileName, dir, flag);
            File file = com.blankj.utilcode.util.FileUtils.getFileByPath(path);
            byte[] data = null;
            // Reads the whole file into memory in 512 KiB chunks. If the file is missing or the
            // read fails, data stays null.
            if (file != null && (file.exists() || com.blankj.utilcode.util.FileUtils.isFileExists(file.getAbsolutePath()))) {
                InputStream is = null;
                ByteArrayOutputStream os = null;
                try {
                    is = new BufferedInputStream(new FileInputStream(file), 524288);
                    os = new ByteArrayOutputStream();
                    byte[] buffer = new byte[524288];
                    int read;
                    while ((read = is.read(buffer, 0, 524288)) != -1) {
                        os.write(buffer, 0, read);
                    }
                    data = os.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            String content = null;

            // The charset name is a non-blank constant, so the bytes are decoded as UTF-8. An
            // encoding failure yields an empty string, while missing data leaves content null.
            if (data != null) {
                if (StringUtils.isSpace("UTF-8")) {
                    content = new String(data);
                } else {
                    try {
                        content = new String(data, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        content = "";
                    }
                }
            }

            // content may be null or empty here when the file was absent or unreadable, and it is
            // passed to decryptLocal as it is.
            String encryptedContent = AESUtil.decryptLocal(content);

            // notice: 只限普通类型使用
            if (clazz == String.class) {
                // The String case returns the decrypted text directly without JSON parsing. Any
                // other clazz goes through Gson.
                return (T) encryptedContent;
            }

            T t = GsonUtils.fromJson(encryptedContent, clazz);
            finalT = t;
        }

        return finalT;
    }

    public static String getFileDataPath(String fileName, String dir, boolean flag) {
        // A blank module falls back to "default". Example: fileName "a.json" with a null dir
        // resolves to filesDir + "default/a.json".
        String finalDir = TextUtils.isEmpty(dir) ? "default" : dir;
        finalDir += "/";

        // Passes a null account id, so when flag is set the logged-in session's account decides
        // the hashed folder.
        String filesDir = StorageHelper.getFilesDirPath("FileData", flag, null);
        String dirPath = filesDir + finalDir + fileName;

        LogUtils.d("initPath: " + dirPath);
        return dirPath;
    }

}
