/*
 * Pairs each chat status with a numeric code and an R$string id. getValue passes the id to f0_2.a,
 * and getChatStatus maps a code back to a constant.
 */
package com.cylalia.base.data;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.R$string;

public enum CommonEnum$ChatStatus {
    SAYHI(0, R$string.discover_button_gretting),
    CHAT(1, R$string.discover_button_chat);

    private int code;
    private int value;

    private CommonEnum$ChatStatus(int code, int value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return this.code;
    }

    public String getValue() {
        return f0_2.a(value);
    }

    /**
     * Enum constants are single shared instances, so this changes the code for every user of the
     * constant.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Any code other than 0 or 1 returns SAYHI, e.g. 7 gives SAYHI. The switch uses literals, so
     * setCode does not change the lookup.
     */
    public static CommonEnum$ChatStatus getChatStatus(int code) {
        CommonEnum$ChatStatus status = SAYHI;
        switch (code) {
            case 0:
                status = SAYHI;
                break;
            case 1:
                status = CHAT;
                break;
        }
        return status;
    }
}
