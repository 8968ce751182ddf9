/*
 * Holds the call id and both user ids of a pairing that did not go through, labelled by a fixed
 * action name; unlike the success bean it carries no toy lists.
 */
package com.cylalia.buzzee.im.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

public class ToyMutualCtryBindResFailBean extends SocketIoReqBean {
    private String callId;
    private String inviterId;
    private String receiverId;

    public String getCallId() {
        return callId;
    }

    public String getInviterId() {
        return inviterId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    @Override
    public String getAction() {
        return "dpg_toy_mutual_ctrl_build_fail_tc";
    }
}
