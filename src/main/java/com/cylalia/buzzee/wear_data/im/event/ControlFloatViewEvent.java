/*
 * Groups the event payload types for the floating control and call views as static nested classes.
 * Three classes carry no fields, so the type alone is the signal. Three invite events share
 * BaseInviteFloatEvent's peer identity, invite type and end time and add nothing, so they differ
 * only by class and a receiver can tell which view to show. ShowAudioOrVideoInviteSmallFloatEvent
 * stands apart and carries only an id and a business type.
 */
package com.cylalia.buzzee.wear_data.im.event;

public class ControlFloatViewEvent {
    /**
     * A marker event with no data: its class is the whole message, as with RemoveControlFloatView
     * and ExitAllCallEvent.
     */
    public static class ShowControlFloatView {

    }

    public static class RemoveControlFloatView {

    }

    /**
     * Shared payload for the invite events. All five values come in through the constructor, and
     * the setters let a receiver change them afterwards. endTime is a long whose unit this class
     * does not fix.
     */
    public static class BaseInviteFloatEvent {
        private String userId;
        private String avatar;
        private String nickName;
        private int callInviteType;
        private long endTime;

        public BaseInviteFloatEvent(String userId, String avatar, String nickName, int callInviteType, long endTime) {
            this.userId = userId;
            this.avatar = avatar;
            this.nickName = nickName;
            this.callInviteType = callInviteType;
            this.endTime = endTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getCallInviteType() {
            return callInviteType;
        }

        public void setCallInviteType(int callInviteType) {
            this.callInviteType = callInviteType;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }

    public static class ShowControlInviteFloatEvent extends BaseInviteFloatEvent {

        public ShowControlInviteFloatEvent(String userId, String avatar, String nickName, int callInviteType, long endTime) {
            super(userId, avatar, nickName, callInviteType, endTime);
        }
    }

    public static class ShowRecControlInviteSmallFloatView extends BaseInviteFloatEvent {

        public ShowRecControlInviteSmallFloatView(String userId, String avatar, String nickName, int callInviteType, long endTime) {
            super(userId, avatar, nickName, callInviteType, endTime);
        }
    }

    /**
     * Unlike the invite events this one has no setters, so id and businessType are fixed once the
     * object is built.
     */
    public static class ShowAudioOrVideoInviteSmallFloatEvent {
        private String id;
        private String businessType;

        public ShowAudioOrVideoInviteSmallFloatEvent(String id, String businessType) {
            this.id = id;
            this.businessType = businessType;
        }

        public String getId() {
            return id;
        }

        public String getBusinessType() {
            return businessType;
        }
    }

    public static class ShowCallInviteFloatEvent extends BaseInviteFloatEvent {

        public ShowCallInviteFloatEvent(String userId, String avatar, String nickName, int callInviteType, long endTime) {
            super(userId, avatar, nickName, callInviteType, endTime);
        }
    }

    public static class ExitAllCallEvent {
    }
}
