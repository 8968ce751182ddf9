package com.cylalia.buzzee.common_bean.bean;

/**
 * An ack from the socket server: the request's ack id, whether it succeeded, and its data.
 */
public class SocketIoResBean<T> extends SocketIoBean {
    /**
     * Stays false when the ack carries no result field.
     */
    private boolean result;
    private T data;

    public boolean isResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
