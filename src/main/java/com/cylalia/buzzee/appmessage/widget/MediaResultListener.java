package com.cylalia.buzzee.appmessage.widget;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.s_2;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import r3.p_2;

/**
 * 媒体选择回调接口
 */
public class MediaResultListener implements p_2<LocalMedia> {

    public final ChatBottomMultiFunctionView owner;

    public MediaResultListener(ChatBottomMultiFunctionView owner) {
        this.owner = owner;
    }

    @Override
    public void a(ArrayList<LocalMedia> selectResults) {
        //输出选择结果
        s_2.f("ChatMultifunctionView", "--------------analyticalSelectResults--------------");
        for (LocalMedia media : selectResults) {
            s_2.f("----文件名----: " + media.D,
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
        // The send callback runs through ThreadUtils.g rather than directly, and does nothing when
        // no clickListener is set.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //回调
                if (owner.clickListener != null) {
                    owner.clickListener.onRequestSendMedia(selectResults);
                }
            }
        });
    }

    /**
     * Cancelling the picker sends nothing.
     */
    @Override
    public void onCancel() {

    }

}
