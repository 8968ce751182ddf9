/*
 * Represents a tag as a node in a tree: each tag carries its own dictionary fields and a child
 * list of the same type, and the whole subtree is parceled recursively. writeToParcel writes the
 * node's fields and then its children with writeTypedList, which calls writeToParcel on each
 * child, and the Parcel constructor reads them back in that order, rebuilding children through
 * CREATOR. isSelect is left out of the parcel, so every rebuilt node starts unselected.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserTagsUIBean implements Parcelable {
    private int dictId;
    private String dictValue;
    private int sortOrder;
    private String parentId;
    private String iconUrl;
    private List<UserTagsUIBean> child;
    /**
     * Selection state only; it is not parceled and neither argument constructor sets it, so it is
     * false until setSelect is called.
     */
    private boolean isSelect = false;

    public UserTagsUIBean() {
    }

    public List<UserTagsUIBean> getChild() {
        return child;
    }

    public int getDictId() {
        return dictId;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getParentId() {
        return parentId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChild(List<UserTagsUIBean> child) {
        this.child = child;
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

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dictId);
        dest.writeString(this.dictValue);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.parentId);
        dest.writeString(this.iconUrl);
        // A null child list comes back as null and an empty one comes back empty, so leaf nodes
        // may hold either.
        dest.writeTypedList(this.child);
    }

    public UserTagsUIBean(int dictId, String dictValue, int sortOrder, String parentId, String iconUrl, List<UserTagsUIBean> child) {
        this.dictId = dictId;
        this.dictValue = dictValue;
        this.sortOrder = sortOrder;
        this.parentId = parentId;
        this.iconUrl = iconUrl;
        this.child = child;
    }

    public UserTagsUIBean(Parcel in) {
        this.dictId = in.readInt();
        this.dictValue = in.readString();
        this.sortOrder = in.readInt();
        this.parentId = in.readString();
        this.iconUrl = in.readString();
        // Each child read goes through CREATOR back into this constructor, so the rebuilt tree has
        // the same depth and shape as the one written.
        this.child = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<UserTagsUIBean> CREATOR = new Creator<UserTagsUIBean>() {
        @Override
        public UserTagsUIBean createFromParcel(Parcel source) {
            return new UserTagsUIBean(source);
        }

        @Override
        public UserTagsUIBean[] newArray(int size) {
            return new UserTagsUIBean[size];
        }
    };
}
