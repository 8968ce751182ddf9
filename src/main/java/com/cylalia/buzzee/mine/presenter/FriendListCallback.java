package com.cylalia.buzzee.mine.presenter;

import request.RequestCallback;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.List;

/**
 * Callback that sends the friend list to the toy list view.
 */
public class FriendListCallback extends RequestCallback<List<UserInfoBean>> {
    public final ToyListPresenter presenter;

    public FriendListCallback(ToyListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<UserInfoBean> result) {
        // Shown only when a view exists; failures leave the list as it was.
        if (presenter.getView() != null)
            presenter.getView().showFriendList(result);
    }

    @Override
    public void onFailure(NetException exception) {

    }
}
