/*
 * Defines the chat message type codes: first-level element types in MsgEum and second-level codes
 * in the nested interfaces. getSecondType reads a message's second-level code from the element
 * that matches its first-level type, and getValueList lists every second-level code for a
 * first-level type. isSupport downgrades a message that MessageTypeFilter rejects to UNDEFINED and
 * keeps its summary as backup text.
 */
package com.cylalia.buzzee.im.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.send.MessageTypeFilter;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.ArrayList;

public class BzzIMTypeMsgEum {

    public interface MsgEum {

        /**
         * Second-level codes sit beside their parent. SYS_TIPS 200 has 201 to 208, TOY_CTRL 300
         * has 301 and 302, and CARD 400 has 401.
         */
        int TEXT = 101;
        int IMAGE = 102;
        int FACE = 103;
        int QUESTION = 104;
        int SOUND = 105;
        int VIDEO = 106;
        int UNDEFINED = 107;
        int VOICE_CALL = 108;
        int VIDEO_CALL = 109;
        int INTERACTIVE_LIKE = 110;
        int SYS_TIPS = 200;
        int CARD = 400;
        int TOY_CTRL = 300;
    }

    /**
     * A null message, or any type without a case here, gives 0. For FACE, INTERACTIVE_LIKE,
     * SYS_TIPS and TOY_CTRL the code is read from that element.
     */
    public static int getSecondType(@Nullable BzzIMMessage message, int elemType) {
        if (message == null) return 0;
        switch (elemType) {
            case MsgEum.FACE:
                return message.getFaceElem().getType();
            case MsgEum.INTERACTIVE_LIKE:
                return message.getInteractiveLikeElem().getType();
            case MsgEum.SYS_TIPS :
                return message.getSysTipsElem().getType();
            case MsgEum.TOY_CTRL :
                return message.getToyCtrlElem().getType();
            default:
                return 0;
        }
    }

    /**
     * 传进一个一级种类的数值 返回改种类下面的所有二级种类的数值集合
     */
    public static ArrayList<Integer> getValueList(@NonNull Integer value, Class<?>[] secondValues) {
        // Codes are gathered from the matching nested interface through
        // MessageTypeFilter.collectFieldValues. If none are collected, the list gets a single 0;
        // for example, TEXT (101) yields [0]. value must not be null, because the switch unboxes
        // it.
        ArrayList<Integer> value_list = new ArrayList<>();
        if (!isIgnore(value)) {
            switch (value) {
                case MsgEum.FACE:
                    MessageTypeFilter.collectFieldValues(value_list, secondValues,FaceType.class);
                    break ;
                case MsgEum.INTERACTIVE_LIKE :
                    MessageTypeFilter.collectFieldValues(value_list, secondValues,InteractiveLikeType.class);
                    break;
                case MsgEum.SYS_TIPS :
                    MessageTypeFilter.collectFieldValues(value_list, secondValues,SysTipsElemType.class);
                    break;
                case MsgEum.TOY_CTRL :
                    MessageTypeFilter.collectFieldValues(value_list, secondValues, ToyCtrlType.class);
                    break;
                default:
            }
            if (value_list.size() == 0) {
                value_list.add(0);
            }
        }
        return value_list;
    }

    /**
     * Returns false for every value, so getValueList always fills its list.
     */
    private static boolean isIgnore(Integer value) {
        switch (value) {
            default:
                return false;
        }
    }

    /**
     * Returns the filter's verdict unchanged, so an unsupported message still yields false after
     * being rewritten. The backup type is saved before elemType is overwritten; the other order
     * would save 107. An unsupported message with an empty summary is left as it is.
     */
    public static boolean isSupport(@NonNull BzzIMMessage message, String msgSummary) {
        boolean isSupportElem = MessageTypeFilter.SingletonHolder.instance.matchesType(message);
        if (!isSupportElem && !TextUtils.isEmpty(msgSummary)) {
            message.setBackupMsg(msgSummary);
            message.setBackupElemType(message.getElemType());
            message.setElemType(MsgEum.UNDEFINED);
        }
        return isSupportElem;
    }

    public interface SysTipsElemType {
        int CARD_VIBES_PARK_TIPS = 202;
        int TEXT_INITIATIVE_BLOCK = 205;
        int TEXT_MIDDLE_SAY_HI_LOCK_TIPS = 201;
        int TEXT_NOT_SUPPORT_CALL = 207;
        int TEXT_PASSIVE_BLOCK = 206;
        int TEXT_RECEIVE_SENSITIVE_MESSAGE_TIPS = 208;
        int TEXT_VIBES_PARK_TIPS_LIKES = 203;
        int TEXT_VIBES_PARK_TIPS_ONE_MINUTE = 204;
    }

    public interface FaceType {
        int FACE_TYPE_ANIMATION = 3;
        int FACE_TYPE_ANIMATION_SAY_HI = 1;
    }

    public interface InteractiveLikeType {
        int VIBES_PARK = 1;
    }

    /**
     * CHAT_TOY_MUTUAL_CTRL is the code OfflineCallMergeHandler uses when it builds toy-control
     * messages.
     */
    public interface ToyCtrlType {
        int CHAT_TOY_MUTUAL_CTRL = 301;
        int VIBES_PARK_CTRL = 302;
    }

    /**
     * Neither getSecondType nor getValueList handles CARD, so a card message gives 0 and [0].
     */
    public interface CardType{
        int APP_UPDATE = 401;
    }
}
