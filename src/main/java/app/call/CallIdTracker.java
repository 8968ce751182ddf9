/*
 * Tracks active calls across three fixed slots, numbered 0 to 2, by putting the slot in each call
 * id's prefix and keeping one busy flag per slot. getCallIdForSlot builds an id such as
 * "010_<generated>", whose part before the first underscore is a one-hot mask. extractCallKey
 * recovers that mask and isSlotSet reads its bits. addCall and removeCall keep callInfos in step
 * with statusBits, flipping the matching character between '1' and '0'. Each status change ends by
 * refreshing the offline merge callback, and the tracker is normally shared through getInstance.
 */
package app.call;

import app.common.CommonUtils;
import chat.ui.BirthdayValidator;

import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;

import java.util.ArrayList;

/**
 * 通话信息跟踪管理
 */
public class CallIdTracker {
    // 单例对象（双重检查锁）
    public static volatile CallIdTracker instance;

    /**
     * 位值 0表示none状态, 1表示busy状态
     */
    public volatile String statusBits = null;

    /**
     * Slot numbers 0, 1 and 2; the list's size sets the length of statusBits and of every mask
     * built by slotMask.
     */
    public ArrayList<Integer> slots;

    /**
     * Calls kept in insertion order; each lookup below returns the first match in this order.
     */
    public ArrayList<CallInfoBean> callInfos;

    //-----------------------------public methods----------------------------
    /**
     * 获取单例对象
     *
     * @return CallIdTracker
     */
    public static CallIdTracker getInstance() {
        // Double-checked locking: the volatile field makes the fully built tracker visible to
        // other threads that pass the unlocked first check.
        if (CallIdTracker.instance == null) {
            synchronized (CallIdTracker.class) {
                if (CallIdTracker.instance == null) {
                    CallIdTracker.instance = new CallIdTracker();
                }
            }
        }
        return CallIdTracker.instance;
    }

    public CallIdTracker() {
        slots = new ArrayList<>();
        slots.add(0);
        slots.add(1);
        slots.add(2);

        callInfos = new ArrayList<>();
    }

    /**
     * Ignores calls without an id. Removing by mask before adding means a new call in a slot
     * evicts the old one, e.g. adding "010_b" removes "010_a".
     */
    public void addCall(CallInfoBean callInfoBean) {
        if (CommonUtils.isNullOrEmpty(callInfoBean.getCallId())) {
            return;
        }

        removeCallByKey(callInfoBean.getCallId());
        this.callInfos.add(callInfoBean);
        // setCallStatus only touches statusBits when the key has a set bit, so the following
        // getStatusBits still creates the all-'0' string in that case.
        this.setCallStatus(callInfoBean.getCallId(), '1');
        // 确保状态位已初始化
        this.getStatusBits();
    }

    public void removeCall(CallInfoBean callInfoBean) {
        if (CommonUtils.isNullOrEmpty(callInfoBean.getCallId())) {
            return;
        }

        String callId = callInfoBean.getCallId();
        if (CommonUtils.isNullOrEmpty(callId)) {
            return;
        }

        removeCallByKey(callId);
        this.setCallStatus(callId, '0');
        // 确保状态位已初始化
        this.getStatusBits();
    }

    /**
     * Removes only the first call whose id contains the mask anywhere; the break right after
     * remove stops the for-each from advancing over the changed list.
     */
    public final void removeCallByKey(String callId) {
        String key = extractCallKey(callId);
        if (CommonUtils.isNullOrEmpty(key)) {
            return;
        }

        for (CallInfoBean callInfoBean : this.callInfos) {
            if (!CommonUtils.isNullOrEmpty(callInfoBean.getCallId()) && callInfoBean.getCallId().contains(key)) {
                this.callInfos.remove(callInfoBean);
                break;
            }
        }
    }

    /**
     * Writes value into statusBits at each slot index whose bit is '1' in the key; for "001_x" and
     * '1', "000" becomes "001". The refresh at the end runs even when the id is empty or has no
     * set bit.
     */
    public final void setCallStatus(String callId, char value) {
        if (!CommonUtils.isNullOrEmpty(callId)) {
            String key = extractCallKey(callId);
            if (!CommonUtils.isNullOrEmpty(key)) {
                for (int i=0; i<slots.size(); i++) {
                    if (isSlotSet(key, i)) {
                        String statusBits = getStatusBits();
                        StringBuilder sb = new StringBuilder(statusBits);
                        sb.setCharAt(i, value);
                        this.statusBits = sb.toString();
                    }
                }
            }
        }

        ActivityCallManager.Holder.instance.getOfflineMergeCallback().refresh();
    }

    //region --------------------------get and find----------------------------
    public String getCallIdForSlot(int slot) {
        if (!slots.contains(slot)) {
            return null;
        }
        // Builds the one-hot prefix, e.g. slot 2 gives "001"; the underscore lets extractCallKey
        // split it back off.
        String binarySlot = slotMask(slot);
        if (CommonUtils.isNullOrEmpty(binarySlot)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(binarySlot);
        sb.append("_");
        sb.append(BirthdayValidator.generateId());
        return sb.toString();
    }

    /**
     * Matches on substring, so the first call in list order whose id contains the mask is
     * returned.
     */
    public CallInfoBean findCallBySlot(int slot) {
        String binarySlot = slotMask(slot);
        if (CommonUtils.isNullOrEmpty(binarySlot)) {
            return null;
        }
        for (CallInfoBean callInfoBean : this.callInfos) {
            if (CommonUtils.isNullOrEmpty(callInfoBean.getCallId())) {
                continue;
            }
            if (callInfoBean.getCallId().contains(binarySlot)) {
                return callInfoBean;
            }
        }
        return null;
    }

    public CallInfoBean findCallById(String callId) {
        if (CommonUtils.isNullOrEmpty(callId)) {
            return null;
        }
        for (CallInfoBean callInfo : this.callInfos) {
            if (CommonUtils.contentEquals(callInfo.getCallId(), callId)) {
                return callInfo;
            }
        }
        return null;
    }

    public ArrayList<String> getCallIds() {
        ArrayList<String> callIds = new ArrayList<>();
        if (this.callInfos != null) {
            for (CallInfoBean callInfoBean : this.callInfos) {
                callIds.add(callInfoBean.getCallId());
            }
        }
        return callIds;
    }

    /**
     * Lazily builds one '0' per slot ("000") when the bits are null or empty, for example after
     * ClearCallStateTask has set them to null.
     */
    public synchronized String getStatusBits() {
        if (CommonUtils.isNullOrEmpty(this.statusBits)) {
            StringBuilder sb = new StringBuilder();
            for (Integer ignored : slots) {
                sb.append('0');
            }
            this.statusBits = sb.toString();
        }
        return this.statusBits;
    }

    /**
     * Returns the first index holding '1', scanning the key's own length; a key of only '0'
     * characters or a missing id gives -1.
     */
    public int findSlotOfCall(String callId) {
        String key = extractCallKey(callId);
        if (CommonUtils.isNullOrEmpty(key)) {
            return -1;
        }
        for (int i=0; i<key.length(); i++) {
            if (isSlotSet(key, i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One entry per tracked call in callInfos order, with -1 for ids that carry no set bit.
     */
    public ArrayList<Integer> getSlotIndexes() {
        ArrayList<Integer> _slots = new ArrayList<>();
        for (String callId : getCallIds()) {
            int slot = findSlotOfCall(callId);
            _slots.add(slot);
        }
        return _slots;
    }
    //endregion

    //------------------------------helper function-------------------------
    public final boolean isSlotSet(String key, int slot) {
        // The length check makes out-of-range slots read as unset instead of throwing.
        return key.length() > slot && key.charAt(slot) == '1';
    }

    public String slotMask(int slot) {
        if (!slots.contains(slot)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<slots.size(); i++) {
            char ch = slot == i ? '1' : '0';
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * Takes the part before the first underscore, or the whole id if it has none; "010_abc" yields
     * "010".
     */
    public String extractCallKey(String callId) {
        if (CommonUtils.isNullOrEmpty(callId)) {
            return null;
        }
        String[] callArr = callId.split("_");
        String key = callArr[0];
        return key;
    }
}
