package provider;

import java.util.Map;

/**
 * One step of the profile-completion pager (InfoCompleteActivity): what the step adds to the final
 * save, how it clears itself when skipped, and whether the host shows the back icon and the skip
 * text on it. Each step names its two flags in its own words; the defaults read them.
 */
public interface FragmentParamsProvider {

    /** The step's part of the request of /dpg/cf/user/base-info/save. */
    Map<String, Object> getParams();

    /** Clears what the step holds, before a skip moves past it. */
    void reset();

    /** The back icon shows on this step. */
    default boolean hasBackButton() {
        // Any one of these four flags shows the back icon. A step overrides whichever name fits
        // it; with all four false the icon stays hidden.
        return isFullScreen() || isAnimationEnabled() || shouldShowTitle() || isBackEnabled();
    }

    /** The skip text shows on this step. */
    default boolean isSkippable() {
        // The skip text has its own four flags, separate from the back icon's. A step that
        // overrides none of them shows no skip text.
        return isStatusBarVisible() || isCancelable() || isMultiSelect() || isTitleBarShown();
    }

    default boolean isFullScreen() {
        return false;
    }

    default boolean isStatusBarVisible() {
        return false;
    }

    default boolean isAnimationEnabled() {
        return false;
    }

    default boolean isCancelable() {
        return false;
    }

    default boolean shouldShowTitle() {
        return false;
    }

    default boolean isMultiSelect() {
        return false;
    }

    default boolean isBackEnabled() {
        return false;
    }

    default boolean isTitleBarShown() {
        return false;
    }
}
