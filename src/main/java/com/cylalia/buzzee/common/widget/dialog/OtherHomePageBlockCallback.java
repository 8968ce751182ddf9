/*
 * Handles the result of a block or unblock request made from another user's home page dialog. When
 * a block succeeds, it navigates to the home route. Once there, it ends any control session tied
 * to the blocked user, checking both the current session's player list and the IM session's
 * chat-control user. After any successful request, the dialog's listener is told the new status.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.coaster.IxveNorSession;
import com.cylalia.buzzee.wear_data.coaster.bean.IxveNorEnterInfoBean;

import app.config.UserApi;
import app.model.holder.ErrorInfo;
import app.chat3.Router;

public class OtherHomePageBlockCallback implements UserApi.BlockCallback {

    public final OtherHomePageDialog dialog;
    /**
     * True for a block request and false for an unblock. It decides whether navigation happens,
     * and it is inverted before it reaches the listener.
     */
    public final boolean block;

    public OtherHomePageBlockCallback(OtherHomePageDialog dialog, boolean block) {
        this.dialog = dialog;
        this.block = block;
    }

    @Override
    public void onSuccess(ErrorInfo errorInfo) {
        if (block){
            // The session checks run in onArrival, after the route has been reached, not when the
            // request returns.
            Router.navigateCallback(ActivityUtils.getTopActivity(), "/home/HomeAvtivity", new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    // Leave any active control session with the blocked user
                    IxveNorSession ixveNorSession = WearData.getInstance().getIxveNorSession();
                    if (ixveNorSession!=null){
                        IxveNorEnterInfoBean playerInfo = ixveNorSession.getPlayerInfo(dialog.userInfo.getUserId());
                        if (playerInfo!=null && playerInfo.getUserInfo()!=null) {
                            // The player info is looked up by the user id, and the id on the
                            // returned info is compared again before control is exited.
                            if (TextUtils.equals(playerInfo.getUserInfo().getUserId(),dialog.userInfo.getUserId())){
                                WearData.getInstance().getIMSession().getBzzControlManagerEngine().bzzExitControl();
                            }
                        }
                    }
                    // This is a second, independent check on the chat-control bean's user id. It
                    // runs even if the first check already exited control, so bzzExitControl can
                    // be reached twice.
                    if (android.support.v4.media.c_2.e()!=null && TextUtils.equals(WearData.getInstance().getIMSession().getChatControlBean().getUserId(),dialog.userInfo.getUserId())){
                       WearData.getInstance().getIMSession().getBzzControlManagerEngine().bzzExitControl();
                    }

                }
            }, "left_in");
        }
        if (dialog.listener != null) {
            // The listener receives the negation of block: a successful block passes false and an
            // unblock passes true.
            dialog.listener.updateBlockStatus(!block);
        }
    }

    @Override
    public void onFailure() {

    }

}
