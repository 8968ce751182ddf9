/*
 * Response holding a list of conversation entries, each carrying the other party's profile fields,
 * a session id, int flags such as top and black, a time and an embedded list of
 * IMReceiveNewMsgResBean messages; the outer list and each entry's message list stay null until
 * set and are returned by reference.
 */
package com.cylalia.buzzee.im.bean.response;

import java.util.List;

public class IMQueryConversationListResBean {

    /**
     * Null until setList runs; an empty list and a missing one are different states for callers to
     * check.
     */
    private List<Data> list;

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    public static class Data {

        private String avatar;
        /**
         * black, gender, lovelevel, top and type are plain ints with no ranges checked here; each
         * reads 0 when unset.
         */
        private int black;
        private int gender;
        private int lovelevel;
        private String nickname;
        private String sessionId;
        /**
         * Held as a long, the same width as msgTimestamp on the message beans.
         */
        private long time;
        private String toId;
        private int top;
        private int type;
        /**
         * Messages use the same bean as single incoming messages, so code that handles one message
         * works on each entry here.
         */
        private List<IMReceiveNewMsgResBean> chatMsgList;

        public String getAvatar() {
            return avatar;
        }

        public int getBlack() {
            return black;
        }

        public int getGender() {
            return gender;
        }

        public int getLovelevel() {
            return lovelevel;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSessionId() {
            return sessionId;
        }

        public long getTime() {
            return time;
        }

        public String getToId() {
            return toId;
        }

        public int getTop() {
            return top;
        }

        public int getType() {
            return type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBlack(int black) {
            this.black = black;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setLovelevel(int lovelevel) {
            this.lovelevel = lovelevel;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<IMReceiveNewMsgResBean> getChatMsgList() {
            return chatMsgList;
        }

        public void setChatMsgList(List<IMReceiveNewMsgResBean> chatMsgList) {
            this.chatMsgList = chatMsgList;
        }
    }
}
