/*
 * Groups the nested event types this module passes around for coaster and chat changes. Each is a
 * small value object: its constructor sets every field and it offers getters only, so an event's
 * contents cannot be reassigned after creation. Events with no fields carry their meaning through
 * their type alone.
 */
package com.cylalia.buzzee.wear_data.coaster.event;

import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import java.util.List;

public class IxveNorEvent {

    public static class CoasterListEvent {
        private List<VibesCoastersResBean> mVibesList;

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through getVibesList.
         */
        public CoasterListEvent(List<VibesCoastersResBean> list) {
            this.mVibesList = list;
        }

        public List<VibesCoastersResBean> getVibesList() {
            return mVibesList;
        }
    }

    /**
     * Has no payload; receivers react to the type alone, as with CoasterInfoChangeEvent.
     */
    public static class ShowCoasterFloatViewEvent {

        public ShowCoasterFloatViewEvent() {
        }
    }

    public static class StartIxveNorEvent {
        private boolean isSuccess;

        public StartIxveNorEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    public static class CoasterInfoChangeEvent {
        public CoasterInfoChangeEvent() {
        }
    }

    public static class MatchChangeEvent {
        private CommonEnum.CoastStatus status;

        public MatchChangeEvent(CommonEnum.CoastStatus status) {
            this.status = status;
        }

        public CommonEnum.CoastStatus getStatus() {
            return status;
        }

    }

    public static class ChatUpdateEvent {
        private ChatMessageUiBean chatMessageUiBean;
        private boolean isTempToReal;

        /**
         * Delegates with isTempToReal set to false, so an ordinary update is never marked as a
         * temporary-to-real change.
         */
        public ChatUpdateEvent(ChatMessageUiBean chatMessageUiBean) {
            this(chatMessageUiBean, false);
        }

        public ChatMessageUiBean getChatMessageUiBean() {
            return chatMessageUiBean;
        }

        public boolean isTempToReal() {
            return isTempToReal;
        }

        public ChatUpdateEvent(ChatMessageUiBean chatMessageUiBean, boolean isTempToReal) {
            this.chatMessageUiBean = chatMessageUiBean;
            this.isTempToReal = isTempToReal;
        }
    }

    public static class ChatUnReadEvent {
        private String uId;

        /**
         * The id is stored as uId but read back through getUserId.
         */
        public ChatUnReadEvent(String uId) {
            this.uId = uId;
        }

        public String getUserId() {
            return uId;
        }
    }

    public static class IconChangeEvent {
        private String uId;
        private String url;

        /**
         * Argument order is user id first, then URL; both are Strings, so swapped arguments would
         * still compile.
         */
        public IconChangeEvent(String uId, String url) {
            this.uId = uId;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getUserId() {
            return uId;
        }
    }

}
