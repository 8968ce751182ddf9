/*
 * Holds a login session's strings, verification flags and two nested beans, and carries them
 * through a Parcel, while the e-mail and user name are also written to a store reached through
 * z_2.b().a under fixed keys. writeToParcel, the Parcel constructor and readFromParcel share one
 * field order, with the two nested beans last. vvv is never written to the parcel, so a rebuilt
 * copy holds null there, and the user name is kept only in that store, never in this object.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.z_2;

public class UserLoginBean implements Parcelable {
    private String x = "";
    private String y = "";
    private String userEmail;
    private String gtoken = "";
    private String rtoken = "";
    private boolean isVerify;
    private boolean isVVVVerify;
    private UpdateSocketIoUrlResBean socketIoUrlResBean;
    private String vvv;
    private String accountId;
    private UserCheckAccountResBean userStates;
    private boolean openPrePageOne;

    public String getAccountId() {
        return accountId;
    }

    public String getGtoken() {
        return gtoken;
    }

    public String getRtoken() {
        return rtoken;
    }

    public UpdateSocketIoUrlResBean getSocketIoUrlResBean() {
        return socketIoUrlResBean;
    }

    public String getUserEmail() {
        // TextUtils.isEmpty treats null and an empty string alike, so both fall through to the
        // stored value, read with an empty-string default.
        if (!TextUtils.isEmpty(userEmail)) return userEmail;
        // Fall back to the e-mail persisted in preferences
        return z_2.b().a.getString("user_session_login_user_email", "");
    }

    /**
     * Reads the store on each call, so it returns the name last saved by setUserName on any
     * instance, not a value held by this bean.
     */
    public String getUserName() {
        return z_2.b().a.getString("user_session_login_user_name", "");
    }

    public UserCheckAccountResBean getUserStates() {
        return userStates;
    }

    public String getVvv() {
        return vvv;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public boolean isOpenPrePageOne() {
        return openPrePageOne;
    }

    public boolean isVVVVerify() {
        return isVVVVerify;
    }

    public boolean isVerify() {
        return isVerify;
    }

    /**
     * Fills this bean in the order writeToParcel used; accountId sits between the second and third
     * flag bytes, so reads must follow that interleaving exactly. vvv is not read and keeps its
     * current value.
     */
    public void readFromParcel(Parcel source) {
        this.x = source.readString();
        this.y = source.readString();
        this.userEmail = source.readString();
        this.gtoken = source.readString();
        this.rtoken = source.readString();
        this.isVerify = source.readByte() != 0;
        this.isVVVVerify = source.readByte() != 0;
        this.accountId = source.readString();
        this.openPrePageOne = source.readByte() != 0;
        // Each nested bean is read with its own class's loader, which readParcelable uses to
        // resolve the class name written ahead of it.
        this.socketIoUrlResBean = source.readParcelable(UpdateSocketIoUrlResBean.class.getClassLoader());
        this.userStates = source.readParcelable(UserCheckAccountResBean.class.getClassLoader());
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setGtoken(String gtoken) {
        this.gtoken = gtoken;
    }

    public void setOpenPrePageOne(boolean openPrePageOne) {
        this.openPrePageOne = openPrePageOne;
    }

    public void setRtoken(String rtoken) {
        this.rtoken = rtoken;
    }

    public void setSocketIoUrlResBean(UpdateSocketIoUrlResBean socketIoUrlResBean) {
        this.socketIoUrlResBean = socketIoUrlResBean;
    }

    /**
     * Saves the address both here and in the store, so a later bean whose field is empty still
     * returns it through getUserEmail.
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        z_2.b().a.putString("user_session_login_user_email", userEmail);
    }

    public void setUserName(String username) {
        z_2.b().a.putString("user_session_login_user_name", username);
    }

    public void setUserStates(UserCheckAccountResBean userStates) {
        this.userStates = userStates;
    }

    public void setVVVVerify(boolean isVVVVerify) {
        this.isVVVVerify = isVVVVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public void setVvv(String vvv) {
        this.vvv = vvv;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.x);
        dest.writeString(this.y);
        dest.writeString(this.userEmail);
        dest.writeString(this.gtoken);
        dest.writeString(this.rtoken);
        dest.writeByte(this.isVerify ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVVVVerify ? (byte) 1 : (byte) 0);
        dest.writeString(this.accountId);
        dest.writeByte(this.openPrePageOne ? (byte) 1 : (byte) 0);
        // writeParcelable writes the class name before the bean's contents, and a null bean is
        // written as a null marker that readParcelable returns as null.
        dest.writeParcelable(this.socketIoUrlResBean, flags);
        dest.writeParcelable(this.userStates, flags);
    }

    /**
     * Keeps the empty-string initializers for x, y, gtoken and rtoken; the other references start
     * null and the flags false.
     */
    public UserLoginBean() {
    }

    public UserLoginBean(Parcel in) {
        this.x = in.readString();
        this.y = in.readString();
        this.userEmail = in.readString();
        this.gtoken = in.readString();
        this.rtoken = in.readString();
        this.isVerify = in.readByte() != 0;
        this.isVVVVerify = in.readByte() != 0;
        this.accountId = in.readString();
        this.openPrePageOne = in.readByte() != 0;
        this.socketIoUrlResBean = in.readParcelable(UpdateSocketIoUrlResBean.class.getClassLoader());
        this.userStates = in.readParcelable(UserCheckAccountResBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserLoginBean> CREATOR = new Parcelable.Creator<UserLoginBean>() {
        @Override
        public UserLoginBean createFromParcel(Parcel source) {
            return new UserLoginBean(source);
        }

        @Override
        public UserLoginBean[] newArray(int size) {
            return new UserLoginBean[size];
        }
    };
}
