package com.cylalia.buzzee.common_bean.exception;

/**
 * A failed request: the server's error code and message, or one of the local codes below when the
 * request never got a valid answer.
 */
public class NetException extends Exception {

    /**
     * The codes are Strings, so compare them with equals, not ==.
     */
    public static final String LOCAL_UN_DEFINE_ERROR = "-1000";
    public static final String NET_CONNECT_ERROR = "-1001";
    public static final String API_REQUEST_TIME_OUT = "-1002";
    public static final String API_REQUEST_FAILED = "-1003";
    public static final String SERVER_REQUEST_FAILED = "-1004";
    public static final String SERVICE_DATA_ERROR = "-1005";
    public static final String SOCKET_CONNECT_ERROR = "-1006";
    public static final String SOCKET_TIME_OUT = "-1007";
    public static final String TOKEN_REFLASH_ERROR = "-1008";

    /**
     * Public and mutable. getMessage returns this field, not the message passed to super.
     */
    public String code;
    public String message;

    public NetException(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
