/*
 * Describes a pairing between two users' toys for one call: the call id, each side's user id and
 * each side's list of toys given by mac and name. The action name is fixed by getAction.
 * ToyMutualCtryBindResSuccessBean repeats this layout and adds a build value.
 */
package com.cylalia.buzzee.im.bean.request;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import java.util.List;

public class ToyMutualCtryBindReqBean extends SocketIoReqBean {
    private String callId;
    private String inviterId;
    /**
     * Lists are stored and returned by reference and stay null until set, so edits made through a
     * returned list change this bean.
     */
    private List<InviterToys> inviterToys;
    private String receiverId;
    private List<ReceiverToys> receiverToys;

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
        return "dpg_toy_mutual_ctrl_build_ts";
    }

    /**
     * Its fields match InviterToys, yet the two are distinct types, and neither converts to the
     * same-named classes in ToyMutualCtryBindResSuccessBean, so moving lists between beans means
     * copying mac and name item by item.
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
