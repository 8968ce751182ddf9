package com.cylalia.buzzee.mine.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import selector.MediaSelectionResult;

public class MediaSelectCallback implements MediaSelectionResult<LocalMedia> {

    public final EditInfoPresenter presenter;

    public MediaSelectCallback(EditInfoPresenter p) { this.presenter = p; }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        LogUtils.d("EditInfoPresenter","--------------analyticalSelectResults--------------");
        for (LocalMedia media : result) {
            LogUtils.d("----文件名----: " + media.D,
                    "id: " + media.a,
                    "是否压缩:" + media.b(),
                    "压缩:" + media.e,
                    "初始路径:" + media.b,
                    "绝对路径:" + media.c,
                    "是否裁剪:" + media.c(),
                    "裁剪:" + media.f,
                    "是否开启原图:" + media.e(),
                    "原图路径:" + media.d,
                    "沙盒路径:" + media.i,
                    "水印路径:" + media.g,
                    "视频缩略图:" + media.h,
                "原始宽高: " + media.u + "x" + media.v,
                "裁剪宽高: " + media.w + "x" + media.x,
                "文件大小: " + media.B
            );
        }
        // Runs on every result, including an empty one, since no size check is made first.
        presenter.uploadImages(result);
    }

    @Override
    public void onCancel() {

    }
}
