/*
 * Configures and launches the PictureSelector picker, the preview and the UCrop cropping screens,
 * and post-processes picked images. Each launch method writes the static requestMode, and
 * buildCropOptions and ExternalFileProvider read it later when a crop actually starts, so the most
 * recent launch decides the crop shape. The launch methods fill a PictureSelectionConfig and its
 * static engine slots, seed SelectedMediaCache, then start PictureSelectorSupporterActivity.
 * cropAndCompressMedia runs off the main thread, rewrites local images that are not 3:4 as JPEG
 * files in the sandbox crop directory, then hands the list to VideoCompressor together with the
 * result callback.
 */
package app.chat3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.common.CommonUtils;
import app.emoji.ImageLoader;
import app.installations.CrashLogger;
import app.media.picker.SelectedMediaCache;
import app.picture.config.StyleConfig;
import app.toast.FileUtils;

import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.o_2;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.cylalia.buzzee.base.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import l1.IntentUtils;
import m3.PictureSelectorContext;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import r3.CropConfigProvider;
import r3.CropParamsProvider;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class PictureCropHelper {
    /**
     * Shared by every launch: 1001 selects the avatar crop (circle, 1:1) and any other value the
     * 3:4 framed crop. startExternalPreview installs a crop config only when the value equals
     * 1002.
     */
    public static int requestMode = 1002;

    /**
     * Written to baseConfig.k in startPictureSelector whenever the selector is not in
     * single-select (j != 1).
     */
    public static int defaultCropMode = -1;


    /**
     * CropFileEngine the picker calls when a chosen image is cropped; it reads requestMode at that
     * moment, not when the engine was created.
     */
    public static class ExternalFileProvider implements CropFileEngine {
        public ExternalFileProvider() {
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri,
                                ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildCropOptions();
            // This runs after buildCropOptions, so the bottom controls end up shown in every mode,
            // including the 3:4 mode where buildCropOptions had hidden them.
            options.setHideBottomControls(false); // 裁剪页面隐藏底部工具栏(比例调整框和旋转角度控制条)
            // For mode 1001 the 1:1 ratio already lives in the options; any other mode also pins
            // 3:4 on the UCrop request itself, so mode 1002 gives a 3 by 4 crop box.
            UCrop uCrop = (requestMode == 1001) ? UCrop.of(srcUri, destinationUri, dataSource)
                    : UCrop.of(srcUri, destinationUri, dataSource).withAspectRatio(3f, 4f);
            // 设置通用配置
            uCrop.setImageEngine(new GlideCropImageEngine(null));
            uCrop.withOptions(options);
            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // so this must run while the picker fragment is live; the result returns to that
            // fragment under requestCode.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * ImageEngine the picker uses for images, album covers and grid cells. Each load method first
     * checks that the activity is still alive, because Glide.with rejects a destroyed activity.
     */
    public static class DefaultImageEngine implements ImageEngine {
        public DefaultImageEngine() {
        }

        @Override
        public void loadImage(@NonNull Context context, String url, @NonNull ImageView imageView) {
            if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context)) return;
            // Fixed 180 by 180 size, the same as the string loader in GlideCropImageEngine.
            Glide.with(context)
                    .load(url)
                    .override(180, 180)
                    .into(imageView);
        }
        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context)) return;
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }
        @Override
        public void loadAlbumCover(@NonNull Context context, String url, @NonNull ImageView imageView) {
            if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context)) return;
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }
        @Override
        public void loadGridImage(@NonNull Context context, String url, @NonNull ImageView imageView) {
            if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context)) return;
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        }

        /**
         * Pause and resume skip the liveness check and act on every Glide request tied to this
         * context.
         */
        @Override
        public void pauseRequests(@NonNull Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(@NonNull Context context) {
            Glide.with(context).resumeRequests();
        }

    }

    /**
     * Plain holder that returns the crop directory and options it was built with; same shape as
     * CropConfig but for the CropParamsProvider interface.
     */
    public static class CropLaunchParams implements CropParamsProvider {
        public final String path;
        public final UCrop.Options options;

        public CropLaunchParams(String path, UCrop.Options options) {
            this.path = path;
            this.options = options;
        }

        @Override
        public String getCropDirectory() {
            return path;
        }

        @Override
        public UCrop.Options getCropOptions() {
            return options;
        }
    }

    /**
     * Holder the launch methods install into PictureSelectionConfig.L0. Both values are fixed at
     * construction, so options built under one requestMode stay as they are even if requestMode
     * changes later.
     */
    public static class CropConfig implements CropConfigProvider {
        public final String path;
        public final UCrop.Options options;

        public CropConfig(String path, UCrop.Options options) {
            this.path = path;
            this.options = options;
        }
        @Override
        public String getCropDirectory() {
            return path;
        }

        @Override
        public UCrop.Options getCropOptions() {
            return options;
        }
    }

    /**
     * Empties the directory that contains pathDir, not pathDir itself: for a path ending in
     * crop/a.jpeg, the files inside crop are deleted. It returns without deleting for an empty
     * directory name, a remote URL, or a directory whose path does not contain this app's package
     * name.
     */
    public static void deleteDirectoryContents(String pathDir) {
        String path = com.blankj.utilcode.util.FileUtils.getDirName(pathDir);
        LogUtils.i("deletePathDir: " + path);

        if (ObjectUtils.isEmpty(path) ||
                BirthdayValidator.isRemoteUrl(pathDir) ||
                (!path.contains(Utils.getApp().getPackageName()))) {
            return;
        }
        File file = com.blankj.utilcode.util.FileUtils.getFileByPath(path);
        if (file == null || !file.exists()) return;

        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // A directory that cannot be listed or has no entries is left as it is.
            if (children == null || children.length == 0) return;

            for (File child : children) {
                // 只删除文件，子目录保留
                if (!child.isFile()) continue;
                if (child.isFile()) {
                    // The first file that fails to delete ends the whole pass, so the files after
                    // it stay in place.
                    if (!child.delete()) return;
                } else if (child.isDirectory()) {
                    if (!com.blankj.utilcode.util.FileUtils.delete(child)) return;
                }
            }
        }
    }

    /**
     * 构造缩略图存储路径
     */
    public static String buildThumbnailPath(String sourceUrl) {
        String safeUrl = FileUtils.sanitizePath(sourceUrl);
        // The condition tests a constant non-empty string, so subDir is always video/upload and
        // thumbnails go under IM/video/upload in the files directory.
        String subDir = TextUtils.isEmpty("upload") ? "image" : "video" + File.separator + "upload";
        // The name is the sanitized URL's base name plus -thumb_, passed with its extension to
        // FileUtils.buildFileName, and .jpeg is appended to whatever that returns.
        return new StringBuilder()
                .append(StorageHelper.getFilesDirPath("IM" + File.separator + subDir, false, null))
                .append(FileUtils.buildFileName(FileUtils.getNameWithoutExtension(safeUrl) + "-thumb_", FileUtils.getExtension(safeUrl)))
                .append(".jpeg")
                .toString();
    }

    /**
     * Builds fresh options from the current requestMode on each call. 1001 gives a circular dimmed
     * 1:1 crop with no frame or grid and with bottom controls shown. Any other value gives a 3:4
     * crop with frame and grid and the bottom controls hidden. GIFs skip cropping, and the toolbar
     * and status bar are white with dark icons.
     */
    public static UCrop.Options buildCropOptions() {
       UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(false);//比例自由裁剪
        if (requestMode == 1001) {
            // 头像
            options.setCircleDimmedLayer(true);
            options.setShowCropFrame(false);
            options.setShowCropGrid(false);
            options.withAspectRatio(1, 1);
            options.setHideBottomControls(false); // 裁剪页面隐藏底部工具栏(比例调整框和旋转角度控制条)
        } else {
            options.setCircleDimmedLayer(false);// 是否圆形裁剪
            options.setShowCropFrame(true); //是否显示裁剪框(外边框)
            options.setShowCropGrid(true);  //是否显示裁剪框网格
            options.withAspectRatio(3, 4);
            options.setHideBottomControls(true); // 裁剪页面隐藏底部工具栏(比例调整框和旋转角度控制条);
        }
        // getCropDirectory also creates the directory, so UCrop can write into it at once.
        options.setCropOutputPathDir(getCropDirectory());// 默认裁剪输出路径
        options.isCropDragSmoothToCenter(false);//圆形裁剪是否支持缩放和图片拖拽到中心

        // ========== 裁剪编辑・高级 ==========
        boolean isEdit = true;
        options.isUseCustomLoaderBitmap(isEdit);
       options.setSkipCropMimeType("image/gif");//指定跳过gif裁剪
       options.isForbidCropGifWebp(false); //禁止gif裁剪
       options.isForbidSkipMultipleCrop(false); //禁止执行多裁剪跳过
       options.setMaxScaleMultiplier(100); //裁剪缩放比例

        // 状态栏与顶部栏样式（白底深色图标）
        options.setStatusBarColor(f_2.a(android.R.color.white));
        options.isDarkStatusBarBlack(true);
        options.setToolbarColor(f_2.a(android.R.color.white));
        options.setToolbarWidgetColor(f_2.a(R.color.Base));
        return options;
    }

    /**
     * Flattens transparency. The ARGB_8888 copy is filled white and the original is drawn over it,
     * so transparent pixels become white in the quality-100 JPEG written to outPath. I/O errors
     * are only printed: the caller gets no signal, and outPath may be missing or partial.
     */
    public static void saveBitmapAsJpeg(Bitmap bitmap, String outPath) {
        // A mutable copy is needed because a Canvas can only draw into a mutable Bitmap.
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE); // 画白色背景
        canvas.drawBitmap(bitmap, 0f, 0f, null); //原 bitmap 绘上去
        File file = new File(outPath);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Runs even when compress fails or the open throws, so the stream is released on every
            // path.
            BirthdayValidator.closeStream(fileOutputStream);
        }
    }

    /**
     * On a cached background thread, each local image whose width:height is not exactly 3:4 is
     * re-cropped to a JPEG and its LocalMedia is updated. Then the whole list, cropped or not,
     * goes to VideoCompressor.compressMediaList. The callback is driven by compressMediaList, not
     * by onSuccess, which does nothing.
     */
    public static void cropAndCompressMedia(ArrayList<LocalMedia> mediaList, OnResultCallbackListener<LocalMedia> callback) {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
                                   @Override
                                   public Object doInBackground() {
                                       LogUtils.i("cropAndCompress____cropNoCut4to3");
                                       for (LocalMedia media : mediaList) {
                                           if (!BirthdayValidator.isImageMimeType(media.getMimeType())) continue;

                                           int width = media.getWidth();
                                           int height = media.getHeight();
                                           // Remote URLs and media whose width or height is zero
                                           // or negative are left untouched, because the ratio
                                           // below needs both dimensions.
                                           if (BirthdayValidator.isRemoteUrl(media.getAvailablePath()) || width <= 0 || height <= 0) continue;

                                           // width*4/height is exactly 3 for a 3:4 image. 300x400
                                           // gives 1200/400 = 3.0 and is skipped, while 400x400
                                           // gives 4.0 and is cropped. The exact double comparison
                                           // means near sizes such as 301x400 (3.01) are still
                                           // processed.
                                           double ratio = width * 4.0 / height;
                                           if (ratio == 3.0) continue;

                                           // Original-quality picks crop from getOriginalPath.
                                           // Other picks take the branch below only if they are
                                           // not already cut, so a media already marked cut is not
                                           // processed again.
                                           if (media.isOriginal()) {
                                               String srcPath = media.getOriginalPath();
                                               if (ObjectUtils.isEmpty(srcPath)) continue;
                                               
                                               // A path that is already a URI string is parsed; a
                                               // plain file path goes through a_2.a instead.
                                               Uri inputUri = BirthdayValidator.isUriString(srcPath) 
                                                   ? Uri.parse(srcPath) 
                                                   : android.support.v4.media.a_2.a(srcPath);
                                               
                                               Uri outUri = inputUri;
                                               // Writes to a fresh CROP_ file only when ObjectUtils.equals on
                                               // name and path is true; otherwise the output path
                                               // is the input's own path and the source file is
                                               // overwritten.
                                               if (ObjectUtils.equals(media.getPath(), srcPath)) {
                                                   outUri = Uri.fromFile(new File(getCropDirectory(), "CROP_" + media.getPath() + ".jpeg"));
                                               }
                                               
                                               // o_2.d is called with inputUri's path and o_2.a
                                               // with that result, 4, 3 and true. The Bitmap then
                                               // passes through convertPngToJpeg and is written by
                                               // o_2.g as a quality-100 JPEG to outUri's path.
                                               Bitmap bitmap3to4 = o_2.a(
                                                   o_2.d(inputUri.getPath()), 4, 3, true);
                                               Bitmap result = convertPngToJpeg(bitmap3to4, srcPath, outUri.getPath());
                                               
                                               o_2.g(result, com.blankj.utilcode.util.FileUtils.getFileByPath(outUri.getPath()), Bitmap.CompressFormat.JPEG, 100, false);
                                               
                                               // All three fields point at the new file, so anyone
                                               // who reads getCutPath or getOriginalPath afterwards
                                               // gets the cropped JPEG instead of the source.
                                               media.setCut(true);
                                               media.setCutPath(outUri.getPath());
                                               media.setOriginalPath(outUri.getPath());
                                           } else if (!media.isCut()) {
                                               // For a URI-style available path the real path is
                                               // taken, so the branch works from a file path where
                                               // one exists.
                                               String srcPath = BirthdayValidator.isUriString(media.getAvailablePath()) ? media.getRealPath() : media.getAvailablePath();
                                               if (ObjectUtils.isEmpty(srcPath)) continue;

                                               Uri inputUri = BirthdayValidator.isUriString(srcPath) 
                                                   ? Uri.parse(srcPath) 
                                                   : android.support.v4.media.a_2.a(srcPath);

                                               // Unlike the original branch, the output here is
                                               // always a new CROP_ file in the crop directory, so
                                               // the source image is not overwritten.
                                               Uri outUri = Uri.fromFile(new File(getCropDirectory(), "CROP_" + media.getPath() + ".jpeg"));

                                               Bitmap bitmap3to4 = o_2.a(
                                                   o_2.d(inputUri.getPath()), 4, 3, true);
                                               Bitmap result = convertPngToJpeg(bitmap3to4, srcPath, outUri.getPath());
                                               
                                               o_2.g(result, com.blankj.utilcode.util.FileUtils.getFileByPath(outUri.getPath()), Bitmap.CompressFormat.JPEG, 100, false);
                                               
                                               media.setCut(true);
                                               media.setCutPath(outUri.getPath());
                                               media.setOriginalPath(outUri.getPath());
                                           }
                                       }
                                       LogUtils.i("cropAndCompress____compressPhotos");
                                       // Called only after every image has been handled and still
                                       // on the background thread, so the list it gets already
                                       // carries the updated paths.
                                       VideoCompressor.compressMediaList(mediaList, callback);
                                       LogUtils.i("cropAndCompress____end");
                                       return null;
                                   }

                                   // Nothing runs on the main thread after the task; results reach
                                   // the caller only through the callback given to
                                   // compressMediaList.
                                   @Override
                                   public void onSuccess(Object o) {
                                   }
                               }
        );
    }

    /**
     * Only a path ending in lowercase .png is converted. The Bitmap is saved with a white
     * background to outPath, and result is replaced by o_2.d(outPath). Any other path returns
     * originalBitmap unchanged. For PNG input the caller then writes outPath a second time.
     */
    public static Bitmap convertPngToJpeg(Bitmap originalBitmap, String originalPath, String outPath) {
        Bitmap result = originalBitmap;
        // 检测PNG透明背景，转换为白色背景JPEG
        if (originalPath.endsWith(".png")) {
            LogUtils.i(".png");
            saveBitmapAsJpeg(originalBitmap, outPath);
            result = o_2.d(outPath);
        }
        return result;
    }

    /**
     * Sandbox crop directory, created if missing. buildCropOptions, CropConfig and the
     * cropAndCompressMedia outputs all use it.
     */
    public static String getCropDirectory() {
        return getSandboxSubdir("crop");
    }

    public static String getSandboxSubdir(String subdir) {
        // subdir is appended with no separator added here, so the join depends on whether
        // getCacheDirPath ends with one.
        String path = StorageHelper.getCacheDirPath("Sandbox", false, null)+ subdir;
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(com.blankj.utilcode.util.FileUtils.getFileByPath(path));
        return path;
    }

    /**
     * No-op listener. startPictureSelector stores one in PictureSelectionConfig.N0 in video mode,
     * and the ThumbnailTarget constructor takes one as a parameter.
     */
    public static class EmptyResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) { }

        @Override
        public void onCancel() { }
    }

    /**
     * Builds the picker's title bar, bottom bar and selection styles in white with Base-colored
     * accents; includeVideo only changes which select-button label string is used.
     */
    public static StyleConfig buildPickerStyle(boolean includeVideo) {
        StyleConfig config = new StyleConfig();

        TitleBarStyle titleStyle = new TitleBarStyle();
        titleStyle.setTitleDrawableRightResource(R.drawable.nav_down);
        int titleBg = f_2.a(android.R.color.white);
        titleStyle.setTitleBackgroundColor(titleBg);
        titleStyle.setTitleLeftBackResource(R.drawable.nav_back);
        titleStyle.setTitleTextColor(f_2.a(R.color.Base));
        titleStyle.setTitleBarLineColor(f_2.a(R.color.Base));
        titleStyle.setDisplayTitleBarLine(true);

        BottomNavBarStyle barStyle = new BottomNavBarStyle();
        barStyle.setBottomPreviewNormalTextColor(f_2.a(R.color.BaseLow1));
        barStyle.setBottomPreviewSelectTextColor(f_2.a(R.color.Base));
        barStyle.setBottomNarBarBackgroundColor(f_2.a(android.R.color.white));
        barStyle.setBottomSelectNumResources(R.drawable.ps_demo_primary_num_selected);
        barStyle.setBottomEditorTextColor(f_2.a(R.color.Base));
        barStyle.setBottomOriginalTextColor(f_2.a(R.color.Base));

        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setStatusBarColor(f_2.a(android.R.color.white));
        mainStyle.setStatusBarColor(f_2.a(R.color.Base));
        mainStyle.setDarkStatusBarBlack(true);
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(true);
        mainStyle.setSelectBackground(R.drawable.ps_demo_primary_num_selector);
        mainStyle.setSelectNormalTextColor(f_2.a(android.R.color.white));
        mainStyle.setPreviewSelectBackground(R.drawable.ps_demo_primary_num_selector_normal_black);
        mainStyle.setMainListBackgroundColor(f_2.a(R.color.BaseLow2));
        mainStyle.setSelectBackgroundResources(R.drawable.selector_btn_gradient_text_color);
        mainStyle.setSelectText(f0_2.a(includeVideo ? R.string.information_photo_button3 : R.string.information_photo_button2));

        config.titleBarStyle = titleStyle;
        config.bottomNavBarStyle = barStyle;
        config.selectMainStyle = mainStyle;
        return config;
    }

    // 打开相册并裁剪所选图片
    public static void startCrop(Activity activity, int mode, ArrayList<LocalMedia> selected, OnResultCallbackListener<LocalMedia> callback) {
        // The shared crop mode is set first, because the crop engine reads requestMode only when
        // cropping starts.
        requestMode = mode;
        IntentUtils builder = new IntentUtils(new PictureSelectorContext(activity), 1);
        ExternalFileProvider cropEngine = new ExternalFileProvider();
        // A freshly created engine never equals the stored one, so this always replaces the static
        // crop engine.
        if (PictureSelectionConfig.G0 != cropEngine) {
            PictureSelectionConfig.G0 = cropEngine;
        }
        builder.setCompressEngine(new VideoCompressor.BatchCompressor());
        builder.setImageEngine(new DefaultImageEngine());
        PictureSelectionConfig pictureSelectionConfig = (PictureSelectionConfig) builder.config;
        pictureSelectionConfig.i = true;
        pictureSelectionConfig.y0 = false;
        pictureSelectionConfig.U = false;
        builder.setSelectedList(selected);
        // Launches the picker with the given list already selected and reports the outcome to
        // callback.
        builder.forResult(callback);
    }

    // 打开图片选择器
    public static void startPick(Activity activity, int mode, ArrayList<LocalMedia> selected, boolean editable, OnResultCallbackListener<LocalMedia> callback) {
        startPictureSelector(activity, mode, selected, editable, false, callback);
    }

    /**
     * 通用 PictureSelector 选择入口
     *
     * @param activity   宿主 Activity
     * @param mode       模式 (1001=图片单选, 其他=多选)
     * @param selected   已选资源
     * @param editable   是否可编辑
     * @param allowVideo 是否允许视频
     * @param callback   结果回调
     */
    public static void startPictureSelector(Activity activity, int mode, ArrayList<LocalMedia> selected, boolean editable, boolean allowVideo, OnResultCallbackListener<LocalMedia> callback) {
        IntentUtils builder;
        // Stored before the config is built, so buildCropOptions below and any later crop use this
        // mode.
        requestMode = mode;
        // 1. 创建构建器
        if (mode == 1001) {
            // 图片单选
            builder = new IntentUtils(new PictureSelectorContext(activity), 1);
            builder.setSelectionMode(1); //单选
            PictureSelectionConfig pictureConfig = (PictureSelectionConfig) builder.config;
            pictureConfig.A0 = false;
            // c takes the result of j == 1 as it stands after setSelectionMode(1).
            pictureConfig.c = pictureConfig.j == 1;
            ExternalFileProvider cropEngine = new ExternalFileProvider();
            if (PictureSelectionConfig.G0 != cropEngine) {
                PictureSelectionConfig.G0 = cropEngine;
            }
            VideoCompressor.BatchCompressor compressEngine = new VideoCompressor.BatchCompressor();
            // A new BatchCompressor never equals the stored one, so F0 is always replaced and v0
            // always ends up true.
            if (PictureSelectionConfig.F0 != compressEngine) {
                PictureSelectionConfig.F0 = compressEngine;
                pictureConfig.v0 = true;
            } else {
                pictureConfig.v0 = false;
            }
            builder.setMimeTypes("image/jpeg", "image/png");
        } else {
            // 多选
            builder = new IntentUtils(new PictureSelectorContext(activity), !allowVideo ? 1 : 0);
            builder.setSelectionMode(2);
            if (allowVideo) {
                builder.setMimeTypes("image/jpeg", "image/png", "video/mp4");
                PictureSelectionConfig config = (PictureSelectionConfig) builder.config;
                config.J = true;
                config.K = true;
                config.L = true;
                // chooseMode is read from the config the builder created. It decides R, whether N0
                // gets the empty listener (any value but 3), and m (0 when it is 2, otherwise 5).
                int chooseMode = config.a;
                config.R = chooseMode == 0;
                EmptyResultCallback selectionFilter =  new EmptyResultCallback();
                if (chooseMode != 3) {
                    PictureSelectionConfig.N0 = selectionFilter;
                }
                config.m = chooseMode == 2 ? 0 : 5;
            } else {
                builder.setMimeTypes("image/jpeg", "image/png");
                PictureSelectionConfig pictureSelectionConfig = (PictureSelectionConfig) builder.config;
                pictureSelectionConfig.J = true;
            }
        }

        // From here on, both branches go through the same configuration steps.
        PictureSelectionConfig baseConfig = (PictureSelectionConfig) builder.config;
        baseConfig.C0 = editable;

        // 2. 外观定制 (通过静态配置)
        PictureSelectionConfig.I0 = buildPickerStyle(allowVideo);

        // 4. 引擎与逻辑适配
        PictureSelectionConfig.E0 = ImageLoader.getInstance();
        DefaultImageEngine imageEngine = new DefaultImageEngine();
        if (PictureSelectionConfig.H0 != imageEngine) {
            PictureSelectionConfig.H0 = imageEngine;
            baseConfig.x0 = true;
        } else {
            baseConfig.x0 = false;
        }
        // Crop options are built now under the requestMode just stored, and they are fixed inside
        // CropConfig.
        CropConfig cropConfig = new CropConfig(getCropDirectory(), buildCropOptions());
        if (PictureSelectionConfig.L0 != cropConfig) {
            PictureSelectionConfig.L0 = cropConfig;
        }
        baseConfig.z0 = true;
        baseConfig.g0 = true;
        baseConfig.y0 = true;
        baseConfig.F = false;
        baseConfig.O = false;

        // 6. 特殊控制
        baseConfig.T.addAll(Arrays.asList("image/gif"));

        if (baseConfig.c) {
            baseConfig.A0 = false;
        } else {
            baseConfig.A0 = false;
        }

        baseConfig.z = 3;
        baseConfig.M = true;
        if (baseConfig.a == 3) {
            baseConfig.N = false;
        } else {
            baseConfig.N = true;
        }

        baseConfig.i0 = true;
        // Single-select (j == 1) gets 1; otherwise defaultCropMode is used, which is -1 unless set
        // elsewhere.
        baseConfig.k = baseConfig.j == 1 ? 1 : defaultCropMode;
        baseConfig.i = true;
        baseConfig.j0 = 1;
        baseConfig.G = false;
        // --- 回显逻辑 ---
        if (selected != null) {
            if (baseConfig.j == 1 && baseConfig.c) {
                // 单选模式：清空已选
                SelectedMediaCache.clearSelected();
            } else {
                ArrayList<LocalMedia> copy = new ArrayList<>(selected);
                synchronized (SelectedMediaCache.class) {
                    SelectedMediaCache.selectedMedias.addAll(copy);
                }
            }
        }

        // 3. 执行调起
        if (!com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick()) {
            // The whole launch is skipped on a fast double tap. A null activity or callback throws
            // NullPointerException here rather than being logged.
            Activity act = ((PictureSelectorContext) builder.context).getActivity();
            Objects.requireNonNull(act, "Activity cannot be null");
            Objects.requireNonNull(callback, "OnResultCallbackListener cannot be null");

            baseConfig.s0 = true;
            baseConfig.u0 = false;
            PictureSelectionConfig.J0 = callback;
            // E0 was just set from ImageLoader.getInstance(), so this throws only if that returns
            // null and a is not 3.
            if (PictureSelectionConfig.E0 == null && baseConfig.a != 3) {
                throw new NullPointerException("imageEngine is null,Please implement ImageEngine");
            } else {
                // handOn runs before the activity starts, and the enter animation comes from the
                // style stored in I0 above.
                baseConfig.handOn(act);
                Intent intent = new Intent(act, PictureSelectorSupporterActivity.class);
                act.startActivity(intent);
                act.overridePendingTransition(PictureSelectionConfig.I0.getWindowAnimationStyle().activityEnterAnimation, com.luck.picture.lib.R.anim.ps_anim_fade_in);
            }
        }
    }

    /**
     * Opens the picker's activity in external preview mode over list, starting at position. Unlike
     * startPictureSelector, failures (a missing activity, a null image engine, or a null or empty
     * list) are recorded through CrashLogger instead of thrown.
     */
    public static void startExternalPreview(Activity activity, int mode, ArrayList<LocalMedia> list, int position, OnExternalPreviewEventListener externalPreviewListener) {
        requestMode = mode;
        WeakReference<Activity> activityResultLauncher = new WeakReference<>(activity);
        WeakReference fragmentContext = new WeakReference<>(null);
        // 2. 预览逻辑
        PictureSelectionConfig baseConfig = PictureSelectionConfig.a();
        baseConfig.N = false;
        baseConfig.Q = true;
        // 引擎
        PictureSelectionConfig.E0 = ImageLoader.getInstance();
        PictureSelectionConfig.I0 = buildPickerStyle(false); // 不需要视频所以false
        baseConfig.M = true;
        // Cropping from the preview is wired only when requestMode is exactly 1002; any other mode
        // sets L0 to null.
        PictureSelectionConfig.L0 = requestMode == 1002
                ? new CropConfig(getCropDirectory(), buildCropOptions()) : null;
        PictureSelectionConfig.K0 = externalPreviewListener;
        if (!com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick()) {
            Activity act = activityResultLauncher.get();
            if (act == null) {
                CrashLogger.recordException2(new NullPointerException("Activity cannot be null"));
            } else if (PictureSelectionConfig.E0 == null && baseConfig.a != 3) {
                CrashLogger.recordException2(new NullPointerException("imageEngine is null,Please implement ImageEngine"));
            } else if (list != null && list.size() != 0) {
                Intent intent = new Intent(act, PictureSelectorSupporterActivity.class);
                // The shared preview cache is emptied and refilled with list, so items from an
                // earlier preview do not carry over.
                ArrayList<LocalMedia> previewImages = SelectedMediaCache.previewMedias;
                if (previewImages.size() > 0) {
                    previewImages.clear();
                }

                previewImages.addAll(list);
                intent.putExtra("com.luck.picture.lib.external_preview", true);
                intent.putExtra("com.luck.picture.lib.current_preview_position", position);
                intent.putExtra("com.luck.picture.lib.external_preview_display_delete", true);
                baseConfig.handOn(act);
                Fragment fragmentHost = (Fragment)fragmentContext.get();
                if (fragmentHost != null) {
                    fragmentHost.startActivity(intent);
                } else {
                    act.startActivity(intent);
                }

                act.overridePendingTransition(PictureSelectionConfig.I0.getWindowAnimationStyle().activityEnterAnimation, com.luck.picture.lib.R.anim.ps_anim_fade_in);
            } else {
                CrashLogger.recordException2(new NullPointerException("imageEngine is null,Please implement ImageEngine"));
            }
        }
    }
}
