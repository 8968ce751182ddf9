/*
 * Route path constants for the messaging screens, all under the "/message" prefix. They are
 * grouped by area: chat, reporting, chat settings and history, system messages, official accounts
 * and greetings. Each value is a plain string, so a screen is found only if the path string
 * matches exactly, character for character, wherever it is registered.
 */
package com.cylalia.buzzee.wear_data.config.route;

public class MessageRouteConfig {
    public static final String MainMessageFragment = "/message/MainMessageFragment";
    /**
     * Uses the same IxveNor name as IxveNorActivity further down and as the gender codes in
     * CallEum.
     */
    public static final String MainIxveNorFragment = "/message/MainIxveNorFragment";

    public static final String ChatActivity = "/message/ChatActivity";

    /**
     * The three report paths differ only in their last segment, so a misspelled suffix would point
     * at another report screen or at none.
     */
    public static final String ReportActivity = "/message/ReportActivity";
    public static final String ReportSuccessActivity = "/message/ReportSuccessActivity";
    public static final String ReportSubmitActivity = "/message/ReportSubmitActivity";

    // 【聊天】详情，历史，免打扰等页面
    public static final String ChatSettingsActivity = "/message/ChatSettingsActivity";
    public static final String ChooseChatHistoryActivity = "/message/ChooseChatHistoryActivity";
    public static final String ChatNotificationsActivity = "/message/ChatNotificationsActivity";
    public static final String ChatNotificationDetailsActivity = "/message/ChatNotificationDetailsActivity";
    public static final String ChatVoiceAndVideoActivity = "/message/ChatVoiceAndVideoActivity";
    /**
     * A dialog fragment path is kept in the chat block with the activity paths, under the same
     * prefix.
     */
    public static final String QuestionDialogFragment = "/message/QuestionDialogFragment";

    // 【系统消息】
    public static final String SystemNotificationActivity = "/message/SystemNotificationActivity";
    public static final String FeedbackActivity = "/message/FeedbackActivity";

    /**
     * Intimacy, vibes, mutual-like and search screens share the "/message" prefix even though they
     * are not chat pages.
     */
    public static final String IntimacyPointsActivity = "/message/IntimacyPointsActivity";
    public static final String IxveNorActivity = "/message/IxveNorActivity";
    public static final String VibesBuildCoasterActivity = "/message/VibesBuildCoasterActivity";//vibes构建过山车
    public static final String MutualLikeActivity = "/message/MutualLikeActivity";
    public static final String MessageSearchActivity = "/message/MessageSearchActivity";

    //【公众号】
    public static final String OfficialAccountActivity = "/message/OfficialAccountActivity";
    public static final String CustomerServiceChatActivity = "/message/CustomerServiceChatActivity";
    /**
     * Its string is distinct from SystemNotificationActivity above, so the two constants name two
     * separate screens.
     */
    public static final String ChatSystemNotificationActivity = "/message/ChatSystemNotificationActivity";

    //【聊天】打招呼
    public static final String ChatGreetingsActivity = "/message/ChatGreetingsActivity";

}
