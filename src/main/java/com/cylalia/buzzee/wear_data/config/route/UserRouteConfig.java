/*
 * Route path constants for account, login, settings and test screens, plus the nested keys and
 * values that are passed between them. Because this is an interface, each field is implicitly
 * public static final. The nested RegisterChannel, RouteValue and RouteKey types are implicitly
 * static, so they are used without an instance, as in UserRouteConfig.RouteKey.USERID.
 */
package com.cylalia.buzzee.wear_data.config.route;

/**
 * Most paths use the "/mine" prefix, but the two toy dialog paths use "/toy", so a constant's home
 * here does not decide its group.
 */
public interface UserRouteConfig {
    String RegisterActivity = "/mine/ui/activity/RegisterActivity";
    String LoginActivity = "/mine/ui/activity/LoginActivity";
    String IDLoginActivity = "/mine/ui/activity/IDLoginActivity";
    String InfoCompleteActivity = "/mine/ui/activity/InfoCompleteActivity";
    /**
     * Both test routes share the "/mine/ui/test" prefix, which keeps them apart from the
     * "/mine/activity" screens.
     */
    String TestActivity = "/mine/ui/test/TestActivity";
    String EvnDialogFragment = "/mine/ui/test/EvnDialogFragment";
    /**
     * The name is ToyDialogFragment, but the path ends in VellaTroDialogFragment. Go by the path
     * string.
     */
    String ToyDialogFragment = "/toy/dialogfragment/VellaTroDialogFragment";
    String ToyPinConeDialogFragment = "/toy/dialogfragment/ToyPinConeDialogFragment";
    String AppUpdateDialogFragment = "/mine/dialogfragment/AppUpdateDialogFragment";
    String AboutActivity = "/mine/activity/AboutActivity";
    String InfoEditActivity = "/mine/activity/InfoEditActivity";
    String EmailEditActivity = "/mine/activity/EmailEditActivity";
    String ChangePasswordActivity = "/mine/activity/ChangePasswordActivity";
    String DeleteAccountActivity = "/mine/activity/DeleteAccountActivity";
    String AccountViolationExplainActivity = "/mine/activity/AccountViolationExplainActivity";
    String MessageNotificationActivity = "/mine/activity/MessageNotificationActivity";
    String UserAccountDeletedActivity = "/mine/activity/UserAccountDeletedActivity";
    /**
     * The constant name and the last path segment are spelled differently, so match on the string
     * value.
     */
    String OpenProPageActivity = "/mine/activity/OpenPrePageActivity";
    String UnitSystemActivity = "/mine/activity/UnitSystemActivity";
    String SettingActivity = "/mine/activity/SettingActivity";
    String MainMeFragment = "/mine/MainMeFragment";
    String AccountActivity = "/mine/activity/AccountActivity";
    /**
     * Display strings for sign-up channels. Code that compares against them must use these exact
     * cased values.
     */
    interface RegisterChannel {
        String GOOGLE = "Google";
        String FACKBOOK = "Facebook";
        String ALLANIA = "Allania";
    }

    /**
     * The two constants are enum values, not strings, so they are compared by identity rather than
     * by text.
     */
    enum RouteValue {
        LOGIN_EDIT_EMAIL,
        FORGET_PASSWORD
    }

    /**
     * Extra keys shared between screens. The values mix snake_case and camelCase, so the sender
     * and receiver must both use these constants and not retype the strings.
     */
    class RouteKey {
        public static final String EnterEmailType = "enter_edit_email_type";
        public static final String EnterPasswordType = "enter_password_type";
        public static final String REGISTER_CHANNEL = "registerChannel";
        public static final String LINK_ROUTER_URL = "link_router";
        public static final String MOMENT_IMAGE_PATH = "moment_img_path";
        public static final String MOMENT_ID = "momentId";
        public static final String USERID = "userId";
        public static final String BIRTHDAY = "birthday";
        public static final String GENDER = "gender";
        public static final String GENDER_TAG_ID = "genderTagId";
        public static final String INTERESTS = "interests";
        public static final String PHOTOS = "photos";
        /**
         * The value is "selfDescription", not "description", so code that reads the raw key must
         * use the longer form.
         */
        public static final String DESCRIPTION = "selfDescription";
        public static final String MOMENT_VISIBLE_RANGE = "moment_visible_range";
        public static final String POSITION = "position";
        public static final String CONTENT = "content";
        /**
         * The constant name is mixed case, but its value is the all-lowercase "nickname".
         */
        public static final String NickNAME = "nickname";
        public static final String DATING_PURPOSE = "datingPurpose";
        public static final String AVATAR = "avatar";
        public static final String TITLE = "title";
    }
}
