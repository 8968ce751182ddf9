/*
 * Receives the media picked in the selector and logs each item's paths, flags and sizes. It then
 * hands the whole result list to the owner's click listener on the UI thread. A cancel does
 * nothing.
 */
package com.cylalia.buzzee.appmessage.widget;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * 媒体选择回调接口
 */
public class MediaResultListener implements OnResultCallbackListener<LocalMedia> {

    public final ChatBottomMultiFunctionView owner;

    public MediaResultListener(ChatBottomMultiFunctionView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> selectResults) {
        //输出选择结果
        LogUtils.d("ChatMultifunctionView", "--------------analyticalSelectResults--------------");
        // Logging runs once per selected item, so an empty result list logs only the header line
        // before the send callback.
        for (LocalMedia media : selectResults) {
            // Each field goes to LogUtils.d as a separate argument, with the file name label in
            // first position.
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
        // The send callback runs through ThreadUtils.runOnUiThread rather than directly, and does nothing when
        // no clickListener is set.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //回调
                if (owner.clickListener != null) {
                    // owner.clickListener is read when the runnable runs, not when onResult is
                    // called, so a listener set or cleared in between is what counts.
                    owner.clickListener.onRequestSendMedia(selectResults);
                }
            }
        });
    }

    /**
     * A cancelled selection sends nothing and leaves the bottom bar as it is.
     */
    @Override
    public void onCancel() {

    }

}
