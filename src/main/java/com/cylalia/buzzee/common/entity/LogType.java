/*
 * Room entity for one stored log record: a content string, its log number, a creation time, a
 * random spid, and a userId that only its setter fills. Room builds rows through the no-argument
 * constructor and setters. Application code uses the two-argument constructor, which Room skips
 * because of @Ignore.
 */
package com.cylalia.buzzee.common.entity;

import androidx.room.Entity;
import androidx.room.Ignore;

import app.permission.AppManager;

import com.cylalia.base.room.base.BaseEntity;

import java.util.UUID;

@Entity
public class LogType extends BaseEntity {

    private String content;
    private String logNo;
    private String spid;
    private long timestamp;
    private String userId;

    public LogType() {
    }

    public String getContent() {
        return this.content;
    }

    public String getLogNo() {
        return this.logNo;
    }

    public String getSpid() {
        return this.spid;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setContent(String contentVar) {
        this.content = contentVar;
    }

    public void setLogNo(String logNoVar) {
        this.logNo = logNoVar;
    }

    public void setSpid(String spidVar) {
        this.spid = spidVar;
    }

    public void setTimestamp(long timestampVar) {
        this.timestamp = timestampVar;
    }

    public void setUserId(String userIdVar) {
        this.userId = userIdVar;
    }

    @Ignore
    public LogType(String logNo2, String content2) {
        this.logNo = logNo2;
        this.content = content2;
        // Set in epoch milliseconds when the object is built; nothing in this class updates it
        // afterwards.
        this.timestamp = System.currentTimeMillis();
        int unused = AppManager.sState;
        // A random UUID's 36-character text minus its four dashes, which leaves 32 hex characters.
        this.spid = UUID.randomUUID().toString().replaceAll("-", "");
    }
}
