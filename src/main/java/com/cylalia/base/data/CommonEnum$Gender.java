/*
 * Pairs each gender option with a numeric code, a drawable icon id and an R$string id. getValue
 * passes the string id to f0_2.a, and getGender maps a code back to its constant.
 */
package com.cylalia.base.data;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.R$drawable;
import com.cylalia.base.R$string;

public enum CommonEnum$Gender {
    /**
     * The codes are 1 to 4 and then 10. NON_BINARY, ANY_VIBER and SEXUAL_ORIENTATION share the
     * unisex icon.
     */
    MALE(1, R$drawable.discover_icon_gender_male, R$string.information_basic_option_gender1),
    FEMALE(2, R$drawable.discover_icon_gender_female, R$string.information_basic_option_gender2),
    NON_BINARY(3, R$drawable.discover_icon_gender_unisex, R$string.information_basic_option_gender3),
    ANY_VIBER(4, R$drawable.discover_icon_gender_unisex, R$string.ixvenor_vibers_filter_option1),
    SEXUAL_ORIENTATION(10, R$drawable.discover_icon_gender_unisex, R$string.me_info_edit_text13);

    private int code;
    private int icon;
    private int value;

    private CommonEnum$Gender(int code, int icon, int value) {
        this.code = code;
        this.icon = icon;
        this.value = value;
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

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Enum constants are shared, so changing an icon here changes it for every screen that uses
     * this constant.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Only the codes 1, 2, 3, 4 and 10 are matched. Any other code, including 5 to 9, returns
     * MALE, e.g. 7 gives MALE. The switch uses literals rather than the code field.
     */
    public static CommonEnum$Gender getGender(int code) {
        CommonEnum$Gender gender = MALE;
        switch (code) {
            case 1:
                gender = MALE;
                break;
            case 2:
                gender = FEMALE;
                break;
            case 3:
                gender = NON_BINARY;
                break;
            case 4:
                gender = ANY_VIBER;
                break;
            case 10:
                gender = SEXUAL_ORIENTATION;
                break;
        }
        return gender;
    }
}
