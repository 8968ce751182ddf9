/*
 * Callback for the avatar image upload. On success it takes the first uploaded item's resource URL
 * and saves it as the avatar field through BasicInfoUpdater, chaining AvatarUpdateObserver. On
 * failure it reports through EditInfoPresenter.handleUploadError.
 */
package com.cylalia.buzzee.mine.presenter;

import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.common.bean.UploadPhotosBean;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.HashMap;
import java.util.List;

import app.config.BasicInfoUpdater;
import request.RequestCallback;

public class AvatarUploadObserver extends RequestCallback {

    public final EditInfoPresenter presenter;

    public AvatarUploadObserver(EditInfoPresenter p) { this.presenter = p; }

    @Override
    public void onSuccess(Object response) {
        // The response must be a non-empty list, since only element 0 is read.
        List<UploadPhotosBean> list=((List<UploadPhotosBean>) response);
       String url = list.get(0).getResourceUrl();
        HashMap<String, Object> map = new HashMap<>();
        map.put(CommonEnum.BasicInfoType.AVATAR.getValue(), url);
        // Passing this observer lets the next callback reach the same presenter.
        BasicInfoUpdater.updateBasicInfo(map, new AvatarUpdateObserver(this));
    }

    @Override
    public void onFailure(NetException e) {
        EditInfoPresenter.handleUploadError(presenter, e);
    }
}
