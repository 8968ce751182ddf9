/*
 * Upload listener for fragment pictures: success queues UI work with the local media and saves the
 * returned results under the stored source, and failure queues UI work only.
 */
package app.completeinfo;

import androidx.room.q_2;

import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePicSelectorFragment;

import java.util.List;

import app.config.ImageUploader;

public class PicUploadCallback implements ImageUploader.ImageUploadListener {
    public final CompletePicSelectorFragment fragment;
    public final String source;

    public PicUploadCallback(CompletePicSelectorFragment fragment, String source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void onSuccess(List<String> resultList, List<LocalMedia> localList) {
        ThreadUtils.runOnUiThread(new q_2(this, localList, 7));
        // savePhotos runs on the thread that reported success, not inside the UI task queued just
        // before it.
        fragment.savePhotos(resultList, source);
    }

    @Override
    public void onFailure(NetException e) {
        ThreadUtils.runOnUiThread(new androidx.activity.d_2(this, 10));
    }
}
