package com.cylalia.buzzee.wear_data.user.event;

import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;

/**
 * Events of signing in and out and of completing the profile after sign-up.
 */
public class LoginEvent {

    /** Signed in. */
    public static class OnLoginEvent {
    }

    /** Signed out (posted sticky by WearData.onLogoutData); code and message say why, "" when asked for. */
    public static class LogoutEvent {
        /**
         * Both are public final and set only here, so a sticky LogoutEvent read later still
         * carries the reason it was posted with.
         */
        public final String code;
        public final String message;

        public LogoutEvent(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /** Profile completion: go to the next page (nextPage) or back; uuid marks the step that posts it. */
    public static class InfoCompleteNextOrBackEvent {
        /**
         * true moves to the next page, false goes back one.
         */
        public final boolean nextPage;
        public final String uuid;

        public InfoCompleteNextOrBackEvent(boolean nextPage) {
            // With no uuid the event is not tied to any step, so every listener on the event bus
            // receives it alike.
            this(nextPage, null);
        }

        public InfoCompleteNextOrBackEvent(boolean nextPage, String uuid) {
            this.nextPage = nextPage;
            this.uuid = uuid;
        }

        public boolean isNextPage() {
            return nextPage;
        }

        public String getUuid() {
            return uuid;
        }
    }

    /** An interest tag was picked. */
    public static class InfoCompleteTagAddEvent {
        /**
         * The same UserTagsUIBean is also sent in the remove event, so subscribers can match an
         * add and a remove by the bean.
         */
        public final UserTagsUIBean bean;

        public InfoCompleteTagAddEvent(UserTagsUIBean bean) {
            this.bean = bean;
        }
    }

    /** An interest tag was removed. */
    public static class InfoCompleteTagDelEvent {
        public final UserTagsUIBean bean;

        public InfoCompleteTagDelEvent(UserTagsUIBean bean) {
            this.bean = bean;
        }
    }

    /** The account's e-mail was changed. */
    public static class UpdateEmailEvent {
        /**
         * The address as it is after the change.
         */
        public final String newEmail;

        public UpdateEmailEvent(String newEmail) {
            this.newEmail = newEmail;
        }

        public String getNewEmail() {
            return newEmail;
        }
    }
}
