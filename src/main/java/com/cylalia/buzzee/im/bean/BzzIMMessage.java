/*
 * Models one chat message as a Room entity with sender and receiver IDs, avatars and nicknames, an
 * elemType with one field per content kind, backup copies of the raw IM element, delivery and read
 * flags, and in-memory UI state. Fields marked @Ignore and transient, such as upload progress, are
 * never written by Room. An optional suffix can be folded into fromId and toId. setSuffixWithToId
 * adds it and resetSuffix places it according to isSelf. removeSuffix swaps both IDs for the
 * getRealFromId/getRealToId results and clears it. isSelf compares getRealFromId with the current
 * user held by the IM manager's connection.
 */
package com.cylalia.buzzee.im.bean;

import android.text.TextUtils;

import androidx.room.Ignore;

import app.chat.send.IMManager;

import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.ObjectUtils;
import com.cylalia.base.room.base.BaseEntity;
import com.cylalia.buzzee.im.bean.elem.BzzIMCardElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMFaceElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMInteractiveLikeElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMQuestionElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMReplyElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMSoundElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMSysTipsElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMTextElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMToyCtrlOnlineElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoCallElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVoiceCallElem;

import chat.BzzMessageHelper;

import adapter.ItemTypeProvider;

import app.conversation.ConversationManager;

/**
 * 统一的消息模型，封装不同类型的消息元素
 */
public class BzzIMMessage extends BaseEntity implements ItemTypeProvider {
    //消息流水号
    private long seq;
    //消息唯一ID
    private String msgId;
    //发送方 ID
    private String fromId;
    //接收方 ID
    private String toId;
    //发送方头像
    private String faceUrl;
    //发送方昵称
    private String nickname;
    //接收方头像
    private String toFaceUrl;
    //接收方昵称
    private String toNickname;

    //消息类型
    private int elemType;

    /**
     * There is one slot per content kind. Nothing here ties elemType to which slot is filled, so
     * readers pick the slot that matches elemType, and the unused slots stay null.
     */
    private BzzIMTextElem textElem;

    private BzzIMImageElem imageElem;

    private BzzIMVideoElem videoElem;

    private BzzIMSoundElem soundElem;

    private BzzIMVideoCallElem videoCallElem;

    private BzzIMVoiceCallElem voiceCallElem;

    private BzzIMQuestionElem questionElem;

    private BzzIMFaceElem faceElem;

    private BzzIMCardElem cardElem;

    private BzzIMReplyElem replyElem;

    private BzzIMSysTipsElem sysTipsElem;//预设系统提示消息

    private BzzIMToyCtrlOnlineElem toyCtrlElem;//玩具上下线

    private BzzIMInteractiveLikeElem interactiveLikeElem;//互动参与点赞

    //备份IM原始消息ELEM类型
    private int backupElemType;

    //备份IM原始消息
    private String backupMsg;

    @Ignore
    private transient int progress;

    @Ignore
    private transient int compressProgress;

    @Ignore
    private transient int gender;

    private BzzIMOfflinePushInfo offlinePushInfo;

    @Ignore
    private transient boolean isNoSend;

    @Ignore
    private transient boolean isUnsupport;//不支持的消息

    private int status;

    private int chatStatus;

    private boolean isNeedReadReceipt;

    /**
     * Stored flag that BzzIMMessageReceipt also carries; nothing in this class copies one into the
     * other.
     */
    private boolean isPeerRead;

    private boolean isRead;

    private String suffix;

    private boolean isDelete;

    /**
     * Starts as true, the only transient field here with a non-default initial value. A message
     * opts out only through setUpdateLastMessage(false).
     */
    @Ignore
    private transient boolean isUpdateLastMessage = true;

    @Ignore
    private transient boolean isSelectHistory;

    public int getBackupElemType() {
        return backupElemType;
    }

    public String getBackupMsg() {
        return backupMsg;
    }

    public BzzIMCardElem getCardElem() {
        return cardElem;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public int getCompressProgress() {
        return compressProgress;
    }

    public int getElemType() {
        return elemType;
    }

    public BzzIMFaceElem getFaceElem() {
        return faceElem;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getFromId() {
        return fromId;
    }

    public int getGender() {
        return gender;
    }

    public BzzIMImageElem getImageElem() {
        return imageElem;
    }

    public BzzIMInteractiveLikeElem getInteractiveLikeElem() {
        return interactiveLikeElem;
    }

    /**
     * Reports elemType as the item type, so each element type maps directly to one item type for
     * ItemTypeProvider users.
     */
    @Override
    public int getItemType() {
        return elemType;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNickname() {
        return nickname;
    }

    public BzzIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    public int getProgress() {
        return progress;
    }

    public BzzIMQuestionElem getQuestionElem() {
        return questionElem;
    }

    /**
     * Passes the stored fromId and the suffix to g0_2.e. isSelf, removeSuffix and
     * setSuffixWithToId all use this result rather than the raw fromId.
     */
    public String getRealFromId() {
        return g0_2.e(this.fromId, this.suffix);
    }

    public String getRealToId() {
        return g0_2.e(this.toId, this.suffix);
    }

    public BzzIMReplyElem getReplyElem() {
        return replyElem;
    }

    public long getSeq() {
        return seq;
    }

    public BzzIMSoundElem getSoundElem() {
        return soundElem;
    }

    public int getStatus() {
        return status;
    }

    public String getSuffix() {
        return suffix;
    }

    public BzzIMSysTipsElem getSysTipsElem() {
        return sysTipsElem;
    }

    public BzzIMTextElem getTextElem() {
        return textElem;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToFaceUrl() {
        return toFaceUrl;
    }

    public String getToId() {
        return toId;
    }

    public String getToNickname() {
        return toNickname;
    }

    public BzzIMToyCtrlOnlineElem getToyCtrlElem() {
        return toyCtrlElem;
    }

    public BzzIMVideoCallElem getVideoCallElem() {
        return videoCallElem;
    }

    /**
     * Unlike the other element getters, it creates an empty BzzIMVideoElem on first access. It
     * therefore never returns null, and merely reading it fills videoElem.
     */
    public BzzIMVideoElem getVideoElem() {
        if (this.videoElem == null) {
            this.videoElem = new BzzIMVideoElem();
        }
        return videoElem;
    }

    public BzzIMVoiceCallElem getVoiceCallElem() {
        return voiceCallElem;
    }

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * True for any non-null, non-empty suffix, because TextUtils.isEmpty treats null and "" alike.
     */
    public boolean isHasSuffix() {
        return TextUtils.isEmpty(getSuffix()) == false;
    }

    public boolean isNeedReadReceipt() {
        return isNeedReadReceipt;
    }

    public boolean isNoSend() {
        return isNoSend;
    }

    public boolean isPeerRead() {
        return isPeerRead;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isSelectHistory() {
        return isSelectHistory;
    }

    /**
     * Compares the logged-in user ID with the sender ID after suffix handling; reads the conversation
     * manager's current user on every call.
     */
    public boolean isSelf() {
        // The connection is cast to ConversationManager, so this throws ClassCastException if the
        // connection is any other type.
        String currentUserId = ((ConversationManager) IMManager.getInstance().connection).currentUserId;
        return ObjectUtils.equals(currentUserId, getRealFromId());
    }

    public boolean isUnsupport() {
        return isUnsupport;
    }

    public boolean isUpdateLastMessage() {
        return isUpdateLastMessage;
    }

    /**
     * Both IDs are rebuilt from getRealToId/getRealFromId before the suffix is cleared, because
     * those getters read suffix. Returns true only when a non-empty suffix was present; otherwise
     * the message is left untouched.
     */
    public boolean removeSuffix() {
        if (!TextUtils.isEmpty(getSuffix())) {
            setToId(getRealToId());
            setFromId(getRealFromId());
            setSuffix(null);
            return true;
        }
        return false;
    }

    // 参数控制ID加后缀的位置
    public void resetSuffix(boolean isSuffixFirst) {
        // Does nothing without a suffix. isSuffixFirst true appends the suffix to the
        // BzzMessageHelper.getRealSenderId result, and false appends it to the getRealPeerId
        // result. isSelf decides placement: for own messages the sender value goes in fromId,
        // otherwise the peer value does.
        if (!TextUtils.isEmpty(getSuffix())) {
            if (isSuffixFirst) {
                setFromId(isSelf() ? BzzMessageHelper.getRealSenderId(this) + getSuffix() : BzzMessageHelper.getRealPeerId(this));
                // isSelf and the helper calls on this line run after fromId was replaced just
                // above, so they see the new fromId; the else branch has the same order.
                setToId(isSelf() ? BzzMessageHelper.getRealPeerId(this) : BzzMessageHelper.getRealSenderId(this) + getSuffix());
            } else {
                setFromId(isSelf() ? BzzMessageHelper.getRealSenderId(this) : BzzMessageHelper.getRealPeerId(this) + getSuffix());
                setToId(isSelf() ? BzzMessageHelper.getRealPeerId(this) + getSuffix() : BzzMessageHelper.getRealSenderId(this));
            }
        }
    }

    public void setBackupElemType(int backupElemType) {
        this.backupElemType = backupElemType;
    }

    public void setBackupMsg(String backupMsg) {
        this.backupMsg = backupMsg;
    }

    public void setCardElem(BzzIMCardElem cardElem) {
        this.cardElem = cardElem;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setCompressProgress(int compressProgress) {
        this.compressProgress = compressProgress;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setElemType(int elemType) {
        this.elemType = elemType;
    }

    public void setFaceElem(BzzIMFaceElem faceElem) {
        this.faceElem = faceElem;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setImageElem(BzzIMImageElem imageElem) {
        this.imageElem = imageElem;
    }

    public void setInteractiveLikeElem(BzzIMInteractiveLikeElem interactiveLikeElem) {
        this.interactiveLikeElem = interactiveLikeElem;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        isNeedReadReceipt = needReadReceipt;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNoSend(boolean noSend) {
        isNoSend = noSend;
    }

    public void setOfflinePushInfo(BzzIMOfflinePushInfo offlinePushInfo) {
        this.offlinePushInfo = offlinePushInfo;
    }

    public void setPeerRead(boolean peerRead) {
        isPeerRead = peerRead;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setQuestionElem(BzzIMQuestionElem questionElem) {
        this.questionElem = questionElem;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setReplyElem(BzzIMReplyElem replyElem) {
        this.replyElem = replyElem;
    }

    public void setSelectHistory(boolean selectHistory) {
        isSelectHistory = selectHistory;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setSoundElem(BzzIMSoundElem soundElem) {
        this.soundElem = soundElem;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Acts only when suffix, toId and fromId are all non-empty. The suffix is stored before the
     * IDs are rebuilt, so getRealFromId and getRealToId already see the new value. It then goes on
     * toId for own messages and on fromId for received ones, leaving the current user's ID without
     * it.
     */
    public void setSuffixWithToId(String suffix) {
        if (!TextUtils.isEmpty(suffix) && !TextUtils.isEmpty(toId) && !TextUtils.isEmpty(fromId)) {
            //只给对方的ID加后缀
            setSuffix(suffix);
            setFromId(getRealFromId() + (isSelf() ? "" : suffix));
            // isSelf is evaluated again here, against the fromId rewritten on the previous line.
            setToId(getRealToId() + (isSelf() ? suffix : ""));
        }
    }

    public void setSysTipsElem(BzzIMSysTipsElem sysTipsElem) {
        this.sysTipsElem = sysTipsElem;
    }

    public void setTextElem(BzzIMTextElem textElem) {
        this.textElem = textElem;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToFaceUrl(String toFaceUrl) {
        this.toFaceUrl = toFaceUrl;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setToyCtrlElem(BzzIMToyCtrlOnlineElem toyCtrlElem) {
        this.toyCtrlElem = toyCtrlElem;
    }

    public void setUnsupport(boolean unsupport) {
        isUnsupport = unsupport;
    }

    public void setUpdateLastMessage(boolean updateLastMessage) {
        isUpdateLastMessage = updateLastMessage;
    }

    public void setVideoCallElem(BzzIMVideoCallElem videoCallElem) {
        this.videoCallElem = videoCallElem;
    }

    public void setVideoElem(BzzIMVideoElem videoElem) {
        this.videoElem = videoElem;
    }

    public void setVoiceCallElem(BzzIMVoiceCallElem voiceCallElem) {
        this.voiceCallElem = voiceCallElem;
    }

    /**
     * BzzIMQureyMsgAndEventCallbackBean compares this value across messages to pick each event
     * message's seq and to sort merged results.
     */
    private long timestamp;
}
