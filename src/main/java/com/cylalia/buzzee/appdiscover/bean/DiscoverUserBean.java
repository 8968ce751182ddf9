/*
 * Holds one page of discovered users: paging counters plus a list of nested UserBean records that
 * the search adapter binds. The outer getList never returns null, and UserBean can derive a
 * whole-year age from a birthday string.
 */
package com.cylalia.buzzee.appdiscover.bean;

import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @describe 发现用户
 */
public class DiscoverUserBean {

    /**
     * The paging fields are independent plain values; nothing here derives haveNext from pageNum
     * and pages, so each has to be set separately.
     */
    private int total;
    private int pages;
    private int pageSize;
    private int pageNum;
    private boolean haveNext;
    private List<UserBean> list;

    public List<UserBean> getList() {
        // A null list yields a fresh empty ArrayList on each call, so items added to that result
        // are not kept in the bean; call setList to store a list.
        return list == null ? new ArrayList<>() : list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHaveNext() {
        return haveNext;
    }

    public void setHaveNext(boolean haveNext) {
        this.haveNext = haveNext;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One user row; the search adapter binds gender, birthday, nickname, selfDescription,
     * datingPurpose, chatStatus and avatar, while the other fields are plain storage here.
     */
    public static class UserBean {
        private String avatar;
        private String birthday;
        /**
         * Compared with 0 by the search adapter to set the say-hi icon's selected state.
         */
        private int chatStatus;
        private String cover;
        private int datingPurpose;
        private int gender;
        private boolean isSayHiOrChat;
        private long joinTimestamp;
        private String nickname;
        private float recommendScore;
        private String selfDescription;
        private String userId;

        /**
         * The birthday must be in yyyy-MM-dd form. The age is floored, not rounded: 9000 days /
         * 365.25 = 24.64, giving 24.
         */
        public int getAge(String birthdayObj) {
            Date now = new Date();
            Date birthYear = TimeUtils.string2Date(birthdayObj, "yyyy-MM-dd");
            // Uses the parameter, not the birthday field, and measures from the current clock
            // time, so the result changes as days pass.
            long dif = now.getTime() - birthYear.getTime();
            // The 86,400,000 ms in a day fit in an int; the long division drops partial days, so a
            // difference of 1.5 days counts as 1.
            long days = dif / (1000 * 60 * 60 * 24);
            // The cast truncates toward zero, so a birthday up to a year in the future gives 0
            // rather than a negative age.
            int age = (int) (days / 365.25);
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getChatStatus() {
            return chatStatus;
        }

        public String getCover() {
            return cover;
        }

        public int getDatingPurpose() {
            return datingPurpose;
        }

        public int getGender() {
            return gender;
        }

        public long getJoinTimestamp() {
            return joinTimestamp;
        }

        public String getNickname() {
            return nickname;
        }

        public float getRecommendScore() {
            return recommendScore;
        }

        public String getSelfDescription() {
            return selfDescription;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isSayHiOrChat() {
            return isSayHiOrChat;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setChatStatus(int chatStatus) {
            this.chatStatus = chatStatus;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDatingPurpose(int datingPurpose) {
            this.datingPurpose = datingPurpose;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setJoinTimestamp(long joinTimestamp) {
            this.joinTimestamp = joinTimestamp;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRecommendScore(float recommendScore) {
            this.recommendScore = recommendScore;
        }

        public void setSayHiOrChat(boolean sayHiOrChat) {
            isSayHiOrChat = sayHiOrChat;
        }

        public void setSelfDescription(String selfDescription) {
            this.selfDescription = selfDescription;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
