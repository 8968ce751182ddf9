package app.match;

/**
 * Pushed (dpg_dislike_or_like_you_tc) when another user likes (type 1) or passes on this user;
 * userId is that user. Also posted on the event bus.
 */
public class DislikeOrLikeBean {
    /**
     * Compare type with 1 for a like; treat every other value as a pass.
     */
    public int type;
    public String userId;
}
