/*
 * Decides whether a message's element type and second type appear in typeValueMap, and uses that
 * test to restore messages from their backup form. The single instance lives in SingletonHolder.
 * restoreBackupMessage relies on typeValueMap being filled before it is called. collectFieldValues
 * reads integer constants from a nested class by reflection into a list.
 */
package app.chat.send;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.data.BzzIMTypeMsgEum;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import app.net.IMMessageHelper;

public class MessageTypeFilter {

    public static class SingletonHolder {
        public static final MessageTypeFilter instance = new MessageTypeFilter();
    }


    /**
     * A type missing from the map is treated as an empty list, so the answer is false; for
     * example, if type 7 is absent, every second type gives false.
     */
    public boolean containsEntry(int type, int secondType) {
        ArrayList<Integer> list;
        if (this.typeValueMap.containsKey(type)) {
            list = this.typeValueMap.get(type);
        } else {
            list = new ArrayList<>();
        }

        return list.contains(secondType);
    }

    /**
     * A null message or element type 0 never matches. A nonzero backup element type takes
     * precedence: element type 101 with backup 0 looks up 101, while backup 5 looks up 5. The
     * second type is derived from the message for the chosen type and must be in that type's list.
     */
    public boolean matchesType(BzzIMMessage msg) {
        boolean valid = false;
        if (msg != null && msg.getElemType() != 0) {
            int elemType;
            if (msg.getBackupElemType() != 0) {
                elemType = msg.getBackupElemType();
            } else {
                elemType = msg.getElemType();
            }

            if (this.typeValueMap.containsKey(elemType)) {
                ArrayList<Integer> secondTypes = this.typeValueMap.get(elemType);
                int secondType = BzzIMTypeMsgEum.getSecondType(msg, elemType);
                if (secondTypes.size() > 0 && secondTypes.contains(secondType)) {
                    valid = true;
                }
            }
        }
        return valid;
    }

    /**
     * Returns null when the message does not match the filter. When it matches and has no backup
     * JSON, the message is changed in place and returned. Otherwise a new message parsed from the
     * backup JSON is returned, and that result may itself be null.
     */
    public static BzzIMMessage restoreBackupMessage(BzzIMMessage message) {
        BzzIMMessage target;
        if (SingletonHolder.instance.matchesType(message)) {
            if (TextUtils.isEmpty(message.getBackupMsg())) {
                // With no backup JSON, a set backup element type is moved into the element type and
                // then cleared.
                if (message.getBackupElemType() != 0) {
                    message.setElemType(message.getBackupElemType());
                }
                message.setBackupElemType(0);
                target = message;
            } else {
                // The parsed copy takes the original's room, creation time, timestamp, message id
                // and sequence so it stands where the original was. Its backup JSON is cleared so
                // it carries no further backup.
                BzzIMMessage parsed = GsonUtils.fromJson(message.getBackupMsg(), BzzIMMessage.class);
                if (parsed != null) {
                    IMMessageHelper.prepareMessage(parsed, null);
                    parsed.setRoomId(message.getRoomId());
                    parsed.setCreated(message.getCreated());
                    parsed.setTimestamp(message.getTimestamp());
                    parsed.setMsgId(message.getMsgId());
                    parsed.setSeq(message.getSeq());
                    parsed.setBackupMsg((String) null);
                }
                target = parsed;
            }
        } else {
            target = null;
        }
        return target;
    }

    /**
     * Matching is by simple name only, so a class from another package with the same simple name
     * counts as found; returns null when none matches.
     */
    public static Class<?> findClass(Class<?>[] classes, Class<?> clazz) {
        for (int i = 0; i < classes.length; i++) {
            if (TextUtils.equals(classes[i].getSimpleName(), clazz.getSimpleName())) {
                return classes[i];
            }
        }
        return null;
    }

    /**
     * clazz must have a simple-name match in classes, since the found class is used without a null
     * check. Each declared field is read as an Integer with Field.get, whose argument is ignored
     * for static fields, and appended in the order reflection returns the fields. An access
     * failure is logged and ends the loop, keeping the values already added.
     */
    public static void collectFieldValues(ArrayList<Integer> target, Class<?>[] classes, Class<?> clazz) {
        Class<?> foundClass = findClass(classes, clazz);
        Field[] declaredFields = foundClass.getDeclaredFields();
        try {
            for (Field field : declaredFields) {
                target.add(((Integer) field.get(field.getName())).intValue());
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled at start by AppInitializer: each element type and its allowed second types.
     */
    public HashMap<Integer, ArrayList<Integer>> typeValueMap;


    /**
     * Private so the SingletonHolder instance is the only one.
     */
    private MessageTypeFilter() {
    }
}
