/*
 * Permission callback that removes a chat message's local media files from disk once granted. It
 * branches on the element type (102 image, 106 video, 105 sound; any other type does nothing) and
 * deletes only when no stored message still has the files locally. Sent messages are looked up by
 * their local path, received ones by their remote URLs. The helper is used only for its video
 * check, and a denial leaves every file in place.
 */
package app.chat3;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.chat.task.ImageSendTask;
import app.chat.task.SoundUploadTask;

import java.util.List;

public class MediaDeleteCallback implements PermissionUtils.FullCallback {
    public final MessageMediaHelper helper;
    public final BzzIMMessage message;

    public MediaDeleteCallback(MessageMediaHelper helper, BzzIMMessage message) {
        this.helper = helper;
        this.message = message;
    }

    @Override
    public void onGranted(@NonNull List<String> granted) {
        switch (message.getElemType()) {
            case 102: // image
                // The check runs if any one of the three image files exists; a message with only
                // its type 0 file present still goes on to the in-use test.
                if (com.blankj.utilcode.util.FileUtils.isFileExists(message.getImageElem().getPath())
                        || com.blankj.utilcode.util.FileUtils.isFileExists(message.getImageElem().getBzzIMImageByType(0).getPath())
                        || com.blankj.utilcode.util.FileUtils.isFileExists(message.getImageElem().getBzzIMImageByType(1).getPath())) {
                    boolean inUse;
                    // For a sent message one lookup by the main local path decides; for a received
                    // message the image counts as in use if either the type 1 or the type 0 URL
                    // still has a usable local image.
                    if (message.isSelf()) {
                        inUse = ImageSendTask.hasUsableLocalImage(message.getImageElem().getPath());
                    } else {
                        boolean originalInUse = ImageSendTask.hasUsableLocalImage(message.getImageElem().getBzzIMImageByType(1).getPathUrl());
                        boolean thumbInUse = ImageSendTask.hasUsableLocalImage(message.getImageElem().getBzzIMImageByType(0).getPathUrl());
                        inUse = originalInUse || thumbInUse;
                    }
                    // All three image files are deleted together, and only when nothing else uses
                    // them.
                    if (!inUse) {
                        LogUtils.d(android.support.v4.media.c_2.l("deleteImageMsg: ").append(message.getImageElem().getPath()).toString(),
                                message.getImageElem().getBzzIMImageByType(0).getPath(),
                                message.getImageElem().getBzzIMImageByType(1).getPath());
                        com.blankj.utilcode.util.FileUtils.delete(message.getImageElem().getPath());
                        com.blankj.utilcode.util.FileUtils.delete(message.getImageElem().getBzzIMImageByType(0).getPath());
                        com.blankj.utilcode.util.FileUtils.delete(message.getImageElem().getBzzIMImageByType(1).getPath());
                    }
                }
                break;
            case 106: // video
                if (com.blankj.utilcode.util.FileUtils.isFileExists(message.getVideoElem().getVideoPath())
                        || com.blankj.utilcode.util.FileUtils.isFileExists(message.getVideoElem().getSnapshotPath())) {
                    boolean inUse;
                    if (message.isSelf()) {
                        // hasVideoFile returns true if any stored message found for this key still
                        // has its video or snapshot on disk.
                        inUse = helper.hasVideoFile(message.getVideoElem().getVideoPath());
                    } else {
                        boolean videoInUse = helper.hasVideoFile(message.getVideoElem().getVideoUrl());
                        boolean snapshotInUse = helper.hasVideoFile(message.getVideoElem().getSnapshotUrl());
                        // Either the video URL or the snapshot URL being in use is enough to keep
                        // both files.
                        inUse = videoInUse || snapshotInUse;
                    }
                    if (!inUse) {
                        LogUtils.d(android.support.v4.media.c_2.l("deleteVideoMsg: ").append(message.getVideoElem().getVideoPath()).toString(),
                                message.getVideoElem().getSnapshotPath());
                        com.blankj.utilcode.util.FileUtils.delete(message.getVideoElem().getVideoPath());
                        com.blankj.utilcode.util.FileUtils.delete(message.getVideoElem().getSnapshotPath());
                    }
                }
                break;
            case 105: // sound
                // Only the sound's main local path decides whether there is anything to delete.
                if (com.blankj.utilcode.util.FileUtils.isFileExists(message.getSoundElem().getPath())) {
                    // The lookup key is the local path for a sent message and the remote pathUrl
                    // for a received one.
                    List<BzzIMMessage> list = SoundUploadTask.findLocalSoundMessages(message.isSelf()
                            ? message.getSoundElem().getPath() : message.getSoundElem().getPathUrl());
                    // keep the file while another stored message still has it locally
                    boolean inUse = false;
                    // A null or empty result leaves inUse false, so the file is deleted; the first
                    // match whose sound file exists keeps it.
                    if (list != null && list.size() > 0) {
                        for (BzzIMMessage item : list) {
                            if (com.blankj.utilcode.util.FileUtils.isFileExists(item.getSoundElem().getPath())) {
                                inUse = true;
                                break;
                            }
                        }
                    }
                    if (!inUse) {
                        LogUtils.d(android.support.v4.media.c_2.l("deleteSoundMsg: ").append(message.getSoundElem().getPath()).toString());
                        com.blankj.utilcode.util.FileUtils.delete(message.getSoundElem().getPath());
                    }
                }
                break;
        }
    }

    @Override
    public void onDenied(@NonNull List<String> denied, @NonNull List<String> doNotAskAgain) {
    }
}
