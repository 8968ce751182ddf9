/*
 * Reports a completed toy pairing with the same call id, user ids and per-side toy lists as
 * ToyMutualCtryBindReqBean plus an int build value, labelled by a fixed action name, and nothing
 * here checks that the lists line up with the ids.
 */
package com.cylalia.buzzee.im.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import java.util.List;

public class ToyMutualCtryBindResSuccessBean extends SocketIoReqBean {
    /**
     * Defaults to 0 when never set; this class enforces no range.
     */
    private int build;
    private String callId;
    private String inviterId;
    /**
     * The lists are held by reference and are null until a setter runs, so callers must check
     * before iterating.
     */
    private List<InviterToys> inviterToys;
    private String receiverId;
    private List<ReceiverToys> receiverToys;

    public int getBuild() {
        return build;
    }

    public String getCallId() {
        return callId;
    }

    public String getInviterId() {
        return inviterId;
    }

    public List<InviterToys> getInviterToys() {
        return inviterToys;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public List<ReceiverToys> getReceiverToys() {
        return receiverToys;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setInviterToys(List<InviterToys> inviterToys) {
        this.inviterToys = inviterToys;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverToys(List<ReceiverToys> receiverToys) {
        this.receiverToys = receiverToys;
    }

    @Override
    public String getAction() {
        return "dpg_toy_mutual_ctrl_build_success_tc";
    }

    /**
     * Separate from the nested types of ToyMutualCtryBindReqBean despite identical fields, so a
     * List of one cannot be assigned to a field typed with the other.
     */
    public static class ReceiverToys {
        private String mac;
        private String name;

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class InviterToys {
        private String mac;
        private String name;

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
