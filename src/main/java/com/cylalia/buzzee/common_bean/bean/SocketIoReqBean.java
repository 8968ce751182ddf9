/*
 * Abstract SocketIoBean that also implements ActionProvider: subclasses supply getAction, and
 * getBeanAckId returns the inherited ackId.
 */
package com.cylalia.buzzee.common_bean.bean;

import app.action.ActionProvider;

public abstract class SocketIoReqBean extends SocketIoBean implements ActionProvider {

    public String getBeanAckId() {
        return this.getAckId();
    }

    @Override
    public abstract String getAction();
}
