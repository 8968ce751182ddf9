/*
 * Pairs each constellation with a numeric code from 1 to 12 and an R$string id. getValue passes
 * that id to f0_2.a, and getConstellation maps a stored code back to its constant. The codes start
 * at AQUARIUS = 1, while the text ids follow a different order, e.g. ARIES uses text2.
 */
package com.cylalia.base.data;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.R$string;

public enum CommonEnum$Constellation {
    AQUARIUS(1, R$string.discover_select_Constellations_text12),
    PISCES(2, R$string.discover_select_Constellations_text13),
    ARIES(3, R$string.discover_select_Constellations_text2),
    TAURUS(4, R$string.discover_select_Constellations_text3),
    GEMINI(5, R$string.discover_select_Constellations_text4),
    CANCER(6, R$string.discover_select_Constellations_text5),
    LEO(7, R$string.discover_select_Constellations_text6),
    VIRGO(8, R$string.discover_select_Constellations_text7),
    LIBRA(9, R$string.discover_select_Constellations_text8),
    SCORPIO(10, R$string.discover_select_Constellations_text9),
    SAGITTARIUS(11, R$string.discover_select_Constellations_text10),
    CAPRICORNUS(12, R$string.discover_select_Constellations_text11);

    private int code;
    private int value;

    private CommonEnum$Constellation(int code, int value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Only the string id is stored; the text comes from f0_2.a each time this is called.
     */
    public String getValue() {
        return f0_2.a(value);
    }

    /**
     * Enum constants are single shared instances, so a new code applies everywhere the constant is
     * used.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Codes 1 to 12 map one-to-one. Anything else, such as 0, 13 or a negative value, falls back
     * to AQUARIUS. The switch compares literals and never reads the code field, so changes made
     * through setCode do not affect this lookup.
     */
    public static CommonEnum$Constellation getConstellation(int code) {
        CommonEnum$Constellation constellation = AQUARIUS;
        switch (code) {
            case 1:
                constellation = AQUARIUS;
                break;
            case 2:
                constellation = PISCES;
                break;
            case 3:
                constellation = ARIES;
                break;
            case 4:
                constellation = TAURUS;
                break;
            case 5:
                constellation = GEMINI;
                break;
            case 6:
                constellation = CANCER;
                break;
            case 7:
                constellation = LEO;
                break;
            case 8:
                constellation = VIRGO;
                break;
            case 9:
                constellation = LIBRA;
                break;
            case 10:
                constellation = SCORPIO;
                break;
            case 11:
                constellation = SAGITTARIUS;
                break;
            case 12:
                constellation = CAPRICORNUS;
                break;
        }
        return constellation;
    }
}
