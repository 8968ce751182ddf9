/*
 * Models the reply to an invite as an acknowledgement id, a numeric code, a message, a result flag
 * and a list of per-user entries. Each entry pairs a user id with a busy code. The nested
 * constants give the values that code is compared against, from connectable (0) through blocked in
 * either direction (4, 5).
 */
package com.cylalia.buzzee.bzz_call.bean.response;

import java.util.List;

public class IntActivityInviteResBean {

    private String ackId;
    private int code;
    /**
     * Holds one entry per invited user and stays null until set, so an absent list is not the same
     * as an empty one.
     */
    private List<Data> data;
    private String message;
    private boolean result;

    public String getAckId() {
        return ackId;
    }

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }

    public void setAckId(String ackId) {
        this.ackId = ackId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class Data {
        public static final int STATE_NORMAL = 0; //可以连接
        public static final int STATE_BUSYING = 1; //通话中
        public static final int STATE_OFFLINE = 2; //离线
        public static final int STATE_UNSUPPORT = 3; //不支持
        public static final int STATE_ME_BLOCK_HE = 4; //我屏蔽了ta
        public static final int STATE_HE_BLOCK_ME = 5; //ta屏蔽了我


        /**
         * Negative codes mark failures of the invite itself, either a general error or a timeout,
         * while the non-negative states describe the invited user.
         */
        public static final int STATE_ERROR = -2; //错误
        public static final int STATE_INVITE_TIME_OUT_ERROR = -3; //邀请过程超时

        /**
         * Stored as a plain int with no range check, so values outside the listed constants are
         * kept as they are. An unset entry reads 0, which equals STATE_NORMAL.
         */
        private int busyCode;
        private String userId;

        public int getBusyCode() {
            return busyCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setBusyCode(int busyCode) {
            this.busyCode = busyCode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
