/*
 * Holds a room URL string and a flag for whether follow commands are supported, each with a plain
 * getter and setter.
 */
package com.cylalia.buzzee.common.bean;

public class ModelsyncSuccess {
    private String roomUrl;
    private boolean supportFollowCommand;

    public String getRoomUrl() {
        return this.roomUrl;
    }

    public boolean isSupportFollowCommand() {
        return this.supportFollowCommand;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public void setSupportFollowCommand(boolean supportFollowCommand) {
        this.supportFollowCommand = supportFollowCommand;
    }
}
