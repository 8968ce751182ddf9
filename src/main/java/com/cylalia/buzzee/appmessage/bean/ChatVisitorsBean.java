/*
 * Holds one page of visitor records: total is an int count, while pageNum, pageSize and pages are
 * kept as strings, and list holds the ListBean entries for this page. ListBean describes one
 * visitor with a user id, avatar, nickname, an int finalState and an updated string. All members
 * are plain getters and setters with no validation, so an unset string reads as null and an unset
 * int as 0.
 */
package com.cylalia.buzzee.appmessage.bean;

import java.util.List;

/**
 * 访客实体类
 */

public class ChatVisitorsBean {

    private int total;
    /**
     * Paging values are text, so callers comparing pageNum with pages must parse them first; null
     * means the field was not set.
     */
    private String pageNum;
    private String pageSize;
    private String pages;
    /**
     * setList keeps the given list reference rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean {

        private String userId; //用户id
        private String avatar; //头像
        private String nickname; //昵称
        private int finalState; //最终状态
        private String updated;

        public String getAvatar() {
            return avatar;
        }

        public int getFinalState() {
            return finalState;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUpdated() {
            return updated;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFinalState(int finalState) {
            this.finalState = finalState;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
