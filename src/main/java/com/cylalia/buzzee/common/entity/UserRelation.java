/*
 * Room entity that pairs a userId with three boolean flags. Room creates it through the
 * no-argument constructor and setters. The @Ignore constructor sets only the user id, so all three
 * flags start false until their setters run.
 */
package com.cylalia.buzzee.common.entity;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.cylalia.base.room.base.BaseEntity;

@Entity
public class UserRelation extends BaseEntity {
    private boolean isMutualLike;
    private boolean isShowReceiveSensitiveTips;
    private boolean isShowSendSensitiveTips;
    private String userId;

    public UserRelation() {
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isMutualLike() {
        return this.isMutualLike;
    }

    public boolean isShowReceiveSensitiveTips() {
        return this.isShowReceiveSensitiveTips;
    }

    public boolean isShowSendSensitiveTips() {
        return this.isShowSendSensitiveTips;
    }

    /**
     * The setter names drop the field's is prefix (setMutualLike for isMutualLike), matching the
     * isX getters above.
     */
    public void setMutualLike(boolean isMutualLikeVar) {
        this.isMutualLike = isMutualLikeVar;
    }

    public void setShowReceiveSensitiveTips(boolean isShowReceiveSensitiveTipsVar) {
        this.isShowReceiveSensitiveTips = isShowReceiveSensitiveTipsVar;
    }

    public void setShowSendSensitiveTips(boolean isShowSendSensitiveTipsVar) {
        this.isShowSendSensitiveTips = isShowSendSensitiveTipsVar;
    }

    public void setUserId(String userIdVar) {
        this.userId = userIdVar;
    }

    @Ignore
    public UserRelation(String userId2) {
        this.userId = userId2;
    }
}
