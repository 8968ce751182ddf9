/*
 * Receives the cropped and compressed media from the EditInfoPresenter photo flow. It logs each
 * item's paths, sizes and flags, then hands the whole list to the presenter's uploadImages, which
 * uploads the files and saves the resulting URLs. Cancel does nothing, so no upload starts.
 */
package com.cylalia.buzzee.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class MediaSelectCallback implements OnResultCallbackListener<LocalMedia> {

    public final EditInfoPresenter presenter;

    public MediaSelectCallback(EditInfoPresenter p) { this.presenter = p; }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        LogUtils.d("EditInfoPresenter","--------------analyticalSelectResults--------------");
        // Logging only; no item in the list is changed here.
        for (LocalMedia media : result) {
            LogUtils.d("----文件名----: " + media.getFileName(),
                    "id: " + media.getId(),
                    "是否压缩:" + media.isCompressed(),
                    "压缩:" + media.getCompressPath(),
                    "初始路径:" + media.getPath(),
                    "绝对路径:" + media.getRealPath(),
                    "是否裁剪:" + media.isCut(),
                    "裁剪:" + media.getCutPath(),
                    "是否开启原图:" + media.isOriginal(),
                    "原图路径:" + media.getOriginalPath(),
                    "沙盒路径:" + media.getSandboxPath(),
                    "水印路径:" + media.getWatermarkPath(),
                    "视频缩略图:" + media.getVideoThumbnailPath(),
                "原始宽高: " + media.getWidth() + "x" + media.getHeight(),
                "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight(),
                "文件大小: " + media.getSize()
            );
        }
        // The list is passed on unfiltered and in the order received; uploadImages needs it to be
        // non-null.
        presenter.uploadImages(result);
    }

    @Override
    public void onCancel() {

    }
}
