package com.cylalia.buzzee.im.bean.entity;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.cylalia.base.room.base.BaseEntity;
import com.cylalia.buzzee.im.bean.BzzIMOfflinePushInfo;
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
import com.cylalia.buzzee.im.db.converters.BzzIMCardElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMFaceElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMImageElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMInteractivelLikeElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMOfflinePushInfoConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMQuestionElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMReplyElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMSoundElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMSysTipsElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMTextElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMToyCtrlElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMVideoCallElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMVideoElemConverter;
import com.cylalia.buzzee.im.db.converters.BzzIMVoiceCallElemConverter;

/**
 * Room entity for one chat message. Each element field holds one kind of content, and elemType
 * says which kind the message carries. The others are normally left null. Every object-typed
 * element field needs a converter listed below, or Room cannot store the field.
 */
@Entity
@TypeConverters({
        // Each converter here maps one element or push-info class to a column value. Adding a new
        // element field means adding its converter to this list, and renaming or reshaping an
        // element class affects how stored rows are read back.
        BzzIMTextElemConverter.class,
        BzzIMImageElemConverter.class,
        BzzIMFaceElemConverter.class,
        BzzIMOfflinePushInfoConverter.class,
        BzzIMQuestionElemConverter.class,
        BzzIMReplyElemConverter.class,
        BzzIMSoundElemConverter.class,
        BzzIMVideoElemConverter.class,
        BzzIMVoiceCallElemConverter.class,
        BzzIMVideoCallElemConverter.class,
        BzzIMCardElemConverter.class,
        BzzIMSysTipsElemConverter.class,
        BzzIMToyCtrlElemConverter.class,
        BzzIMInteractivelLikeElemConverter.class
})
public class BzzIMMessageEntity extends BaseEntity {

    // Selects which of the element fields below is meaningful for this message; readers should
    // branch on this value rather than on which field is non-null.
    private int elemType;
    private String msgId;
    // Kept separately from timestamp; ordering code may rely on either value, so both should be
    // set when a message is created.
    private long seq;
    private long timestamp;
    // These flags track read state from both sides: isRead is the local user's view and isPeerRead
    // is the other party's. isNeedReadReceipt only says whether a receipt is requested.
    private boolean isNeedReadReceipt;
    private boolean isRead;
    private int status;
    private boolean isPeerRead;

    private String nickname;
    private String faceUrl;

    // Tells whether the local user sent this message, and decides which of fromId and toId is the
    // other party.
    private boolean isSelf;

    private String toId;
    private String fromId;

    private BzzIMTextElem textElem;
    private BzzIMImageElem imageElem;
    private BzzIMFaceElem faceElem;
    private BzzIMOfflinePushInfo offlinePushInfo;

    private BzzIMQuestionElem questionElem;

    private BzzIMReplyElem replyElem;

    private BzzIMSoundElem soundElem;

    private BzzIMVideoElem videoElem;

    private BzzIMVoiceCallElem voiceCallElem;

    private BzzIMVideoCallElem videoCallElem;

    private BzzIMCardElem cardElem;

    private BzzIMSysTipsElem sysTipsElem;

    // Stored through BzzIMToyCtrlElemConverter even though the class is BzzIMToyCtrlOnlineElem;
    // the converter must keep handling this class.
    private BzzIMToyCtrlOnlineElem toyCtrlElem;

    // Uses BzzIMInteractivelLikeElemConverter; that converter's name is spelled differently from
    // the element class.
    private BzzIMInteractiveLikeElem interactiveLikeElem;

    // Marks a deleted message while keeping its row, so queries that should hide deleted messages
    // must filter on this flag.
    private boolean isDelete;

    // Holds the recipient's display data next to the sender's nickname and faceUrl, so a message
    // row can be shown without loading the other profile.
    private String toNickname;
    private String toFaceUrl;
    private String suffix;

    // A second element type and payload carried with the message. It is kept apart from elemType,
    // so setting one pair does not touch the other.
    private int backupElemType;
    private String backupMsg;

    // An int status separate from status above. The two are independent fields and neither setter
    // changes the other.
    private int chatStatus;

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

    public BzzIMImageElem getImageElem() {
        return imageElem;
    }

    public BzzIMInteractiveLikeElem getInteractiveLikeElem() {
        return interactiveLikeElem;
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

    public BzzIMQuestionElem getQuestionElem() {
        return questionElem;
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

    public BzzIMVideoElem getVideoElem() {
        return videoElem;
    }

    public BzzIMVoiceCallElem getVoiceCallElem() {
        return voiceCallElem;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isNeedReadReceipt() {
        return isNeedReadReceipt;
    }

    public boolean isPeerRead() {
        return isPeerRead;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isSelf() {
        return isSelf;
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

    public void setOfflinePushInfo(BzzIMOfflinePushInfo offlinePushInfo) {
        this.offlinePushInfo = offlinePushInfo;
    }

    public void setPeerRead(boolean peerRead) {
        isPeerRead = peerRead;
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

    public void setSelf(boolean self) {
        isSelf = self;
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

    public void setVideoCallElem(BzzIMVideoCallElem videoCallElem) {
        this.videoCallElem = videoCallElem;
    }

    public void setVideoElem(BzzIMVideoElem videoElem) {
        this.videoElem = videoElem;
    }

    public void setVoiceCallElem(BzzIMVoiceCallElem voiceCallElem) {
        this.voiceCallElem = voiceCallElem;
    }
}
