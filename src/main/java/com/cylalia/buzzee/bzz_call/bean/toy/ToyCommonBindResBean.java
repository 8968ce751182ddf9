/*
 * Pairs a user id with the toys that user reported, reusing the request's UploadToy entries. It
 * also extends SocketIoReqBean and returns the same fixed action as ToyCommonBindReqBean.
 */
package com.cylalia.buzzee.bzz_call.bean.toy;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import java.util.List;

public class ToyCommonBindResBean extends SocketIoReqBean {
    private List<ToyCommonBindReqBean.UploadToy> toyList;
    private String userId;

    public List<ToyCommonBindReqBean.UploadToy> getToyList() {
        return toyList;
    }

    public String getUserId() {
        return userId;
    }

    public void setToyList(List<ToyCommonBindReqBean.UploadToy> toyList) {
        this.toyList = toyList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getAction() {
        return "dpg_common_toy_info_report_ts";
    }
}
