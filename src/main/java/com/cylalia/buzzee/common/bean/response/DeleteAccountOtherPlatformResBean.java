/*
 * Message bean for the account-deleting notice. getAction returns a fixed action string. The
 * accountId and deletingStatusUpdated fields hold the body shown in the field comment; they are
 * filled through the setters and read through the getters.
 */
package com.cylalia.buzzee.common.bean.response;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

public class DeleteAccountOtherPlatformResBean extends SocketIoReqBean {

    /**
     * "action":"dpg_allania_account_deleting_tc"
     * "body":{
     *     "accountId": "...",
     *     "deletingStatusUpdated":"..."
     * }
     */
    private String accountId;
    private String deletingStatusUpdated;

    @Override
    public String getAction() {
        // This string is the same action named in the field comment above, so the two should be
        // changed together.
        return "dpg_allania_account_deleting_tc";
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDeletingStatusUpdated() {
        return deletingStatusUpdated;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDeletingStatusUpdated(String deletingStatusUpdated) {
        this.deletingStatusUpdated = deletingStatusUpdated;
    }
}
