/*
 * Ends a photo-list update for EditInfoPresenter. On success, the session's user info takes
 * postList as its photos. On both outcomes with the view attached, the pending-refresh flag is
 * cleared, loading is hidden and removedPhotos are added to the presenter's mediaCache. Success
 * also calls refreshPhotos, and failure shows the me_info_photo_toast1 message.
 */
package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.List;

public class UpdatePhotosCallback extends RequestCallback{
    public final EditInfoPresenter presenter;
    public final List postList;
    public final List removedPhotos;


    public UpdatePhotosCallback(EditInfoPresenter presenter, List postList, List removedPhotos) {
        super();
        this.presenter = presenter;
        this.postList = postList;
        this.removedPhotos = removedPhotos;
    }

    @Override
    public void onSuccess(Object result) {
        // Written before the view check, so the session holds the new list even if the screen has
        // closed.
        WearData.getInstance().getUserSession().getUserInfoBean().setPhotos(postList);
        // The label result.size reports the size of removedPhotos: 1 removed and 4 kept logs
        // "result.size = 1 postList = 4".
        com.blankj.utilcode.util.LogUtils.d("Pornography", " updateBasicInfo onSuccess "
                + " result.size = " + removedPhotos.size() + " postList = " + postList.size());
        if (!presenter.isViewAttached()) {
            return;
        }
        // Reset here and in onFailure, so the flag is false after either reply while the view is
        // attached.
        presenter.pendingRefresh = false;
        presenter.getView().hideLoading();
        presenter.refreshPhotos();
        // Added after refreshPhotos; the failure path adds the same list as well.
        presenter.mediaCache.addAll(removedPhotos);
    }

    @Override
    public void onFailure(NetException exception) {
        // Logs the same two sizes as the success path, under the same tag.
        com.blankj.utilcode.util.LogUtils.d("Pornography", " updateBasicInfo onError "
                + " result.size = " + removedPhotos.size() + " postList = " + postList.size());
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.pendingRefresh = false;
        presenter.getView().hideLoading();
        presenter.getView().showError(com.blankj.utilcode.util.f0_2.a(R.string.me_info_photo_toast1));
        presenter.mediaCache.addAll(removedPhotos);
    }
}
