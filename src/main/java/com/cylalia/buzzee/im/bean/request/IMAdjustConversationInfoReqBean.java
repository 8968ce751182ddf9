package com.cylalia.buzzee.im.bean.request;

import java.util.List;

/** The peers whose conversation info (name, face, gender) the server is asked for. */
public class IMAdjustConversationInfoReqBean {
    /**
     * The list is stored as given, so later changes to it show up here.
     */
    private List<String> userIds;

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
