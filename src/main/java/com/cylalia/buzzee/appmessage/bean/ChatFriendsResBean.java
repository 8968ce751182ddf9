/*
 * One page of people as deserialized fields: list holds only this page's rows, total the server's
 * full count. MutualLikeActivity appends each page's list and stops paging once its row count
 * reaches total. Both classes are Serializable, so a page or a single row can be passed or stored
 * whole.
 */
package com.cylalia.buzzee.appmessage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a people list of the Messages tab (people I like, mutual likes): the rows and the
 * total count on the server.
 */
public class ChatFriendsResBean implements Serializable {
    /**
     * Compared with the number of rows gathered across all pages, not with the size of this page.
     */
    private int total;
    /**
     * May be null in an answer; MutualLikeActivity checks before adding it.
     */
    private List<FriendsBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FriendsBean> getList() {
        return list;
    }

    public void setList(List<FriendsBean> list) {
        this.list = list;
    }

    public static class FriendsBean implements Serializable {
        private String userId;
        private String nickname;
        private String avatar;
        private String selfDescription;
        /** 0: the account has been deleted. */
        private int finalState;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSelfDescription() {
            return selfDescription;
        }

        public void setSelfDescription(String selfDescription) {
            this.selfDescription = selfDescription;
        }

        public int getFinalState() {
            return finalState;
        }

        public void setFinalState(int finalState) {
            this.finalState = finalState;
        }
    }
}
