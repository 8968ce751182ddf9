/*
 * Holds the parsed fields of an API answer, with a payload of type T. Each field has a plain
 * getter and setter, and no method here checks code or result.
 */
package com.cylalia.buzzee.common_bean.bean;

/**
 * The envelope of every API answer: code 0 is success, anything else an error with its message.
 */
public class BaseResponse<T> {
    /**
     * The primitive code and result stay 0 and false until set.
     */
    private int code;
    private String message;
    private boolean result;
    private String userId;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
