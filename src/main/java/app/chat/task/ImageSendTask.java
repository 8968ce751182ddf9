/*
 * Sends an image message by making sure its origin (type 0 is the thumbnail, type 1 the origin)
 * and thumbnail entries have local files and upload URLs. run stops early when the message already
 * has media paths, or when a stored message with an identical origin file can lend its image list.
 * Otherwise it copies the source into IM/image/upload, builds a compressed thumbnail for files of
 * 50 KB or more, records sizes and starts uploads through ImageUploader. Each ImageUploadCallback
 * is handed this task and its image, and run ends by calling awaitNotify.
 */
package app.chat.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.chat.send.IMManager;
import app.chat.send.ImMessageManager;
import app.chat3.MessageMediaHelper;
import app.chat3.StorageHelper;
import app.chat3.VideoCompressor;
import app.conversation.ConversationManager;
import app.config.ImageUploader;
import chat.ui.BirthdayValidator;
import app.storage.StreamProvider;
import app.toast.FileUtils;
import app.callback.MessageCallback;
import request.RequestCallback;

import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.o_2;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.base.utils.task.TaskPriorityEum;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import lombok.SneakyThrows;

public class ImageSendTask extends MessageTask {

    /**
     * These fields hold upload progress and sizes in bytes for the thumbnail and origin entries.
     * -1 is the starting value, and uploadImage sets a counter to 0 only when it actually starts
     * that upload, so a counter left at -1 after run belongs to an image that was not uploaded.
     */
    @SuppressWarnings("FieldCanBeLocal")

    public long thumbUploaded = -1;
    public long originUploaded = -1;
    public long thumbTotalBytes = -1;
    public long originTotalBytes = -1;

    public ImageSendTask(BzzIMMessage message, MessageCallback<BzzIMMessage> callback) {
        this.message = message;
        addListener(callback);
        priority = TaskPriorityEum.MIDDLE;
    }

    /**
     * Normalizes the path before querying the message database. It throws NullPointerException
     * when the IM dispatcher or connection is missing, and the connection must be a
     * ConversationManager or the cast fails.
     */
    public static List<BzzIMMessage> findLocalImageMessages(String path) {
        // 按路径在本地消息记录中查找图片消息
        ImMessageManager messageManager = IMManager.getInstance().dispatcher;
        String localPath = FileUtils.normalizePath(path);
        Objects.requireNonNull(messageManager);
        ConversationManager conversationManager = (ConversationManager) IMManager.getInstance().connection;
        Objects.requireNonNull(conversationManager);
        return DbMsgManager.findLocalImageMsgByPath(localPath);
    }

    /**
     * Returns true as soon as one stored image message at this path has its thumbnail or origin
     * file accepted by ImageDownloadTask.isLocalImageExists. No matches, or a null result, give
     * false.
     */
    public static boolean hasUsableLocalImage(String path) {
        List<BzzIMMessage> localMsgs = findLocalImageMessages(path);
        if (localMsgs == null || localMsgs.size() <= 0) {
            return false;
        }
        // 本地是否存在又是否接收完毕，才返回 true
        for (BzzIMMessage localMsg : localMsgs) {
            if (ImageDownloadTask.isLocalImageExists(localMsg.getImageElem().getBzzIMImageByType(0)) ||
                    ImageDownloadTask.isLocalImageExists(localMsg.getImageElem().getBzzIMImageByType(1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the thumbnail shares the origin's file, which is how run fills the thumbnail for
     * sources under 50 KB.
     */
    public final boolean isNoThumb() {
        BzzIMImageElem.BzzIMImage thumbImage = message.getImageElem().getBzzIMImageByType(0);
        BzzIMImageElem.BzzIMImage originImage = message.getImageElem().getBzzIMImageByType(1);
        return !TextUtils.isEmpty(thumbImage.getPath()) && TextUtils.equals(thumbImage.getPath(), originImage.getPath());
    }

    public final void fillImageInfo(BzzIMImageElem.BzzIMImage image, String filePath) {
        // Size is stored in whole kilobytes, truncated: a 3000-byte file gives 2, which run later
        // turns back into 2048 total bytes.
        int size = (int) (com.blankj.utilcode.util.FileUtils.getFileLength(filePath) / 1024);
        int[] imgWidthAndHeight = o_2.e(filePath);
        int width = imgWidthAndHeight[0];
        int height = imgWidthAndHeight[1];
        image.setSize(size);
        image.setWidth(width);
        image.setHeight(height);
        image.setPath(filePath);
        image.setUuid(j_2.a());
    }

    public abstract static class ImageTaskBase<T> extends RequestCallback {
        public BzzIMImageElem.BzzIMImage image;

        public ImageTaskBase(BzzIMImageElem.BzzIMImage image) {
            this.image = image;
        }
    }

    /**
     * An image that already has a URL is skipped and its progress counter left untouched.
     * Otherwise the matching counter is reset to 0 before the upload starts.
     */
    public final void uploadImage(BzzIMImageElem.BzzIMImage image) {


        if (!TextUtils.isEmpty(image.getPathUrl())) {
            //已经上传过的图片直接返回
            return;
        }
        if (TextUtils.isEmpty(image.getPathUrl())) {
            switch (image.getType()) {
                case 0:
                    thumbUploaded = 0L;
                    break;
                case 1:
                    originUploaded = 0L;
                    break;
            }
        }
        ImageUploader.uploadImage(image.getPath(), false,
                new ImageUploadCallback(this,image));
    }

    @Override
    public String getKey() {
        return message != null ? message.getRoomId() : null;
    }

    @SneakyThrows
    @Override
    public void run() {
        BzzIMImageElem imageElem = message.getImageElem();

        String path = imageElem.getPath();
        if (TextUtils.isEmpty(path)) {
            notifyError(null, "path not null");
            return;
        }

        BzzIMImageElem.BzzIMImage thumbImage = imageElem.getBzzIMImageByType(0);
        BzzIMImageElem.BzzIMImage originImage = imageElem.getBzzIMImageByType(1);

        MessageMediaHelper messageMediaHelper = MessageMediaHelper.InstanceHolder.instance;
        if (messageMediaHelper.hasMediaPaths(message)) {
            notifySuccess(message);
            return;
        }

        // 本地查找
        BzzIMMessage localMsg = getLocalMsg(message);
        LogUtils.d("本地已经有___localMsg: " + (localMsg != null));
        // getLocalMsg has already copied a matching stored image list into this message and saved
        // it, so the task succeeds without uploading.
        if (localMsg != null) {
            notifySuccess(message);
            return;
        }

        // 文件处理
        boolean originNoPath = TextUtils.isEmpty(originImage.getPath());

        // Only a missing origin path triggers the copy. The copy keeps the source's file name, and
        // the origin entry then describes the copy rather than the source.
        if (originNoPath) {
            String sourceDir = StorageHelper.getFilesDirPath("IM" + File.separator + "image" + File.separator + "upload", false, null);

            // copy 文件
            String outputPath = sourceDir + FileUtils.getFileName(path);

            if (!com.blankj.utilcode.util.FileUtils.copy(path, outputPath)) {
                notifyError(null, "copy image error");
                return;
            }
            fillImageInfo(originImage, outputPath);
        }

        boolean thumbNoPath = TextUtils.isEmpty(thumbImage.getPath());
        File thumbImg = null;
        if (thumbNoPath) {
            String orgImgPath = originImage.getPath();
            String fileNameEx = FileUtils.getNameWithExtension(orgImgPath);
            String suffix = FileUtils.getSuffix(fileNameEx);
            String orgImgName = FileUtils.getNameWithoutExtension(fileNameEx);

            String sourceDir = StorageHelper.getFilesDirPath("IM" + File.separator + "image" + File.separator + "upload", false, null);

            // The thumbnail name is the origin name plus -thumb_ with the suffix applied. When the
            // origin path contains a dot, everything from its last dot is appended as well.
            String outputPath = sourceDir + FileUtils.appendSuffix(orgImgName+"-thumb_", suffix);
            if (!TextUtils.isEmpty(orgImgPath)) {
                int dot = orgImgPath.lastIndexOf(".");
                if (dot != -1) outputPath += orgImgPath.substring(dot);
            }
            double previewSize = 50;
            long old_size = com.blankj.utilcode.util.FileUtils.getFileLength(orgImgPath) / 1024;
            // Files under 50 KB get no separate thumbnail: thumbImg stays null and the thumbnail
            // entry points at the origin file, which makes isNoThumb true.
            if (old_size >= previewSize){ //压缩图片大小
                int[] info = o_2.e(orgImgPath);
                LogUtils.d("111111", "压缩后的图片宽度width:=======" + info[0] + "===高度是多少===height====" + info[1]+"===size===: "+com.blankj.utilcode.util.FileUtils.getSize(com.blankj.utilcode.util.FileUtils.getFileByPath(orgImgPath)));
                int widthSize = info[0];
                int heightSize = info[1];
                double  sampleSize;
                // Files from 50 KB up to 199 KB keep the size-based sample factor, and 200 KB and
                // above double it. For example, a factor of 2 from calculateSampleSize becomes an
                // inSampleSize of 4, decoding at about a quarter of the width and height.
                if (old_size < 200){
                    sampleSize = 1;
                }else {
                    sampleSize = 2;
                }

                //通过图片宽高设置压缩值
                int scale = VideoCompressor.calculateSampleSize(widthSize,heightSize) * (int) sampleSize;
                //配置压缩图片参数
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize=scale;

                //加载
                 InputStream inputStream =  StreamProvider.getInstance().openInputStream(orgImgPath);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);

                //调整质量
                ByteArrayOutputStream b=new ByteArrayOutputStream();
                // Images with alpha are written as PNG, where the quality of 60 does not apply;
                // others become JPEG at quality 60. The bitmap is recycled once its bytes are in
                // the buffer.
                bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG :Bitmap.CompressFormat.JPEG,60,b);
                bitmap.recycle();

                //写入缩略图文件
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(outputPath);
                    fileOutputStream.write(b.toByteArray());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    b.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    BirthdayValidator.closeStream(fileOutputStream);
                    BirthdayValidator.closeStream(b);
                }

                int[] info1 = o_2.e(outputPath);
                LogUtils.d("111111", "压缩后的图片宽度width:=======" + info1[0] + "===高度是多少===height====" + info1[1]+"===size===: "+com.blankj.utilcode.util.FileUtils.getSize(com.blankj.utilcode.util.FileUtils.getFileByPath(outputPath)));
                thumbImg = new File(outputPath);
            }

            if (thumbImg != null) {
                fillImageInfo(thumbImage, thumbImg.getPath());
            } else {
                fillImageInfo(thumbImage, originImage.getPath());
            }
        }
        // Counters go back to -1 before uploads start. Totals are derived from the kilobyte sizes,
        // so they are multiples of 1024 rather than exact byte lengths.
        thumbUploaded = -1;
        thumbTotalBytes = thumbImage.getSize() * 1024;
        originUploaded = -1;
        originTotalBytes = originImage.getSize() * 1024;

        boolean isNoThumb = isNoThumb();
        LogUtils.d("isNoThumb: "+isNoThumb);
        // With a shared file only the origin is uploaded. Otherwise thumbnail and origin are
        // uploaded separately, and uploadImage skips either one if it already has a URL.
        if (isNoThumb) {
            uploadImage(originImage);
        } else {
            uploadImage(thumbImage);
            uploadImage(originImage);
        }

        awaitNotify();
    }

    /**
     * Returns a stored message only when it has media paths and its origin file has the same MD5
     * as this message's source file. The match's image list is then copied into this message and
     * saved. An empty digest never matches, and the first match wins.
     */
    private BzzIMMessage getLocalMsg(BzzIMMessage message) {
        if (message == null || message.getImageElem() == null || TextUtils.isEmpty(message.getImageElem().getPath())) {
            return null;
        }
        String path = message.getImageElem().getPath();
        List<BzzIMMessage> localMsgs = findLocalImageMessages(path);
        if (localMsgs == null || localMsgs.size() <= 0) {
            return null;
        }
        for (BzzIMMessage localMsg : localMsgs) {
            if (!MessageMediaHelper.InstanceHolder.instance.hasMediaPaths(localMsg)) {
                continue;
            }
            // 与本地消息的原图比对，一致才复用其图片信息
            String originKey = com.blankj.utilcode.util.FileUtils.getFileMD5ToString(path);
            String localKey = com.blankj.utilcode.util.FileUtils.getFileMD5ToString(localMsg.getImageElem().getBzzIMImageByType(1).getPath());
            if (!TextUtils.isEmpty(originKey) && TextUtils.equals(originKey, localKey)) {
                message.getImageElem().setImageList(localMsg.getImageElem().getImageList());
                saveMessage(message);
                return localMsg;
            }
        }
        return null;
    }
}
