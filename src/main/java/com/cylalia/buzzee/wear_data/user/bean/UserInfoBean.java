/*
 * Holds one user's profile, with nested interest and toy entries, and carries it between Android
 * components as a Parcel. writeToParcel writes the fields in a fixed order, and both the Parcel
 * constructor and readFromParcel read them back in that same order, so a field added to one of the
 * three must go at the same position in the other two. Nested lists are written with
 * writeTypedList and rebuilt through the nested type's CREATOR. The int fields likeStatus,
 * chatStatus, isBlackHer, finalState and countLikeHer are set only through setters and never enter
 * the parcel.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class UserInfoBean implements Parcelable {

    private String userId;
    /**
     * These initial values hold only for beans made by the no-arg constructor; the Parcel
     * constructor replaces nickname, birthday and selfDescription with what was written, which is
     * null if null was written.
     */
    private String nickname = "";
    private int gender = 0;
    private String birthday = "";
    /**
     * Starts at -1, unlike the other int fields, which start at 0; a parcel round trip carries
     * whatever value is stored, so -1 survives it too.
     */
    private int datingPurpose = -1;
    private String selfDescription = "";
    /**
     * May be null: writeTypedList marks a null list and createTypedArrayList then returns null, so
     * null stays null across a parcel rather than becoming an empty list.
     */
    private List<Interests> interests;
    private List<String> photos;
    private int height;
    private int constellation;
    private String language;
    private String location;
    private String school;
    private String work;
    private String avatar;
    private int shortCode;
    /**
     * This field and the four that follow are not written to the parcel, so a bean rebuilt by the
     * Parcel constructor holds 0 in each, while readFromParcel leaves their current values as they
     * were.
     */
    private int likeStatus;
    private int chatStatus;
    private int isBlackHer;
    private int finalState;
    private int countLikeHer;
    private int genderTagId;
    private String genderTag;
    private int sexOrientationId;
    private String sexOrientation;
    //    是否展示按摩器
    private boolean showToy;
    /**
     * Parceled last, after the showToy byte, and rebuilt through ToyListBean.CREATOR.
     */
    private List<ToyListBean> toyList;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public int getConstellation() {
        return constellation;
    }

    public int getCountLikeHer() {
        return countLikeHer;
    }

    public int getDatingPurpose() {
        return datingPurpose;
    }

    public int getFinalState() {
        return finalState;
    }

    public int getGender() {
        return gender;
    }

    public String getGenderTag() {
        return genderTag;
    }

    public int getGenderTagId() {
        return genderTagId;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * bean and what it later writes to a parcel.
     */
    public List<Interests> getInterests() {
        return interests;
    }

    public int getIsBlackHer() {
        return isBlackHer;
    }

    public String getLanguage() {
        return language;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getSchool() {
        return school;
    }

    public String getSelfDescription() {
        return selfDescription;
    }

    public String getSexOrientation() {
        return sexOrientation;
    }

    public int getSexOrientationId() {
        return sexOrientationId;
    }

    public int getShortCode() {
        return shortCode;
    }

    public List<ToyListBean> getToyList() {
        return toyList;
    }

    public String getUserId() {
        return userId;
    }

    public String getWork() {
        return work;
    }

    public boolean isShowToy() {
        return showToy;
    }

    /**
     * Fills an existing bean from a parcel in exactly the order writeToParcel used, so the source
     * must be positioned at the start of that data; one read out of order shifts every later
     * field. It overwrites the twenty-two parceled fields but not the five unparceled ints.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.nickname = source.readString();
        this.gender = source.readInt();
        this.birthday = source.readString();
        this.datingPurpose = source.readInt();
        this.selfDescription = source.readString();
        this.interests = source.createTypedArrayList(Interests.CREATOR);
        this.photos = source.createStringArrayList();
        this.height = source.readInt();
        this.constellation = source.readInt();
        this.language = source.readString();
        this.location = source.readString();
        this.school = source.readString();
        this.work = source.readString();
        this.avatar = source.readString();
        this.shortCode = source.readInt();
        this.genderTagId = source.readInt();
        this.genderTag = source.readString();
        this.sexOrientationId = source.readInt();
        this.sexOrientation = source.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel stores for
        // showToy.
        this.showToy = source.readByte() != 0;
        this.toyList = source.createTypedArrayList(ToyListBean.CREATOR);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public void setCountLikeHer(int countLikeHer) {
        this.countLikeHer = countLikeHer;
    }

    public void setDatingPurpose(int datingPurpose) {
        this.datingPurpose = datingPurpose;
    }

    public void setFinalState(int finalState) {
        this.finalState = finalState;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGenderTag(String genderTag) {
        this.genderTag = genderTag;
    }

    public void setGenderTagId(int genderTagId) {
        this.genderTagId = genderTagId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInterests(List<Interests> interests) {
        this.interests = interests;
    }

    public void setIsBlackHer(int isBlackHer) {
        this.isBlackHer = isBlackHer;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSelfDescription(String selfDescription) {
        this.selfDescription = selfDescription;
    }

    public void setSexOrientation(String sexOrientation) {
        this.sexOrientation = sexOrientation;
    }

    public void setSexOrientationId(int sexOrientationId) {
        this.sexOrientationId = sexOrientationId;
    }

    public void setShortCode(int shortCode) {
        this.shortCode = shortCode;
    }

    public void setShowToy(boolean showToy) {
        this.showToy = showToy;
    }

    public void setToyList(List<ToyListBean> toyList) {
        this.toyList = toyList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWork(String work) {
        this.work = work;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents, which holds here since only strings,
        // ints, a byte and nested beans are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format shared with readFromParcel and the Parcel
        // constructor: for example gender is the first int, written between nickname and birthday,
        // and reading it as a string would misalign everything after it.
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeInt(this.gender);
        dest.writeString(this.birthday);
        dest.writeInt(this.datingPurpose);
        dest.writeString(this.selfDescription);
        // writeTypedList writes the count and then each entry's own writeToParcel output without
        // its class name, so the reader has to supply Interests.CREATOR at this same position.
        dest.writeTypedList(this.interests);
        dest.writeStringList(this.photos);
        dest.writeInt(this.height);
        dest.writeInt(this.constellation);
        dest.writeString(this.language);
        dest.writeString(this.location);
        dest.writeString(this.school);
        dest.writeString(this.work);
        dest.writeString(this.avatar);
        dest.writeInt(this.shortCode);
        dest.writeInt(this.genderTagId);
        dest.writeString(this.genderTag);
        dest.writeInt(this.sexOrientationId);
        dest.writeString(this.sexOrientation);
        dest.writeByte(this.showToy ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.toyList);
    }

    /**
     * Keeps the field initializers, so nickname, birthday and selfDescription start as empty
     * strings and datingPurpose as -1.
     */
    public UserInfoBean() {
    }

    /**
     * Used by CREATOR; it reads the same sequence as readFromParcel, and the five unparceled ints
     * keep their Java default of 0.
     */
    public UserInfoBean(Parcel in) {
        this.userId = in.readString();
        this.nickname = in.readString();
        this.gender = in.readInt();
        this.birthday = in.readString();
        this.datingPurpose = in.readInt();
        this.selfDescription = in.readString();
        this.interests = in.createTypedArrayList(Interests.CREATOR);
        this.photos = in.createStringArrayList();
        this.height = in.readInt();
        this.constellation = in.readInt();
        this.language = in.readString();
        this.location = in.readString();
        this.school = in.readString();
        this.work = in.readString();
        this.avatar = in.readString();
        this.shortCode = in.readInt();
        this.genderTagId = in.readInt();
        this.genderTag = in.readString();
        this.sexOrientationId = in.readInt();
        this.sexOrientation = in.readString();
        this.showToy = in.readByte() != 0;
        this.toyList = in.createTypedArrayList(ToyListBean.CREATOR);
    }

    /**
     * Android uses this to rebuild beans from a parcel, including inside typed lists and arrays of
     * UserInfoBean.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * Holds one interest entry of a profile, parceled as dictId, dictValue and iconUrl in that
     * order.
     */
    public static class Interests implements Parcelable {

        private int dictId;
        private String dictValue;
        private String iconUrl;

        public int getDictId() {
            return dictId;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        /**
         * Two entries are equal only when dictId, dictValue and iconUrl all match, with two null
         * strings counting as equal; for example dictId 3 with the same value but a different
         * iconUrl is not equal. hashCode uses the same three fields, so equal entries hash alike
         * in sets and maps.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Interests interests = (Interests) o;
            return dictId == interests.dictId && Objects.equals(dictValue, interests.dictValue) && Objects.equals(iconUrl, interests.iconUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dictId, dictValue, iconUrl);
        }

        /**
         * Overwrites this entry in the order writeToParcel uses, the int first and then the two
         * strings.
         */
        public void readFromParcel(Parcel source) {
            this.dictId = source.readInt();
            this.dictValue = source.readString();
            this.iconUrl = source.readString();
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.dictId);
            dest.writeString(this.dictValue);
            dest.writeString(this.iconUrl);
        }

        public Interests() {
        }

        public Interests(Parcel in) {
            this.dictId = in.readInt();
            this.dictValue = in.readString();
            this.iconUrl = in.readString();
        }

        public static final Parcelable.Creator<Interests> CREATOR = new Parcelable.Creator<Interests>() {
            @Override
            public Interests createFromParcel(Parcel source) {
                return new Interests(source);
            }

            @Override
            public Interests[] newArray(int size) {
                return new Interests[size];
            }
        };
    }

    /**
     * Holds one toy entry, parceled as address, symbol, version and connected in that order;
     * unlike Interests it does not override equals, so entries compare by identity.
     */
    public static class ToyListBean implements Parcelable {
        private String address;
        private String symbol;
        private int version;
        private String connected;

        public String getAddress() {
            return address;
        }

        public String getConnected() {
            return connected;
        }

        public String getSymbol() {
            return symbol;
        }

        /**
         * Boxes the int field, so the result is never null and is 0 until set.
         */
        public Integer getVersion() {
            return version;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setConnected(String connected) {
            this.connected = connected;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        /**
         * Unboxes the argument into the int field, so passing null throws a NullPointerException.
         */
        public void setVersion(Integer version) {
            this.version = version;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes version as an int between the two leading strings and connected, the same slots
         * the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            dest.writeString(this.symbol);
            dest.writeInt(this.version);
            dest.writeString(this.connected);
        }

        public ToyListBean() {
        }

        public ToyListBean(Parcel in) {
            this.address = in.readString();
            this.symbol = in.readString();
            this.version = in.readInt();
            this.connected = in.readString();
        }

        public static final Parcelable.Creator<ToyListBean> CREATOR = new Parcelable.Creator<ToyListBean>() {
            @Override
            public ToyListBean createFromParcel(Parcel source) {
                return new ToyListBean(source);
            }

            @Override
            public ToyListBean[] newArray(int size) {
                return new ToyListBean[size];
            }
        };
    }
}
