/*
 * Pairs each follow relation with a numeric code and the drawable icon that displays it.
 * getLikeStatus maps a code back to its constant.
 */
package com.cylalia.base.data;

import com.cylalia.base.R$drawable;

public enum CommonEnum$LikeStatus {
    /**
     * 0 未关注；1 粉丝；2 已关注；4 互相关注
     */
    STRANGER(0, R$drawable.icon_like_linear),
    /**
     * STRANGER and FANS share the outline icon, so only the follow states 2 and 4 show a filled
     * one.
     */
    FANS(1, R$drawable.icon_like_linear),
    FOLLOWERS(2, R$drawable.icon_like_fill_44),
    MUTUAL_FOLLOWERS(4, R$drawable.icon_like_fill_both_44);

    private int code;
    private int icon;

    private CommonEnum$LikeStatus(int code, int icon) {
        this.code = code;
        this.icon = icon;
    }

    public int getCode() {
        return this.code;
    }

    public int getIcon() {
        return this.icon;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Enum constants are shared, so this changes the icon for every use of the constant.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Code 3 has no constant. It falls back to STRANGER, like any code other than 0, 1, 2 or 4,
     * e.g. 3 gives STRANGER.
     */
    public static CommonEnum$LikeStatus getLikeStatus(int code) {
        CommonEnum$LikeStatus gender = STRANGER;
        switch (code) {
            case 0:
                gender = STRANGER;
                break;
            case 1:
                gender = FANS;
                break;
            case 2:
                gender = FOLLOWERS;
                break;
            case 4:
                gender = MUTUAL_FOLLOWERS;
                break;
        }
        return gender;
    }
}
