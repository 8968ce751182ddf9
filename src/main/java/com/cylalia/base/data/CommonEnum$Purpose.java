/*
 * Pairs each dating purpose with a numeric code, a drawable icon id, an R$string id for its title
 * and one for its supplementary text. getValue and getDescribe each pass their id to f0_2.a, and
 * getPurpose maps a code back to its constant.
 */
package com.cylalia.base.data;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.R$drawable;
import com.cylalia.base.R$string;

public enum CommonEnum$Purpose {
    ONLINE_DATING(1, R$drawable.icon_purpose_dating_56, R$string.information_purpose_option1, R$string.information_purpose_supplement1),
    JUST_CHATING(2, R$drawable.icon_purpose_chating_56, R$string.information_purpose_option2, R$string.information_purpose_supplement2),
    LOOKING_FOR_INTIMACY(3, R$drawable.icon_purpose_intimacy_56, R$string.information_purpose_option3, R$string.information_purpose_supplement3),
    USING_ALLANIA_TOYS_WITH_OTHERS(4, R$drawable.icon_purpose_toy_56, R$string.information_purpose_option4, R$string.information_purpose_supplement4);

    private int code;
    private int icon;
    /**
     * The title and description ids have no setters, unlike code and icon, so only code and icon
     * can change at runtime.
     */
    private int value;
    private int describe;

    private CommonEnum$Purpose(int code, int icon, int value, int describe) {
        this.code = code;
        this.icon = icon;
        this.value = value;
        this.describe = describe;
    }

    public int getCode() {
        return this.code;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getValue() {
        return f0_2.a(value);
    }

    /**
     * Uses the same lookup as getValue, but with the supplementary-text id.
     */
    public String getDescribe() {
        return f0_2.a(describe);
    }

    /**
     * Enum constants are shared, so a new code or icon applies to every use of the constant.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Codes 1 to 4 map one-to-one. Any other code, such as 0 or 5, returns ONLINE_DATING. The
     * switch compares literals, so setCode does not change the result.
     */
    public static CommonEnum$Purpose getPurpose(int code) {
        CommonEnum$Purpose purpose = ONLINE_DATING;
        switch (code) {
            case 1:
                purpose = ONLINE_DATING;
                break;
            case 2:
                purpose = JUST_CHATING;
                break;
            case 3:
                purpose = LOOKING_FOR_INTIMACY;
                break;
            case 4:
                purpose = USING_ALLANIA_TOYS_WITH_OTHERS;
                break;
        }
        return purpose;
    }
}
