/*
 * Holds the result of checking an account's state: disable and deletion status, reasons, remaining
 * days, enable time, user id, nickname, avatar and a flag for arriving from the disabled-account
 * flow. It can be sent in an Android Parcel. The fields are written and read in one fixed order
 * that differs from the declaration order, with deletingStatus before disableStatus, and the
 * constructor, readFromParcel and writeToParcel must stay in step or values land in the wrong
 * fields.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//验证登陆信息是否正常
public class UserCheckAccountResBean implements Parcelable {
    private int disableStatus;
    private int deletingStatus;// # 删除状态
    private List<String> disableReasons;// #封号原因
    private String remainingDays;// #剩余天数
    private String timeOfEnable;// #时间
    private String userId;// #用户id
    private String nickname;// #用户昵称
    private String avatar;// #头像
    private String deletingStatusUpdated;//修改deletingStatus的时间戳
    /**
     * Is carried through the Parcel like the server fields, so it survives being passed between
     * screens.
     */
    private boolean isJumpByDisable;//由封号过来的before封号界面

    public UserCheckAccountResBean() {
    }

    /**
     * Returns the same static CREATOR that Android uses to rebuild instances.
     */
    public static Creator<UserCheckAccountResBean> getCREATOR() {
        return CREATOR;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getDeletingStatus() {
        return deletingStatus;
    }

    public String getDeletingStatusUpdated() {
        return deletingStatusUpdated;
    }

    public List<String> getDisableReasons() {
        return disableReasons;
    }

    public int getDisableStatus() {
        return disableStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public String getTimeOfEnable() {
        return timeOfEnable;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isJumpByDisable() {
        return isJumpByDisable;
    }

    /**
     * Refills an existing object; it repeats the reads of the Parcel constructor field for field,
     * so a change to one must also be made to the other.
     */
    public void readFromParcel(Parcel in) {
        deletingStatus = in.readInt();
        disableStatus = in.readInt();
        // A list written as null comes back as null, so callers of getDisableReasons must handle
        // null.
        disableReasons = in.createStringArrayList();
        remainingDays = in.readString();
        timeOfEnable = in.readString();
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        deletingStatusUpdated = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isJumpByDisable = in.readByte() != 0;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDeletingStatus(int deletingStatus) {
        this.deletingStatus = deletingStatus;
    }

    public void setDeletingStatusUpdated(String deletingStatusUpdated) {
        this.deletingStatusUpdated = deletingStatusUpdated;
    }

    public void setDisableReasons(List<String> disableReasons) {
        this.disableReasons = disableReasons;
    }

    public void setDisableStatus(int disableStatus) {
        this.disableStatus = disableStatus;
    }

    public void setJumpByDisable(boolean jumpByDisable) {
        isJumpByDisable = jumpByDisable;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setTimeOfEnable(String timeOfEnable) {
        this.timeOfEnable = timeOfEnable;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two status ints go out in this order, deletion status first, which the reads rely
        // on.
        dest.writeInt(deletingStatus);
        dest.writeInt(disableStatus);
        // Writes the reasons list in the form createStringArrayList expects when it reads them
        // back.
        dest.writeStringList(disableReasons);
        dest.writeString(remainingDays);
        dest.writeString(timeOfEnable);
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(deletingStatusUpdated);
        // Parcel here stores the boolean as a single byte, 1 for true and 0 for false.
        dest.writeByte(isJumpByDisable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads each field in exactly the order writeToParcel wrote it.
     */
    public UserCheckAccountResBean(Parcel in) {
        deletingStatus = in.readInt();
        disableStatus = in.readInt();
        disableReasons = in.createStringArrayList();
        remainingDays = in.readString();
        timeOfEnable = in.readString();
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        deletingStatusUpdated = in.readString();
        isJumpByDisable = in.readByte() != 0;
    }


    /**
     * Lets Android rebuild the bean from a Parcel through the constructor that takes one.
     */
    public static final Creator<UserCheckAccountResBean> CREATOR = new Creator<UserCheckAccountResBean>() {
        @Override
        public UserCheckAccountResBean createFromParcel(Parcel source) {
            return new UserCheckAccountResBean(source);
        }

        @Override
        public UserCheckAccountResBean[] newArray(int size) {
            return new UserCheckAccountResBean[size];
        }
    };
}
