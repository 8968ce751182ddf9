/*
 * Serializable log payload for one offline push message, holding its id, message type and channel
 * type.
 */
package com.cylalia.buzzee.common.manager.log.bean;

import java.io.Serializable;

public class LogOfflinePushMsgBean implements Serializable {
    private String message_channel_type;
    private String message_id;
    private String message_type;

    /**
     * The only constructor, so every instance starts from all three values. It takes them in the
     * order id, type, channel type, which differs from the field order.
     */
    public LogOfflinePushMsgBean(String message_id2, String message_type2, String message_channel_type2) {
        this.message_id = message_id2;
        this.message_type = message_type2;
        this.message_channel_type = message_channel_type2;
    }

    public String getMessage_channel_type() {
        return this.message_channel_type;
    }

    public String getMessage_id() {
        return this.message_id;
    }

    public String getMessage_type() {
        return this.message_type;
    }

    public void setMessage_channel_type(String message_channel_typeVar) {
        this.message_channel_type = message_channel_typeVar;
    }

    public void setMessage_id(String message_idVar) {
        this.message_id = message_idVar;
    }

    public void setMessage_type(String message_typeVar) {
        this.message_type = message_typeVar;
    }
}
